/*
 * Groups one offline picture's parts (status, thermal and visible JPEG info, temperature settings,
 * device, text, calibration, audio, raw data, fusion parameters) with an OfflineMapping, and is
 * passed to OlmtLib's offlinePicDecompose and offlinePicGenerate.
 */
package com.dalsabex.thermallib;

public class OfflinePicInfo {
    public byte picStatus;
    public JpegInfo thermalJpeg;
    public JpegInfo visibleJpeg;
    public OfflineTempMeasureCfg tempParamInfo;
    public STOfflineDataDeviceInfo deviceInfo;
    public STOfflineTextInfo textRemarkInfo;
    public STOfflineCalibrationInfo calibrationInfo;
    public STOfflineAudioInfo audioRemarkInfo;
    public RawDataInfo rawData;
    public OfflineDspFusionParamsV0 dspFusionParams;


    public OfflineMapping mapping;

    public byte[] res;


    /**
     * Calls methods on thermalJpeg, visibleJpeg, tempParamInfo and deviceInfo, so each must be
     * non-null or this throws NullPointerException.
     */
    @Override
    public String toString() {
        String str = "picstatus: " + picStatus
                + ";thermalJpegLength: " + thermalJpeg.getLength()
                + ";visibleJpegLength: " + visibleJpeg.getLength()
                + ";tempParamInfo:" + tempParamInfo.toString()
                + ";deviceInfo:" + deviceInfo.toString()
                + ";textRemarkInfo:" + tempParamInfo.toString();

        return str;
    }
}

/*
 * Holds the part objects of an offline picture for OlmtLib's offlinePicDecomposeV2 and
 * offlinePicGenerateV2. Besides the parts, it carries a palette mode, AGC settings, static
 * temperature rules and a has...Flag byte for nine of the parts.
 */
package com.dalsabex.thermallib;

public class OfflinePicInfoV2 {
    public byte status;
    public JpegInfo thermalJpeg;
    public JpegInfo visibleJpeg;
    public OfflineTempCtrlCfg tempCtrlCfg;
    public STOfflineDataDeviceInfo deviceInfo;
    public OfflineTextInfoV2 textRemarkInfo;
    public OfflineAudioInfoV2 audioRemarkInfo;
    public OfflineCalibrationInfoV2 calibrationInfo;
    public RawDataInfo rawData;
    public OfflineDspFusionParamsV0 dspFusionParams;
    public OfflineAgcParam agcParam;
    public byte paletteMode;
    public OfflineTempRuleCfgStatic tempRuleCfgStatic;
    /**
     * Nothing in this class reads these flag bytes, so they neither guard nor change toString.
     */
    public byte hasThermalJPEGFlag;
    public byte hasVisibleJPEGFlag;
    public byte hasTempInfoFlag;
    public byte hasDeviceInfoFlag;
    public byte hasTextRemarkFlag;
    public byte hasAudioRemarkFlag;
    public byte hasCalibrationInfoFlag;
    public byte hasRawDataFlag;
    public byte hasFusionInfoFlag;

    public byte res1[];
    public byte resFlag[];
    public byte[] res2;

    /**
     * Reads only status, both JPEG lengths and deviceInfo; thermalJpeg, visibleJpeg and deviceInfo
     * must be non-null or this throws NullPointerException.
     */
    @Override
    public String toString() {
        String str = "picstatus: " + status
                + ";thermalJpegLength: " + thermalJpeg.getLength()
                + ";visibleJpegLength: " + visibleJpeg.getLength()
                + ";deviceInfo:" + deviceInfo.toString();
        return str;
    }
}

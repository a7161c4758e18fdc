/*
 * Holds ten public byte buffers, each paired with an int length field, plus a check byte and an
 * unpaired reserved array. It declares no methods, so other code sets and reads every field
 * directly.
 */
package com.dalsabex.thermallib;

public class OfflineMapping {
    public byte[] buffer;
    public int length;
    public byte[] rawDataBuf;
    public int rawDataLen;
    public byte[] thmbuf;
    public int thmlen;
    public byte[] visbuf;
    public int vislen;
    public byte[] deviceInfoBuf;
    public int deviceInfoLen;
    public byte[] dspFusionParamsBuf;
    public int dspFusionParamsLen;
    public byte[] tempParamInfoBuf;
    public int tempParamInfoLen;
    public byte[] textRemarkInfoBuf;
    public int textRemarkInfoLen;
    public byte[] calibrationInfoBuf;
    public int calibrationInfoLen;
    public byte[] audioRemarkInfoBuf;
    public int audioRemarkInfoLen;
    public byte check;
    public byte[] res;
}

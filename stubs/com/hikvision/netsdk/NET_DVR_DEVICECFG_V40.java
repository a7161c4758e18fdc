// Stand-in for the vendor network SDK (com.hikvision.netsdk), which no registry serves.
package com.hikvision.netsdk;

public class NET_DVR_DEVICECFG_V40 {
    public byte[] sSerialNumber = new byte[48];
    public byte[] byDevTypeName = new byte[64];
    /** Major version in bits 24-31, minor in 16-23, revision in 0-7. */
    public int dwSoftwareVersion;
    /** Year (two digits) in bits 16-23, month in 8-15, day in 0-7. */
    public int dwSoftwareBuildDate;
}

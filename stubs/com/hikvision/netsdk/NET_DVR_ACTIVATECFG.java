// Stand-in for the vendor network SDK (com.hikvision.netsdk), which no registry serves.
package com.hikvision.netsdk;

public class NET_DVR_ACTIVATECFG {
    public byte[] sPassword = new byte[16];
}

// Stand-in for the vendor device search and activation SDK (com.hikvision.sadp), which no registry serves.
package com.hikvision.sadp;

/** A device found; iResult 1 found, 2 changed, 3 gone, 4 answered an inquiry. */
public class SADP_DEVICE_INFO {
    public byte[] szSerialNO = new byte[48];
    public byte[] szIPv4Address = new byte[16];
    public byte[] szIPv4SubnetMask = new byte[16];
    public byte[] szIPv4Gateway = new byte[16];
    public byte[] szIPv6Address = new byte[46];
    public byte[] szIPv6Gateway = new byte[46];
    public byte byIPv6MaskLen;
    public byte byDhcpEnabled;
    public byte[] szMAC = new byte[20];
    public byte[] szDevDesc = new byte[64];
    public byte[] szDeviceSoftwareVersion = new byte[48];
    /** 0 activated, 1 not. */
    public byte byActivated;
    public short wHttpPort;
    public int dwPort;
    public int dwDeviceType;
    public int iResult;
}

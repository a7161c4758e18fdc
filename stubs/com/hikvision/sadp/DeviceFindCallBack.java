// Stand-in for the vendor device search and activation SDK (com.hikvision.sadp), which no registry serves.
package com.hikvision.sadp;

public interface DeviceFindCallBack {
    void fDeviceFindCallBack(SADP_DEVICE_INFO info);
}

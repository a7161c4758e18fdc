// Stand-in for the vendor network SDK (com.hikvision.netsdk), which no registry serves.
package com.hikvision.netsdk;

public interface ExceptionCallBack {
    void fExceptionCallBack(int type, int userId, int handle);
}

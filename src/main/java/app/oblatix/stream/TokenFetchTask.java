/*
 * Runs on the thread that TokenCallbackRegistry starts and reports exactly one result back to it.
 * It reads the device list from SdkManager and passes it to the client manager as the token array,
 * then reports success. A null or empty list is reported as failure code 4 under the
 * ServiceErrorTable name. A BaseException is reported with the SdkErrorTable name and that
 * exception's own code and object.
 */
package app.oblatix.stream;

import com.oblatix.stream.EZStreamClientManager;
import com.videogo.exception.BaseException;

import app.oblatix.errors.ServiceErrorTable;
import app.oblatix.errors.SdkErrorTable;
import app.sdk.manager.SdkManager;

import java.util.List;

class TokenFetchTask implements Runnable {
    final TokenCallbackRegistry registry;

    TokenFetchTask(TokenCallbackRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void run() {
        try {
            /*服务器返回基站几通信的token*/
            List<String> deviceList = SdkManager.getInstance().getDeviceList();
            if (deviceList != null && !deviceList.isEmpty()) {
                // The array is sized to the list, so toArray fills it in place instead of
                // allocating another.
                String[] deviceToken = new String[deviceList.size()];
                deviceList.toArray(deviceToken);
                EZStreamClientManager.create(null).setTokens(deviceToken);
                registry.notifyCallbacks(true, null);
            } else {
                StreamLog.info("StreamTokenHandler", "get stream token failed");
                StreamException streamException = new StreamException(ServiceErrorTable.getInstance().getTableName(), 4, this);
                registry.notifyCallbacks(false, streamException);
            }
        } catch (BaseException localBaseException2) {
            // The SDK's code is passed through unchanged, so it can be looked up directly in
            // SdkErrorTable.
            StreamException streamException2 = new StreamException(SdkErrorTable.getInstance().getTableName(), localBaseException2.getErrorCode(), localBaseException2.getObject());
            registry.notifyCallbacks(false, streamException2);
        }
    }
}

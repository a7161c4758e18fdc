/*
 * Provides one lazily created, process-wide table that maps window error codes to localized
 * strings under the domain "AugustusWindowError". The first call to getInstance builds the
 * instance, and its constructor fills the table once through the base class getString. Each later
 * getErrorMessages call returns that same table.
 */
package app.window.error;

import android.util.SparseArray;

import app.common.errors.BaseErrorTable;
import app.resources2.StringResources;

public class WindowErrorMessages extends BaseErrorTable {

    /**
     * volatile so that the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile WindowErrorMessages instance;

    private final SparseArray<String> messages = new SparseArray<>();

    private WindowErrorMessages() {
        initMessages();
    }

    /**
     * 获取实例
     *
     * @return WindowErrorMessages
     */
    public static WindowErrorMessages getInstance() {
        if (instance == null) {
            synchronized (WindowErrorMessages.class) {
                // The second check stops two threads that both passed the first check from each
                // building an instance.
                if (instance == null) {
                    instance = new WindowErrorMessages();
                }
            }
        }
        return instance;
    }


    private void initMessages() {
        messages.put(1, getString(StringResources.widget_augustus_window_kErrorNoRecordFile));
        messages.put(2, getString(StringResources.widget_augustus_window_kErrorNotPlayStatus));
        messages.put(3, getString(StringResources.widget_augustus_window_kOblatixErrorFrequentRequest));
        messages.put(4, getString(StringResources.widget_augustus_window_kErrorSpeedLimited));
        messages.put(5, getString(StringResources.widget_augustus_window_kErrorEnlargeNotEnable));
        messages.put(6, getString(StringResources.widget_augustus_window_kErrorHardDecodeLimit));
        messages.put(7, getString(StringResources.widget_augustus_window_kErrorVerifyCodeError));
        // Codes 8 to 10 have no entry, so looking them up finds nothing.
        messages.put(11, getString(StringResources.widget_augustus_window_kErrorRecordFileNotExistInCurrentTime));
    }

    @Override
    public SparseArray<String> getErrorMessages() {
        // Returns the field itself, so any change a caller makes affects every user.
        return messages;
    }

    @Override
    public String getErrorDomain() {
        return "AugustusWindowError";
    }
}

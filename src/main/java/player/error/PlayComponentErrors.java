/*
 * Keeps this component's error codes and their messages in a lazily built singleton table; the
 * constructor fills codes 3, 5, 6 and 7 from string resources, and callers read them through
 * getErrorMessages.
 */
package player.error;

import android.util.SparseArray;

import app.core.common.base.error.model.ErrorComponent;
import app.res.strings.StringResources;

public class PlayComponentErrors extends ErrorComponent {

    /**
     * Volatile so that the double-checked lock in getInstance never hands out a half-built table.
     */
    private static volatile PlayComponentErrors instance = null;
    private final SparseArray<String> messages = new SparseArray<>();
    private PlayComponentErrors() {
        populate();
    }

    public static PlayComponentErrors getInstance() {
        if(null == instance)
        {
            synchronized(PlayComponentErrors.class)
            {
                if(null == instance)
                {
                    instance = new PlayComponentErrors();
                }
            }
        }
        return instance;
    }

    @Override
    public SparseArray<String> getErrorMessages() {
        // Returns the live table, not a copy, so any change a caller makes is seen by every user.
        return messages;
    }

    private void populate() {
        //获取流超时
        messages.put(3, resolveMessage(StringResources.service_player_kErrorGetStreamTimeOut));
        //sdcard 不可用
        messages.put(5, resolveMessage(StringResources.service_player_kErrorSdcardDisable));
        //录像时sd卡空间不足
        messages.put(6, resolveMessage(StringResources.service_player_kErrorRecordSpaceFull));
        //录像存储文件失败
        messages.put(7, resolveMessage(StringResources.service_player_kErrorRecordSaveFileFailed));
    }

    @Override
    public String getComponentName() {
        return "PlayComponentError";
    }
}

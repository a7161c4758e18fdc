/*
 * Keeps one lazily built table that maps numeric error codes to messages read from string
 * resources. getInstance creates it on first use and the constructor fills the table; the base
 * class reads it through getMessages and labels it with getName.
 */
package player.sdk.error;

import android.util.SparseArray;

import gaia.error.BaseErrors;

public class PlayerErrors extends BaseErrors {

    private static volatile PlayerErrors instance;

    private final SparseArray<String> messages = new SparseArray<>();

    private PlayerErrors() {
        fillMessages();
    }

    public static PlayerErrors getInstance() {
        if (instance == null) {
            synchronized (PlayerErrors.class) {
                if (instance == null) {
                    instance = new PlayerErrors();
                }
            }
        }

        return instance;
    }

    @Override
    public String getName() {
        return "PlayerSdkError";
    }

    @Override
    public SparseArray<String> getMessages() {
        return messages;
    }

    private void fillMessages() {
        messages.put(0x00000010, getString(PlayerSdkResIds.service_playersdk_kErrorHardDecodeNotSupportOperation));
    }
}

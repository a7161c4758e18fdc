/*
 * Maps error codes from the stream client to messages, in a lazily built singleton under the table
 * name "OblatixStreamError". StreamLoader uses this name when a start or stop returns a code that
 * is not a token error. For intercom it negates the negative result first; for preview and
 * playback it uses the result as returned.
 */
package app.oblatix.errors;

import android.util.SparseArray;

import app.common.errors.ErrorTable;

import static app.res.ids.StringIds.*;

/**
 * 通道错误表
 * */
public class StreamErrorTable extends ErrorTable {
    private static volatile StreamErrorTable instance;
    private final SparseArray<String> messages = new SparseArray<>();

    private StreamErrorTable() {
        populate();
    }

    public static StreamErrorTable getInstance() {
        if (instance == null) {
            synchronized (StreamErrorTable.class) {
                if (instance == null) {
                    instance = new StreamErrorTable();
                }
            }
        }
        return instance;
    }

    private void populate() {
        // 10077 and 30010 both map to the voice-already-open message.
        messages.put(10077, getString(service_oblatix_kStreamErrorDvrVoiceOpened));
        messages.put(30010, getString(service_oblatix_kStreamErrorDvrVoiceOpened));
        // 25404 reuses the device-offline string from the SDK messages rather than a
        // stream-specific one.
        messages.put(25404, getString(service_oblatix_kErrorDeviceOffline));
        messages.put(25546, getString(service_oblatix_kStreamErrorOverMaxLink));
        messages.put(25454, getString(service_oblatix_kStreamErrorSessionNotExist));
        messages.put(25405, getString(service_oblatix_kStreamErrorGetStreamTimeout));
        messages.put(25402, getString(service_oblatix_kStreamErrorNoRecordFile));
        // 25410 and 25546 both map to the over-max-links message.
        messages.put(25410, getString(service_oblatix_kStreamErrorOverMaxLink));
        messages.put(25544, getString(service_oblatix_kStreamErrorNoVideoSource));
    }

    @Override
    public SparseArray<String> getMessages() {
        return messages;
    }

    @Override
    public String getTableName() {
        return "OblatixStreamError";
    }
}

/*
 * Holds the three loader-level failure messages, keyed 1 to 3, in a lazily built singleton under
 * the table name "OblatixServiceError". It uses the same double-checked construction as the other
 * error tables.
 */
package app.oblatix.errors;

import android.util.SparseArray;

import app.common.errors.ErrorTable;

import static app.res.ids.StringIds.*;

public class ServiceErrorTable extends ErrorTable {
    private static volatile ServiceErrorTable instance;
    private final SparseArray<String> messages = new SparseArray<>();

    private ServiceErrorTable() {
        populate();
    }

    public static ServiceErrorTable getInstance() {
        if (instance == null) {
            synchronized (ServiceErrorTable.class) {
                if (instance == null) {
                    instance = new ServiceErrorTable();
                }
            }
        }
        return instance;
    }

    private void populate() {
        // StreamLoader raises code 1 when a stream or token wait ends without success and no other
        // error was recorded, and code 2 when the play mode matches none of its branches.
        messages.put(1, getString(service_oblatix_kStreamErrorGetStreamTimeout));
        messages.put(2, getString(service_oblatix_kErrorInvalidParams));
        messages.put(3, getString(service_oblatix_kErrorOperationFail));
    }

    @Override
    public SparseArray<String> getMessages() {
        return messages;
    }

    @Override
    public String getTableName() {
        return "OblatixServiceError";
    }
}

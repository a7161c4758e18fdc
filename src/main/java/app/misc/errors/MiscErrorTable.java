/*
 * Provides one lazily built error table named "MiscError". Its message table is empty, so no code
 * finds a message in it.
 */
package app.misc.errors;

import android.util.SparseArray;

import app.common.errors.ErrorTable;

/**
 * Errors of no other module; it has no messages of its own.
 */
public class MiscErrorTable extends ErrorTable {
    private static volatile MiscErrorTable instance;
    private final SparseArray<String> messages = new SparseArray<>();

    public static MiscErrorTable getInstance() {
        // Double-checked locking: the volatile field makes the unlocked read see a fully built
        // table, and the locked recheck builds only one.
        if (instance == null) {
            synchronized (MiscErrorTable.class) {
                if (instance == null) {
                    instance = new MiscErrorTable();
                }
            }
        }
        return instance;
    }

    @Override
    public SparseArray<String> getMessages() {
        // Returns the same array each time, so any change a caller makes is seen by all callers.
        return messages;
    }

    @Override
    public String getTableName() {
        return "MiscError";
    }
}

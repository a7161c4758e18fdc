// Stand-in for Realm (io.realm:realm-android-library), whose native part can't load under Robolectric: each configuration's objects are kept in a file of that name under the app's files folder (Java serialization).
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {
    /** The default module of the app's own schema. */
    static final class DefaultModule {
    }

    /** Every file is read and written under this lock, so a write from another thread is seen whole. */
    private static final Object FILES = new Object();
    private static Context applicationContext;

    private final File file;
    /** The rows by class name: read from the file before each query and transaction, written after each transaction. */
    private HashMap<String, ArrayList<Object>> rows;
    private boolean inTransaction;
    private boolean closed;

    private Realm(File file) {
        this.file = file;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Object getDefaultModule() {
        return new DefaultModule();
    }

    /**
     * Each call builds a new instance here, where Realm hands back a cached, reference-counted
     * instance per thread and configuration; the missing-init error also comes only at this point,
     * while Realm raises it as soon as a RealmConfiguration.Builder is made.
     */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return new Realm(new File(applicationContext.getFilesDir(), configuration.getRealmFileName()));
    }

    /** The stored rows of a class; outside a transaction they are read afresh from the file. */
    List<Object> table(Class<?> clazz) {
        checkOpen();
        synchronized (FILES) {
            if (!inTransaction) {
                load();
            }
            ArrayList<Object> table = rows.get(clazz.getName());
            if (table == null) {
                table = new ArrayList<>();
                rows.put(clazz.getName(), table);
            }
            return table;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (FILES) {
            load();
            inTransaction = true;
            try {
                transaction.execute(this);
                save();
            } catch (RuntimeException | Error e) {
                rows = null;
                throw e;
            } finally {
                inTransaction = false;
            }
        }
    }

    /**
     * Stores and returns the very object given, not a managed copy as Realm does; outside a
     * transaction the change stays in memory and is never saved, where Realm throws
     * IllegalStateException, and a null object fails with NullPointerException instead of Realm's
     * IllegalArgumentException.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        Field key = primaryKey(object.getClass());
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        List<Object> table = table(object.getClass());
        Object value = get(key, object);
        for (int i = 0; i < table.size(); i++) {
            if (Objects.equals(get(key, table.get(i)), value)) {
                table.set(i, object);
                return object;
            }
        }
        table.add(object);
        return object;
    }

    /** Removes these rows: by primary key where the class has one (results found before the transaction), else the same objects. */
    void remove(Class<?> clazz, List<?> objects) {
        Field key = primaryKey(clazz);
        for (Iterator<Object> it = table(clazz).iterator(); it.hasNext(); ) {
            Object row = it.next();
            for (Object gone : objects) {
                if (key == null ? row == gone : Objects.equals(get(key, row), get(key, gone))) {
                    it.remove();
                    break;
                }
            }
        }
    }

    /**
     * Marks only this instance closed; with no reference counting, closing it never affects other
     * instances on the same file.
     */
    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    @SuppressWarnings("unchecked")
    private void load() {
        if (!file.exists()) {
            rows = new HashMap<>();
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file)) {
            @Override
            protected Class<?> resolveClass(java.io.ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                return Class.forName(desc.getName(), false, Realm.class.getClassLoader());
            }
        }) {
            rows = (HashMap<String, ArrayList<Object>>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Could not read the Realm file " + file, e);
        }
    }

    private void save() {
        File written = new File(file.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(written))) {
            out.writeObject(rows);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write the Realm file " + file, e);
        }
        if (!written.renameTo(file)) {
            throw new IllegalStateException("Could not write the Realm file " + file);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    private static Object get(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stand-in for Realm (io.realm:realm-android-library), whose native part can't load under Robolectric.
package io.realm;

/** Base of stored classes; an object found in a transaction is the stored row, so changes to it there are kept (written to the file, so Serializable). */
public abstract class RealmObject implements RealmModel, java.io.Serializable {
}

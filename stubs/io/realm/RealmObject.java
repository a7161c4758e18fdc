// Stand-in for Realm (io.realm:realm-android-library), whose native part can't load under Robolectric.
package io.realm;

/** Base of stored classes; an object stays the stored row, so changes inside a transaction are kept. */
public abstract class RealmObject implements RealmModel {
}

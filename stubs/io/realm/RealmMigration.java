// Stand-in for Realm (io.realm:realm-android-library), whose native part can't load under Robolectric.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}

// Stand-in for Realm (io.realm:realm-android-library), whose native part can't load under Robolectric.
package io.realm;

public class DynamicRealm {
}

/*
 * Declares a Realm library module that includes all Realm model classes in its library.
 */
package hik.business.yyrj.offlinethermal.data.alarm;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class OfflineThermalModuleVI {
}

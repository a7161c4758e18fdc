/*
 * Declares a Realm library module that includes every Realm class in this library.
 */
package hik.business.yyrj.offlinethermal.data.alarm

import io.realm.annotations.RealmModule

@RealmModule(allClasses = true, library = true)
class HikThermalLibraryModuleVI

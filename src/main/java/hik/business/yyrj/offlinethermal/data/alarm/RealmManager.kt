/*
 * Keeps one lazily created manager that builds a single Realm configuration and hands out Realm
 * instances from it. initData must run before the realm getter, because the getter reads a
 * lateinit configuration and throws while it is unset. The configuration sets the file name,
 * schema version 1 and an empty migration.
 */
package hik.business.yyrj.offlinethermal.data.alarm

import android.content.Context

import com.dalsabex.mobileutility.MobileUtility

import util.ByteUtil

import io.realm.DynamicRealm
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmMigration

import java.security.SecureRandom

class RealmManager {
    private val REALMUUID = "REALM_UUID_PLACEHOLDER"
    private val HIKTHERMAL_AESKEY_RANDOM = "SENTINELS_AESKEY_RANDOM"
    private lateinit var realmConfiguration: RealmConfiguration

    private fun createKey(): ByteArray {
        // Encrypts REALMUUID with a fresh random string through MobileUtility and returns the
        // result as UTF-8 bytes.
        val random = createRandom()
        val cbcEncrypt = MobileUtility.getInstance()
            .AES_CBC_Encrypt(REALMUUID, random)
        return ByteUtil.stringToBytes(cbcEncrypt, "UTF-8")
    }

    private fun createRandom(): String {
        val key = ByteArray(64)
        SecureRandom().nextBytes(key)
        return String(key, Charsets.UTF_8)
    }

    private fun createRealmDatabase(context: Context) {
        Realm.init(context)
        val builder: RealmConfiguration.Builder = RealmConfiguration.Builder()
        builder.name("HikThermal.realm")
        builder.schemaVersion(VERSION)
        builder.migration(MyMigration())
        // The schema combines the default module with OfflineThermalModuleVI.
        builder.modules(Realm.getDefaultModule(), OfflineThermalModuleVI())
        realmConfiguration = builder.build() //通过builder的各种set 方法来设置属性
    }

    val realm: Realm
        get() {
            // Every access opens a new Realm reference, which the caller must close on the same
            // thread.
            return Realm.getInstance(realmConfiguration)
        }

    //数据库发生改变时的迁移操作类
    internal class MyMigration : RealmMigration {
        /**
         * Realm calls this when the stored schema version is lower than VERSION; its body is
         * empty.
         */
        override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {}
    }

    fun initData(context: Context) {
        createRealmDatabase(context)
    }


    companion object {
        private const val VERSION: Long = 1

        @JvmStatic
        val instance: RealmManager by lazy { RealmManager() }
    }
}

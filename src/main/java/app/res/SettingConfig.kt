/*
 * Keeps app settings in one private SharedPreferences file behind a single lazily built instance.
 * init must run first, because every property reads the lateinit preferences; LaunchActivity does
 * this in onCreate. Flag and string properties each map straight to one key. The list properties
 * are stored as JSON that one Jackson ObjectMapper writes and reads, and the logged-on device list
 * also passes through PrefsCipher. Each list getter parses afresh and returns a new list, so
 * changes to that list persist only when it is assigned back through the setter.
 */
package app.res

import android.content.Context
import android.content.SharedPreferences
import app.security.PrefsCipher
import com.fasterxml.jackson.databind.ObjectMapper
import hik.common.yyrj.businesscommon.entry.DeviceInfo
import hik.common.yyrj.businesscommon.entry.LocalDeviceUpdateInfo
import hik.common.yyrj.businesscommon.login.SADPDevice

class SettingConfig {

    companion object {
        /**
         * Built on first access under a lock, so all threads share one instance; the constructor
         * does not open preferences, so init is still needed.
         */
        val INSTANCE: SettingConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SettingConfig() }

        // The names callers use for the same instance.
        @get:JvmName("instance")
        val instance: SettingConfig get() = INSTANCE
        /**
         * Without the JvmName, the property getters would compile to getInstance and
         * getLazyInstance and clash with the functions below; Java callers see instance() and
         * lazyInstance().
         */
        @get:JvmName("lazyInstance")
        val lazyInstance: SettingConfig get() = INSTANCE
        fun getInstance(): SettingConfig = INSTANCE
        fun getLazyInstance(): SettingConfig = INSTANCE
    }

    /**
     * Kept for building PrefsCipher in loggedOnDevices; reading it before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * One mapper serves every JSON read and write of the list properties.
     */
    private val objectMapper: ObjectMapper = ObjectMapper()

    /**
     * Calling init again replaces both fields, so later reads use the new preferences;
     * LaunchActivity passes the application context, which outlives any activity.
     */
    fun init(context: Context) {
        this.context = context
        sharedPreferences = context.getSharedPreferences("com.hikvison.commercialvision:settingConfig", Context.MODE_PRIVATE)
    }


    /**
     * An absent key reads as false. The setters use apply(), which changes the in-memory value at
     * once and writes to disk in the background, so a read right after a set sees the new value.
     */
    var isShouldSkipGuide: Boolean
        get() = sharedPreferences.getBoolean("should_skip_guide", false)
        set(shouldSkipGuideActivity) {
            sharedPreferences.edit().putBoolean("should_skip_guide", shouldSkipGuideActivity).apply()
        }

    var isSplashGuide: Boolean
        get() = sharedPreferences.getBoolean("splash_guide", false)
        set(had) {
            sharedPreferences.edit().putBoolean("splash_guide", had).apply()
        }

    var isSoftwareLicensingPermission: Boolean
        get() = sharedPreferences.getBoolean("software_licensing_permission", false)
        set(had) {
            sharedPreferences.edit().putBoolean("software_licensing_permission", had).apply()
        }

    /**
     * Unlike the other flags, this one reads as true when the key was never written.
     */
    var isAutoLogin: Boolean
        get() = sharedPreferences.getBoolean("auto_login", true)
        set(shouldSkipLoginActivity) {
            sharedPreferences.edit().putBoolean("auto_login", shouldSkipLoginActivity).apply()
        }

    /**
     * Reads the stored JSON, or builds ten built-in entries when no usable value is stored.
     */
    var deviceUpdateList: MutableList<LocalDeviceUpdateInfo>
        get() {
            val json = sharedPreferences.getString("device_update_list", "")
            // An empty string, null or a stored "[]" all fall back to the built-in list, so saving
            // an empty list makes the next read return the ten defaults rather than an empty list.
            return if (json == null || json.isEmpty() or ("[]" == json)) {
                // Five model strings each appear twice, once with "CN" and once with "EN"; the CN
                // entries share their other fields, as do the EN entries, and all ten carry the
                // same version string and a null fifth argument.
                val entry1 = LocalDeviceUpdateInfo(
                    "6fd0535db7f52474184e72032b1d02fd",
                    "DS-2TP23-10VM/W",
                    "00000002000006000000000112f1dc67000000020000000100000002ffffffff0504000200130b0700a40a01",
                    "CN",
                    null,
                    "http://firmware.example:88/device/bf/21/bf21a296-01f3-11ea-a764-000c29629af8/digicap.dav",
                    "V5.4.2 build191107"
                )
                val entry2 = LocalDeviceUpdateInfo(
                    "7d354a0fd52ae8c8ed52876431643dda",
                    "DS-2TP23-10VM/W",
                    "00000002000006000000000112f1dc67000000010000000100000002ffffffff0504000200130b0700a40a01",
                    "EN",
                    null,
                    "http://firmware.example:88/device/f5/58/f5580d96-01f3-11ea-a764-000c29629af8/digicap.dav",
                    "V5.4.2 build191107"
                )
                val entry3 = LocalDeviceUpdateInfo(
                    "6fd0535db7f52474184e72032b1d02fd",
                    "DS-2TPH36-10VMW",
                    "00000002000006000000000112f1dc67000000020000000100000002ffffffff0504000200130b0700a40a01",
                    "CN",
                    null,
                    "http://firmware.example:88/device/bf/21/bf21a296-01f3-11ea-a764-000c29629af8/digicap.dav",
                    "V5.4.2 build191107"
                )
                val entry4 = LocalDeviceUpdateInfo(
                    "7d354a0fd52ae8c8ed52876431643dda",
                    "DS-2TPH36-10VMW",
                    "00000002000006000000000112f1dc67000000010000000100000002ffffffff0504000200130b0700a40a01",
                    "EN",
                    null,
                    "http://firmware.example:88/device/f5/58/f5580d96-01f3-11ea-a764-000c29629af8/digicap.dav",
                    "V5.4.2 build191107"
                )
                val entry5 = LocalDeviceUpdateInfo(
                    "6fd0535db7f52474184e72032b1d02fd",
                    "DS-2TP23-10VF/W",
                    "00000002000006000000000112f1dc67000000020000000100000002ffffffff0504000200130b0700a40a01",
                    "CN",
                    null,
                    "http://firmware.example:88/device/bf/21/bf21a296-01f3-11ea-a764-000c29629af8/digicap.dav",
                    "V5.4.2 build191107"
                )
                val entry6 = LocalDeviceUpdateInfo(
                    "7d354a0fd52ae8c8ed52876431643dda",
                    "DS-2TP23-10VF/W",
                    "00000002000006000000000112f1dc67000000010000000100000002ffffffff0504000200130b0700a40a01",
                    "EN",
                    null,
                    "http://firmware.example:88/device/f5/58/f5580d96-01f3-11ea-a764-000c29629af8/digicap.dav",
                    "V5.4.2 build191107"
                )
                val entry7 = LocalDeviceUpdateInfo(
                    "6fd0535db7f52474184e72032b1d02fd",
                    "DS-2TP21-6AVF/W",
                    "00000002000006000000000112f1dc67000000020000000100000002ffffffff0504000200130b0700a40a01",
                    "CN",
                    null,
                    "http://firmware.example:88/device/bf/21/bf21a296-01f3-11ea-a764-000c29629af8/digicap.dav",
                    "V5.4.2 build191107"
                )
                val entry8 = LocalDeviceUpdateInfo(
                    "7d354a0fd52ae8c8ed52876431643dda",
                    "DS-2TP21-6AVF/W",
                    "00000002000006000000000112f1dc67000000010000000100000002ffffffff0504000200130b0700a40a01",
                    "EN",
                    null,
                    "http://firmware.example:88/device/f5/58/f5580d96-01f3-11ea-a764-000c29629af8/digicap.dav",
                    "V5.4.2 build191107"
                )
                val entry9 = LocalDeviceUpdateInfo(
                    "6fd0535db7f52474184e72032b1d02fd",
                    "DS-2TP16-6AVF/W",
                    "00000002000006000000000112f1dc67000000020000000100000002ffffffff0504000200130b0700a40a01",
                    "CN",
                    null,
                    "http://firmware.example:88/device/bf/21/bf21a296-01f3-11ea-a764-000c29629af8/digicap.dav",
                    "V5.4.2 build191107"
                )
                val entry10 = LocalDeviceUpdateInfo(
                    "7d354a0fd52ae8c8ed52876431643dda",
                    "DS-2TP16-6AVF/W",
                    "00000002000006000000000112f1dc67000000010000000100000002ffffffff0504000200130b0700a40a01",
                    "EN",
                    null,
                    "http://firmware.example:88/device/f5/58/f5580d96-01f3-11ea-a764-000c29629af8/digicap.dav",
                    "V5.4.2 build191107"
                )
                // A new list is built on each call, so callers may mutate it without touching the
                // defaults.
                mutableListOf(
                    entry1,
                    entry2,
                    entry3,
                    entry4,
                    entry5,
                    entry6,
                    entry7,
                    entry8,
                    entry9,
                    entry10
                )
            } else {
                // Any parse failure yields an empty list rather than the defaults, unlike the
                // empty-value case above.
                try {
                    objectMapper.readValue<Array<LocalDeviceUpdateInfo>>(json, Array<LocalDeviceUpdateInfo>::class.java).toMutableList()
                } catch (e: Exception) {
                    ArrayList<LocalDeviceUpdateInfo>()
                }

            }
        }
        set(value) {
            // The list is written as a JSON array, the form the getter reads back as
            // Array<LocalDeviceUpdateInfo>.
            val json = objectMapper.writeValueAsString(value)
            sharedPreferences.edit().putString("device_update_list", json).apply()
        }

    var loggedOnDevices: MutableList<SADPDevice>
        get() {
            // A missing key reads as an empty string, which leads to an empty list.
            var value = sharedPreferences.getString("loggedOn_devices", "")
            // stored encrypted; the raw value is used when decryption yields nothing
            value = value?.let {
                // A new PrefsCipher is built on each read from the saved context; when decrypt
                // returns an empty string, the stored text itself is parsed, so plain JSON in this
                // key still reads.
                val decrypt = PrefsCipher(context).decrypt(it)
                decrypt.ifEmpty { it }
            }
            return if (value.isNullOrEmpty()) {
                ArrayList()
            } else {
                // There is no catch here, so a Jackson parse error propagates to the caller.
                objectMapper.readValue(value, Array<SADPDevice>::class.java).toMutableList()
            }
        }
        set(value) {
            val json = objectMapper.writeValueAsString(value)
            // The whole list is serialized and then encrypted as one string; the getter undoes
            // these steps in reverse order.
            val encrypt = PrefsCipher(context).encrypt(json)
            sharedPreferences.edit().putString("loggedOn_devices", encrypt).apply()

        }

    /**
     * Reads as an empty string when the key was never set.
     */
    var manualLoginIp: String
        get() = sharedPreferences.getString("manual_login_ip", "")
        set(value) {
            sharedPreferences.edit().putString("manual_login_ip", value).apply()
        }

    /**
     * Like manualLoginIp, this defaults to an empty string.
     */
    var lastTimeDeviceLanguage: String
        get() = sharedPreferences.getString("last_time_device_language", "")
        set(value) {
            sharedPreferences.edit().putString("last_time_device_language", value).apply()
        }


    var deviceListForName: MutableList<DeviceInfo>
        get() {
            val json = sharedPreferences.getString("device_list_for_name", "")
            // Only null or empty text falls back to an empty list; "[]" parses to an empty list
            // too, and a parse error propagates because there is no catch.
            return if (json == null || json.isEmpty()) {
                ArrayList()
            } else {
                objectMapper.readValue(json, Array<DeviceInfo>::class.java).toMutableList()
            }
        }
        set(value) {
            // Overwrites the whole stored list; nothing is merged with the previous value.
            val json = objectMapper.writeValueAsString(value)
            sharedPreferences.edit().putString("device_list_for_name", json).apply()
        }


    // The call forms callers use for the properties above.
    @JvmName("fetchDeviceUpdateList") fun getDeviceUpdateList() = deviceUpdateList
    /**
     * Kotlin callers use the get/set names; the JvmName renames give these functions fetch and
     * store names on the JVM so they do not clash with the property accessors, which have the same
     * signatures.
     */
    @JvmName("storeDeviceUpdateList") fun setDeviceUpdateList(value: MutableList<LocalDeviceUpdateInfo>) { deviceUpdateList = value }
    @JvmName("fetchLoggedOnDevices") fun getLoggedOnDevices() = loggedOnDevices
    @JvmName("storeLoggedOnDevices") fun setLoggedOnDevices(value: MutableList<SADPDevice>) { loggedOnDevices = value }
    /**
     * Has the same effect as setLoggedOnDevices: it assigns the property, whose setter encrypts
     * and writes the list.
     */
    fun saveLoggedOnDevices(value: MutableList<SADPDevice>) { loggedOnDevices = value }
}

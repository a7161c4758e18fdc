/*
 * Lists thermal device model strings, each written by Jackson as its value and read back through
 * from, which throws for unmatched strings. Parcelling writes the constant's name instead, and
 * Creator rebuilds it with valueOf.
 */
package hik.common.yyrj.businesscommon.login.deviceability

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

enum class ThermalDeviceType(@get:JsonValue val value: String) : Parcelable {

    /**
     * 商热单目设备型号
     */
    COMMERCIAL_VISION_SINGLE_DEVICE_NO("DS-2TS03"),

    /**
     * 商热双目设备型号
     */
    COMMERCIAL_VISION_DOUBLE_DEVICE_NO("DS-2TS16"),

    /**
     * 商热望远镜设备型号
     */
    COMMERCIAL_VISION_TELESCOPE_DEVICE_NO("DS-2TR03"),

    COMMERCIAL_VISION_THERMAL_E7_SINGLE_DEVICE("E7"),

    /**
     * 普通热成像设备型号
     */
    THERMAL_DEVICE_NO("Thermal Device");

    override fun describeContents(): Int {
        return 0
    }

    /**
     * COMMERCIAL_VISION_SINGLE_DEVICE_NO is written as that name, not as DS-2TS03, to match
     * valueOf in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<ThermalDeviceType?> {
        override fun createFromParcel(source: Parcel): ThermalDeviceType? {
            // Throws on a null string or a name matching no constant.
            return valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<ThermalDeviceType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ThermalDeviceType?> = Creator()

        @JvmStatic
        @JsonCreator
        fun from(stringValue: String): ThermalDeviceType {
            // Matching is exact and case-sensitive, so "E7" gives
            // COMMERCIAL_VISION_THERMAL_E7_SINGLE_DEVICE while "e7" throws.
            return values().firstOrNull { it.value == stringValue }
                    ?: throw IllegalArgumentException("unknown value '${stringValue}'  for ThermalDeviceType")
        }
    }
}

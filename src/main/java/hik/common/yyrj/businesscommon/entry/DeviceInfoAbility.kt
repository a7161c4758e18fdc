/*
 * Carries a device's capability flags and settings between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the six fields in the same order and the same
 * encoding.
 */
package hik.common.yyrj.businesscommon.entry

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class DeviceInfoAbility(
    val isSupportGPSControl: Boolean,
    var fuseMode: String? = null,
    var pseudoColorRange: String? = null,
    val isSupportManualControl: Boolean,
    var isSupportLaser: Boolean,
    var level: Int?
) : Parcelable {
    /**
     * Reads the fields back in the order writeToParcel writes them. Any nonzero byte becomes true,
     * and a null level stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isSupportGPSControl) 1 else 0)
        parcel.writeString(fuseMode)
        parcel.writeString(pseudoColorRange)
        parcel.writeByte(if (isSupportManualControl) 1 else 0)
        parcel.writeByte(if (isSupportLaser) 1 else 0)
        // writeValue records the value's type along with it, so a null level can be read back as
        // null.
        parcel.writeValue(level)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DeviceInfoAbility> {
        override fun createFromParcel(parcel: Parcel): DeviceInfoAbility {
            return DeviceInfoAbility(parcel)
        }

        override fun newArray(size: Int): Array<DeviceInfoAbility?> {
            return arrayOfNulls(size)
        }
    }
}

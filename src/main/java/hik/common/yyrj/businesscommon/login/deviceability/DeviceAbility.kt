/*
 * Holds the camera parameters a device reports, read from an XML root element named CAMERAPARA,
 * and lets them be passed between Android components as a Parcelable. writeToParcel and the nested
 * Creator must match exactly. Each nullable object is written as a 1/0 presence flag followed by
 * its contents, and each boolean as a 1/0 int. The Creator reads the values back in the same
 * order, and CREATOR exposes it to the framework.
 */
package hik.common.yyrj.businesscommon.login.deviceability

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement

import hik.common.yyrj.businesscommon.login.deviceability.xmldao.BrightnessLevel
import hik.common.yyrj.businesscommon.login.deviceability.xmldao.ContrastLevel
import hik.common.yyrj.businesscommon.login.deviceability.xmldao.DigitalZoom
import hik.common.yyrj.businesscommon.login.deviceability.xmldao.PaletteMode

@Keep
@JacksonXmlRootElement(localName = "CAMERAPARA")
data class DeviceAbility (

    val brighnessLevel:BrightnessLevel ?=null,
    val contrastLevel:ContrastLevel ?=null,
    var digitalZoom:DigitalZoom ?=null,
    val isSupportGPSControl:Boolean,
    var fuseMode:String?=null,
    var pseudoColor: PaletteMode ?=null,
    val isSupportManualControl:Boolean,
    var isSupportLaser:Boolean,
    var level:Int?

): Parcelable
{

    // The field order here is the wire format. Adding or reordering a field without the same
    // change in createFromParcel shifts every later read. For example, a null contrastLevel writes
    // only 0, so the next int read is the digitalZoom flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if(brighnessLevel != null){
            parcel.writeInt(1);
            brighnessLevel.writeToParcel(parcel,0);
        }else{
            parcel.writeInt(0);
        }

        if(contrastLevel != null){
            parcel.writeInt(1);
            contrastLevel.writeToParcel(parcel,0);
        }else{
            parcel.writeInt(0);
        }

        // The var is copied to a local so the null check smart-casts it; a mutable property cannot
        // be smart-cast directly.
        val digitalZoom = this.digitalZoom
        if(digitalZoom != null){
            parcel.writeInt(1);
            digitalZoom.writeToParcel(parcel,0);
        }else{
            parcel.writeInt(0);
        }

        parcel.writeInt(if(isSupportGPSControl) 1 else 0);
        // fuseMode has no presence flag because writeString accepts null and readString returns
        // it.
        parcel.writeString(fuseMode);

        val pseudoColor = this.pseudoColor
        if(pseudoColor != null){
            parcel.writeInt(1);
            pseudoColor.writeToParcel(parcel,0);
        }else{
            parcel.writeInt(0);
        }

        parcel.writeInt(if(isSupportManualControl) 1 else 0);
        parcel.writeInt(if(isSupportLaser) 1 else 0);
        val level = this.level
        if(level != null){
            parcel.writeInt(1);
            parcel.writeInt(level);
        }else{
            parcel.writeInt(0);
        }

    }

    override fun describeContents(): Int {

        return 0

    }

    class Creator : Parcelable.Creator<DeviceAbility> {

        override fun createFromParcel(parcel: Parcel): DeviceAbility {
            // Kotlin evaluates the arguments left to right, which follows the write order. For
            // level, the flag is read first and the value only when the flag is nonzero.
            return DeviceAbility(
                if(parcel.readInt() != 0){BrightnessLevel.CREATOR.createFromParcel(parcel)}else{null},
                if(parcel.readInt() != 0){ContrastLevel.CREATOR.createFromParcel(parcel)}else{null},
                if(parcel.readInt() != 0){DigitalZoom.CREATOR.createFromParcel(parcel)}else{null},
                parcel.readInt() != 0,
                parcel.readString(),
                if(parcel.readInt() != 0){PaletteMode.CREATOR.createFromParcel(parcel)}else{null},
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if(parcel.readInt() != 0){parcel.readInt()}else{null}
            )
        }

        override fun newArray(size: Int): Array<DeviceAbility?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DeviceAbility> = Creator()
    }

}

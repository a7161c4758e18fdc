/*
 * Holds the contrast range from the ability XML. Unlike BrightnessLevel, Default, Max and Min are
 * kept as strings, not parsed numbers. The class is Parcelable through writeToParcel and the
 * nested Creator behind CREATOR.
 */
package hik.common.yyrj.businesscommon.login.deviceability.xmldao

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class ContrastLevel(
    @JacksonXmlProperty(localName = "Default") var default: String,
    @JacksonXmlProperty(localName = "Max") var max: String,
    @JacksonXmlProperty(localName = "Min") var min: String
) :
    Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order default, max, min must match the positional reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(default)
        parcel.writeString(max)
        parcel.writeString(min)
    }

    class Creator : Parcelable.Creator<ContrastLevel>{
        override fun createFromParcel(`in`: Parcel): ContrastLevel {
            // The !! turns a null string read from the parcel into a NullPointerException.
            // writeToParcel only writes these non-null properties, so a parcel it produced
            // round-trips.
            return ContrastLevel(`in`.readString()!!, `in`.readString()!!, `in`.readString()!!)
        }

        override fun newArray(size: Int): Array<ContrastLevel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<ContrastLevel> = Creator()
    }
}

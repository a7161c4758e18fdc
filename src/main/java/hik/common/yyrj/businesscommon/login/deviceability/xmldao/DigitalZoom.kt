/*
 * Holds the digital zoom ability from the XML: an integer default and a Range kept as unparsed
 * text. It is parcelled as an int followed by a string. As a plain class rather than a data class,
 * its equals and toString are not derived from its values.
 */
package hik.common.yyrj.businesscommon.login.deviceability.xmldao

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
class DigitalZoom(
    @JacksonXmlProperty(localName = "Default") var default: Int,
    @JacksonXmlProperty(localName = "Range") var range: String
) :Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(default)
        parcel.writeString(range)
    }

    class Creator : Parcelable.Creator<DigitalZoom>{
        override fun createFromParcel(`in`: Parcel): DigitalZoom {
            // Reads the int before the string, mirroring writeToParcel. The !! throws if the
            // string slot holds null.
            return DigitalZoom(`in`.readInt(), `in`.readString()!!)
        }

        override fun newArray(size: Int): Array<DigitalZoom?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<DigitalZoom> = Creator()
    }
}

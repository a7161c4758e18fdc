/*
 * Maps the brightness element of the device ability XML (Default, Max, Min) to integers and lets
 * the result travel in an Android Parcel. Jackson fills the fields from the XML, and writeToParcel
 * with the nested Creator turns the same three ints into a parcel and back, exposed through the
 * static CREATOR field.
 */
package hik.common.yyrj.businesscommon.login.deviceability.xmldao

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class BrightnessLevel(
    @JacksonXmlProperty(localName = "Default") var default: Int,
    @JacksonXmlProperty(localName = "Max") var max: Int,
    @JacksonXmlProperty(localName = "Min") var min: Int
) :Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes default, max, then min. createFromParcel reads them by position in the same order, so
     * reordering either side would silently swap the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(default)
        parcel.writeInt(max)
        parcel.writeInt(min)
    }

    class Creator : Parcelable.Creator<BrightnessLevel>{
        override fun createFromParcel(`in`: Parcel): BrightnessLevel{
            return BrightnessLevel(`in`.readInt(),`in`.readInt(), `in`.readInt())
        }

        override fun newArray(size: Int): Array<BrightnessLevel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<BrightnessLevel> = Creator()
    }
}

package hik.common.yyrj.businesscommon.login.deviceability.xmldao

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * The palettes a channel supports: range is a comma list of palette values.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class PaletteMode(
    @JacksonXmlProperty(localName = "Range") var range: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the one string that createFromParcel reads back in the same order; null comes
        // back as null.
        parcel.writeString(range)
    }

    class Creator : Parcelable.Creator<PaletteMode> {
        override fun createFromParcel(`in`: Parcel): PaletteMode {
            return PaletteMode(`in`.readString())
        }

        override fun newArray(size: Int): Array<PaletteMode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<PaletteMode> = Creator()
    }
}

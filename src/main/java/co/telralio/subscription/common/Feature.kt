/*
 * Lists the premium feature kinds and lets each cross a Parcel by writing the constant's name and
 * reading it back with valueOf.
 */
package co.telralio.subscription.common

import android.os.Parcel
import android.os.Parcelable

enum class Feature : Parcelable {
    ADS,
    VIDEO_SAVING,
    ICON,
    BADGE,
    NICK_COLOR;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Feature> = object : Parcelable.Creator<Feature> {
            // A null string fails the !! check, and a name that matches no constant makes valueOf
            // throw.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Feature>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
}

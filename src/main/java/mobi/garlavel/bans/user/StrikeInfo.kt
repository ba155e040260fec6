/*
 * Adds a nullable ban length to the fields BanInfo parcels. The parcel constructor and
 * writeToParcel both handle it after the parent's fields, so reading and writing keep the same
 * order.
 */
package mobi.garlavel.bans.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A strike: a warning for banned content. Enough active strikes ban the user for [banLength].
 */
class StrikeInfo : BanInfo {
    @SerializedName("ban_length")
    var banLength: Long? = null

    constructor() : super()

    private constructor(parcel: Parcel) : super(parcel) {
        // readValue paired with writeValue keeps a null length distinct from a number, and it must
        // follow super(parcel), which reads the parent's fields first.
        banLength = parcel.readValue(Long::class.java.classLoader) as Long?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeValue(banLength)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StrikeInfo> = object : Parcelable.Creator<StrikeInfo> {
            override fun createFromParcel(source: Parcel): StrikeInfo = StrikeInfo(source)

            override fun newArray(size: Int): Array<StrikeInfo?> = arrayOfNulls(size)
        }
    }
}

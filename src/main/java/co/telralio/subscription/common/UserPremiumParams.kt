/*
 * Carries a user's tier flags, badge id and URL, and the garviVo Int between Android components as
 * a Parcelable. writeToParcel writes the fields in one fixed order, and CREATOR reads them back in
 * that same order. Booleans travel as 1 or 0 ints. garviVoHex derives a hex string from garviVo.
 */
package co.telralio.subscription.common

import android.os.Parcel
import android.os.Parcelable

data class UserPremiumParams(
    val isUserHasPremium: Boolean,
    val isUserHasBasic: Boolean,
    val isUserHasPlus: Boolean,
    val badgeId: String?,
    val badgeUrl: String?,
    val garviVo: Int
) : Parcelable {
    /**
     * Drops the first two hex digits, the alpha byte: 0xFFFF8800 gives "ffff8800", then "ff8800".
     * The result is always six digits, padded with leading zeros.
     */
    val garviVoHex get() = "%06x".format(garviVo and 0xFFFFFF)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPremiumParams> = object : Parcelable.Creator<UserPremiumParams> {
            // The reads must match writeToParcel's order exactly: three flag ints, two strings,
            // then garviVo. A swapped or missing read shifts every later field.
            override fun createFromParcel(parcel: Parcel): UserPremiumParams {
                // Any nonzero int counts as true, and 0 counts as false.
                val isUserHasPremium = parcel.readInt() != 0
                val isUserHasBasic = parcel.readInt() != 0
                val isUserHasPlus = parcel.readInt() != 0
                // Both strings may come back null, matching the nullable badgeId and badgeUrl.
                val badgeId = parcel.readString()
                val badgeUrl = parcel.readString()
                val garviVo = parcel.readInt()
                return UserPremiumParams(isUserHasPremium, isUserHasBasic, isUserHasPlus, badgeId, badgeUrl, garviVo)
            }

            override fun newArray(size: Int): Array<UserPremiumParams?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int=0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        dest.writeInt(if (isUserHasPremium) 1 else 0)
        dest.writeInt(if (isUserHasBasic) 1 else 0)
        dest.writeInt(if (isUserHasPlus) 1 else 0)
        dest.writeString(badgeId)
        dest.writeString(badgeUrl)
        dest.writeInt(garviVo)
    }
}

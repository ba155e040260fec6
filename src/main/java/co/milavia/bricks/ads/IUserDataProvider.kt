/*
 * Describes user data used for ad targeting, with default answers of no location, other gender,
 * unknown birthday, data sharing allowed and GDPR not applicable.
 */
package co.`milavia`.bricks.ads

import android.location.Location

interface IUserDataProvider {

    companion object {

        const val BIRTHDAY_UNKNOWN = -1L

        const val GENDER_FEMALE = "female"

        const val GENDER_MALE = "male"

        const val GENDER_OTHER = "other"

    }

    fun getLocation(): Location? {
        return null
    }

    fun getSex(): String {
        return GENDER_OTHER
    }

    fun getBirthdayTimestamp(): Long {
        return BIRTHDAY_UNKNOWN
    }

    fun isShareDataApplicable(): Boolean {
        return true
    }

    fun isGdprApplicable(): Boolean {
        return false
    }

    fun isTargetingInGdprEnabled(): Boolean {
        return false
    }

    /**
     * With the defaults this returns true; when GDPR applies, targeting also needs the GDPR
     * opt-in, and sharing must be applicable in every case.
     */
    fun isTargetingAllowed(): Boolean {
        return (!isGdprApplicable() || isTargetingInGdprEnabled()) && isShareDataApplicable()
    }

}

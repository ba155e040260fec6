/*
 * Adapts app data for the BidMachine SDK and maps its results back to MoPub. It converts a
 * birthday timestamp to a bounded birth year and a gender string to the SDK enum. It encodes an
 * auction result as id and price keywords and translates SDK errors into MoPub banner and native
 * error codes. The name constants label bidding tiers.
 */
package co.`milavia`.bricks.ads.util

import com.mopub.mobileads.MoPubErrorCode
import com.mopub.nativeads.NativeErrorCode

import io.bidmachine.models.AuctionResult
import io.bidmachine.utils.BMError
import io.bidmachine.utils.Gender

import java.util.Calendar
import java.util.Locale

import kotlin.math.max

object AppodealUtils {
    /**
     * Read once on first use and then kept for as long as the process lives, so the upper bound
     * does not move past a year change.
     */
    private val currentYearLazy = lazy { Calendar.getInstance().get(Calendar.YEAR) }
    private val currentYear: Int by currentYearLazy

    fun applyBirthday(userBirthdayTimestampMillis: Long, apply: (year: Int) -> Unit) {
        // -1 means no birthday is known, and apply is then never called.
        if (userBirthdayTimestampMillis == -1L) return
        val yearOfBirth = getYearOfBirthFromMills(userBirthdayTimestampMillis)
        // Only years from 1900 to the cached current year are passed on; a timestamp in a later
        // year is dropped silently.
        if (yearOfBirth != null && yearOfBirth in 1900..currentYear) {
            apply(yearOfBirth)
        }
    }

    /**
     * Uses the device's default time zone, so a timestamp near midnight on 1 January can land in
     * either year.
     */
    private fun getYearOfBirthFromMills(userBirthdayTimestampMillis: Long): Int? =
        Calendar.getInstance().apply { timeInMillis = userBirthdayTimestampMillis }.get(Calendar.YEAR)

    /**
     * Matching is exact and case-sensitive, so "Male" or an empty string map to Omitted.
     */
    fun getGender(garlaVelGenderValue: String): Gender {
        return when (garlaVelGenderValue) {
            "male" -> Gender.Male
            "female" -> Gender.Female
            else -> Gender.Omitted
        }
    }

    /**
     * Price is clamped at zero and rounded to two decimals; id "a1" with price 1.236 gives
     * "bm_id:a1,bm_pf:1.24", and price -3 gives "bm_pf:0.00".
     */
    fun getKeywordsFromRequest(result: AuctionResult): String {
        return String.format(
            Locale.US,
            "bm_id:%s,bm_pf:%.2f",
            result.id, max(result.price, 0.0)
        )
    }

    fun transformToMoPubErrorCode(bmError: BMError): MoPubErrorCode {
        return when (bmError) {
            // Server failures and lost connections are both reported as no fill.
            BMError.Server, BMError.NoConnection -> MoPubErrorCode.NO_FILL
            BMError.TimeoutError -> MoPubErrorCode.NETWORK_TIMEOUT
            BMError.Request -> MoPubErrorCode.INTERNAL_ERROR
            BMError.AlreadyShown,
            BMError.Destroyed,
            BMError.Expired -> MoPubErrorCode.NETWORK_INVALID_STATE
            else -> MoPubErrorCode.UNSPECIFIED
        }
    }

    /**
     * NoConnection is not listed here, so it falls to UNSPECIFIED, unlike the NO_FILL mapping in
     * the banner version.
     */
    fun transformToNativeMoPubErrorCode(bmError: BMError): NativeErrorCode? {
        return when (bmError) {
            BMError.Server -> NativeErrorCode.NETWORK_NO_FILL
            BMError.TimeoutError -> NativeErrorCode.NETWORK_TIMEOUT
            BMError.Request -> NativeErrorCode.NETWORK_INVALID_REQUEST
            BMError.AlreadyShown,
            BMError.Destroyed,
            BMError.Expired -> NativeErrorCode.NETWORK_INVALID_STATE
            else -> NativeErrorCode.UNSPECIFIED
        }
    }

    const val APPODEAL_BIDDING_NAME: String = "Appodeal HB"
    /**
     * Each name extends the base, for example "Appodeal HB Native MREC".
     */
    const val APPODEAL_BIDDING_NATIVE_NAME: String = "$APPODEAL_BIDDING_NAME Native"
    const val APPODEAL_MREC_BIDDING_NAME: String = "$APPODEAL_BIDDING_NAME Native MREC"
    const val APPODEAL_INTERSTITIAL_BIDDING_NAME: String = "$APPODEAL_BIDDING_NAME Interstitial"
}

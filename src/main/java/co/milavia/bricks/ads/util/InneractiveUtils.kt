/*
 * Switches Inneractive test environments on and off through one JVM system property, converts
 * gender strings, and maps Inneractive error codes to MoPub banner and native codes. All three
 * test switches write the same property, so only one test number is active at a time, and enabling
 * one replaces whichever was set before. Disabling clears the property only when it still holds
 * that switch's own number, so switches toggled out of order do not wipe each other.
 */
package co.`milavia`.bricks.ads.util

import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import com.fyber.inneractive.sdk.external.InneractiveUserConfig
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.nativeads.NativeErrorCode

object InneractiveUtils {

    /**
     * Passing false removes the number only if the banner number is still the one set.
     */
    @JvmStatic
    fun enableBannerAdTesting(enable: Boolean) =
        setTestEnvironmentNumber(enable, "7001")

    @JvmStatic
    fun enableMRECDisplayAdTesting(enable: Boolean) =
        setTestEnvironmentNumber(enable, "7002")

    @JvmStatic
    fun enableMRECVideoAdTesting(enable: Boolean) =
        setTestEnvironmentNumber(enable, "7014")

    /**
     * Anything but the exact lowercase strings returns null, so callers must handle a missing
     * gender.
     */
    @JvmStatic
    fun getInneractiveGender(garlaVelGenderValue: String?) =
        when (garlaVelGenderValue) {
            "male" -> InneractiveUserConfig.Gender.MALE
            "female" -> InneractiveUserConfig.Gender.FEMALE
            else -> null
        }

    /**
     * Several Inneractive codes collapse into one MoPub code, so the mapping cannot be reversed;
     * for example, both timeout kinds become NETWORK_TIMEOUT.
     */
    @JvmStatic
    fun getMoPubErrorCode(errorCode: InneractiveErrorCode) =
        when (errorCode) {
            InneractiveErrorCode.CONNECTION_ERROR -> MoPubErrorCode.NETWORK_INVALID_STATE
            InneractiveErrorCode.CANCELLED -> MoPubErrorCode.CANCELLED
            InneractiveErrorCode.CONNECTION_TIMEOUT -> MoPubErrorCode.NETWORK_TIMEOUT
            InneractiveErrorCode.LOAD_TIMEOUT -> MoPubErrorCode.NETWORK_TIMEOUT
            InneractiveErrorCode.INVALID_INPUT -> MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR
            InneractiveErrorCode.UNKNOWN_APP_ID -> MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR
            InneractiveErrorCode.NO_FILL -> MoPubErrorCode.NETWORK_NO_FILL
            InneractiveErrorCode.SDK_INTERNAL_ERROR -> MoPubErrorCode.NETWORK_INVALID_STATE
            InneractiveErrorCode.SERVER_INTERNAL_ERROR -> MoPubErrorCode.NETWORK_INVALID_STATE
            InneractiveErrorCode.SERVER_INVALID_RESPONSE -> MoPubErrorCode.NETWORK_INVALID_STATE
            else -> MoPubErrorCode.UNSPECIFIED
        }

    /**
     * This follows the same grouping as getMoPubErrorCode but uses native codes; CANCELLED has no
     * native entry, so it falls to UNSPECIFIED.
     */
    @JvmStatic
    fun getNativeMoPubErrorCode(errorCode: InneractiveErrorCode) =
        when (errorCode) {
            InneractiveErrorCode.CONNECTION_ERROR -> NativeErrorCode.NETWORK_INVALID_STATE
            InneractiveErrorCode.NO_FILL -> NativeErrorCode.NETWORK_NO_FILL
            InneractiveErrorCode.SDK_INTERNAL_ERROR -> NativeErrorCode.NETWORK_INVALID_STATE
            InneractiveErrorCode.SERVER_INTERNAL_ERROR -> NativeErrorCode.NETWORK_INVALID_STATE
            InneractiveErrorCode.SERVER_INVALID_RESPONSE -> NativeErrorCode.NETWORK_INVALID_STATE
            InneractiveErrorCode.CONNECTION_TIMEOUT -> NativeErrorCode.NETWORK_TIMEOUT
            InneractiveErrorCode.LOAD_TIMEOUT -> NativeErrorCode.NETWORK_TIMEOUT
            InneractiveErrorCode.INVALID_INPUT -> NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR
            InneractiveErrorCode.UNKNOWN_APP_ID -> NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR
            else -> NativeErrorCode.UNSPECIFIED
        }

    /**
     * For example, enableBannerAdTesting(false) after enableMRECDisplayAdTesting(true) leaves 7002
     * in place, because the stored value does not match 7001.
     */
    private fun setTestEnvironmentNumber(testModeEnable: Boolean, number: String) {
        if (testModeEnable) {
            System.setProperty("ia.testEnvironmentConfiguration.number", number)
        } else if (System.getProperty("ia.testEnvironmentConfiguration.number") == number) {
            System.clearProperty("ia.testEnvironmentConfiguration.number")
        }
    }
}

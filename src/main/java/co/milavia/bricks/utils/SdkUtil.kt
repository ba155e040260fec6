package co.`milavia`.bricks.utils

import android.os.Build

/**
 * Methods to check that current API SDK is above/below *x* version.
 */
object SdkUtil {

    /**
     * Checks if current version api is at least [sdk] version.
     *
     * @param sdk API sdk value
     */
    private fun isSdkAtLeast(sdk: Int): Boolean {
        // Compares against the device's runtime API level, not the compile or target SDK. For
        // example, on API 28 isSdkAtLeast(26) is true and isSdkBelow(26) is false.
        return Build.VERSION.SDK_INT >= sdk
    }

    /**
     * Checks if current version api is less than [sdk] version.
     *
     * @param sdk API sdk value
     */
    private fun isSdkBelow(sdk: Int): Boolean {
        // The exact complement of isSdkAtLeast for the same value.
        return Build.VERSION.SDK_INT < sdk
    }

    /**
     * Method returns true if current sdk version is at least for API 24 (Android Nougat)
     *
     * @return true if device's OS version is at least for API 24
     */
    @JvmStatic
    fun geNougat(): Boolean {
        // VERSION_CODES values are compile-time constants, so these checks still work on devices
        // older than the named release.
        return isSdkAtLeast(Build.VERSION_CODES.N)
    }

    /**
     * Method returns true if current sdk version is at least for API 26 (Android Oreo)
     *
     * @return true if device's OS version is at least for API 26
     */
    @JvmStatic
    fun geOreo(): Boolean {
        return isSdkAtLeast(Build.VERSION_CODES.O)
    }

    /**
     * Method returns true if current sdk version is at least for API 28 (Android Pie)
     *
     * @return true if device's OS version is at least for API 28
     */
    @JvmStatic
    fun gePie(): Boolean {
        return isSdkAtLeast(Build.VERSION_CODES.P)
    }

    /**
     * Method returns true if current sdk version is at least for API 29 (Android Q)
     *
     * @return true if device's OS version is at least for API 29
     */
    @JvmStatic
    fun geQ(): Boolean {
        return isSdkAtLeast(Build.VERSION_CODES.Q)
    }

    /**
     * Method returns true if current sdk version is at least for API 30 (Android R)
     *
     * @return true if device's OS version is at least for API 30
     */
    @JvmStatic
    fun geR(): Boolean {
        return isSdkAtLeast(Build.VERSION_CODES.R)
    }

    /**
     * Method returns true if current sdk version is at least for API 31 (Android S)
     *
     * @return true if device's OS version is at least for API 31
     */
    @JvmStatic
    fun geSnowCone(): Boolean {
        return isSdkAtLeast(Build.VERSION_CODES.S)
    }

    /**
     * Method returns true if current sdk version is less than for API 26 (Android Oreo)
     *
     * @return true if device's OS version is less than for API 26
     */
    @JvmStatic
    fun ltOreo(): Boolean {
        // Always the negation of geOreo(). The same holds for ltQ and geQ, and for ltR and geR.
        return isSdkBelow(Build.VERSION_CODES.O)
    }

    /**
     * Method returns true if current sdk version is less than for API 29 (Android Q)
     *
     * @return true if device's OS version is less than for API 29
     */
    @JvmStatic
    fun ltQ(): Boolean {
        return isSdkBelow(Build.VERSION_CODES.Q)
    }

    /**
     * Method returns true if current sdk version is less than for API 30 (Android R)
     *
     * @return true if device's OS version is less than for API 30
     */
    @JvmStatic
    fun ltR(): Boolean {
        return isSdkBelow(Build.VERSION_CODES.R)
    }
}

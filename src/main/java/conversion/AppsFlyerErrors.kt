/*
 * Maps the integer error codes of the attribution library's RequestError onto a closed enum that
 * callers can switch over.
 */
package conversion

import com.appsflyer.attribution.RequestError

/**
 * The error codes the attribution library reports for a failed request.
 */
enum class AppsFlyerErrors {
    EVENT_TIMEOUT,
    STOP_TRACKING,
    NETWORK_FAILURE,
    NO_DEV_KEY,
    RESPONSE_CODE_FAILURE,
    UNKNOWN;

    /**
     * fromCode turns a code into its constant. Any code outside the five listed gives UNKNOWN
     * instead of failing.
     */
    companion object {
        @JvmStatic
        fun fromCode(code: Int): AppsFlyerErrors = when (code) {
            RequestError.EVENT_TIMEOUT -> EVENT_TIMEOUT
            RequestError.STOP_TRACKING -> STOP_TRACKING
            RequestError.NETWORK_FAILURE -> NETWORK_FAILURE
            RequestError.NO_DEV_KEY -> NO_DEV_KEY
            RequestError.RESPONSE_CODE_FAILURE -> RESPONSE_CODE_FAILURE
            else -> UNKNOWN
        }
    }
}

package mobi.garlavel.util.cache

import androidx.annotation.StringRes
import co.`milavia`.bricks.nets.NetError
import co.`milavia`.bricks.nets.http.HttpCallResult
import mobi.garlavel.R

object CacheErrorsHelper {

    /**
     * The message for a failed load of content into the cache: no connection for a network
     * error, a general error for anything else that failed, 0 (no message) for a successful
     * result or none.
     */
    @JvmStatic
    @StringRes
    fun cacheErrorToErrorMessage(result: HttpCallResult<*>?): Int {
        if (result == null || result.isSuccessful) {
            return 0
        }
        val netError = result.netError
        return if (netError != null && netError.errorKind == NetError.Kind.NETWORK) {
            R.string.feed_no_internet_error
        } else {
            R.string.error_webapps_general
        }
    }
}

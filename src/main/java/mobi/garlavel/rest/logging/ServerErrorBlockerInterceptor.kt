package mobi.garlavel.rest.logging

import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import mobi.garlavel.main.ad.AdBlockerController
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the ad blocker controller about hosts that could not be reached at all (unknown host or
 * connection refused), the way a blocking DNS or filter answers. The failure itself goes on to the
 * caller.
 */
class ServerErrorBlockerInterceptor(private val adBlockerController: AdBlockerController) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            return chain.proceed(request)
        } catch (e: IOException) {
            if (e is UnknownHostException || e is ConnectException) {
                adBlockerController.onHostBlocked(request.url.host)
            }
            throw e
        }
    }
}

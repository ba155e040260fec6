package mobi.garlavel.rest.logging

import mobi.garlavel.analytics.inner.InnerEventsTracker
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Reports every answer with a server error status (5xx) to the analytics, with the method, URL
 * and status. The answer itself goes on unchanged.
 */
class ServerErrorLogInterceptor(private val innerEventsTracker: InnerEventsTracker) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.code >= 500) {
            innerEventsTracker.trackServerError("${response.code} ${request.method} ${request.url}")
        }
        return response
    }
}

package mobi.garlavel.rest.logging

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the collector which calls the HTTP cache answered without the network.
 */
class CacheStatInterceptor(private val collector: OkHttpStatsCollector) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.cacheResponse != null && response.networkResponse == null) {
            collector.onCacheHit(chain.call())
        }
        return response
    }
}

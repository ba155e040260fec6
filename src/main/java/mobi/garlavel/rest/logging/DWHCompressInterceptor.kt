/*
 * OkHttp interceptor that gzips outgoing request bodies when the compression feature flag is on.
 * It reads the flag on every request, so switching it takes effect on the next call.
 */
package mobi.garlavel.rest.logging

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

/**
 * Sends request bodies gzip-compressed (Content-Encoding: gzip) while the compression feature is
 * on. Requests without a body, or already encoded, go as they are.
 */
class DWHCompressInterceptor(private val appFeaturesHelper: GarlaVelAppFeaturesHelper) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        // A request that already has a Content-Encoding header is left alone, so no body is ever
        // compressed twice.
        if (body == null || request.header(CONTENT_ENCODING) != null || !appFeaturesHelper.enableCompressRequest.isEnabled) {
            return chain.proceed(request)
        }
        val compressed = request.newBuilder()
            .header(CONTENT_ENCODING, GZIP)
            .method(request.method, gzip(body))
            .build()
        return chain.proceed(compressed)
    }

    private fun gzip(body: RequestBody): RequestBody = object : RequestBody() {
        override fun contentType(): MediaType? = body.contentType()

        // The compressed size is unknown until the body has been written, so -1 makes OkHttp send
        // the body chunked.
        override fun contentLength(): Long = -1

        override fun writeTo(sink: BufferedSink) {
            val gzipSink = GzipSink(sink).buffer()
            body.writeTo(gzipSink)
            // Closing writes the gzip trailer; without it the server gets a truncated stream.
            gzipSink.close()
        }
    }

    private companion object {
        const val CONTENT_ENCODING = "Content-Encoding"
        const val GZIP = "gzip"
    }
}

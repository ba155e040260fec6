/*
 * Gzip-compresses outgoing request bodies before passing them down the interceptor chain. Requests
 * without a Content-Encoding header are rebuilt with a gzip header and a wrapping body.
 */
package ads.facebook.nimbus

import cb1.q_2
import na1.b0_2
import na1.c0_2
import na1.d0_2
import na1.w_2
import na1.x_2

class GzipRequestInterceptor(val jsonMediaType: x_2) :
    w_2 {
    override fun intercept(chain: w_2.a_2): d0_2 {
        val originalRequest = chain.request()
        // A request that already declares an encoding is forwarded untouched, so a body is never
        // compressed twice.
        if (originalRequest.d("Content-Encoding") != null) {
            return chain.a(originalRequest)
        }
        val compressedRequest = originalRequest.i()
            .e("Content-Encoding", "gzip")
            .g(
                originalRequest.h(),
                GzipRequestBody(originalRequest, this)
            )
            .b()

        return chain.a(compressedRequest)
    }

    internal class GzipRequestBody(private val request: b0_2,
                                   private val interceptor: GzipRequestInterceptor): c0_2() {
        /**
         * Keeps the original body's type, falling back to jsonMediaType when request.a() is null.
         */
        override fun contentType(): x_2 = request.a()?.contentType() ?: interceptor.jsonMediaType

        // The compressed size is unknown up front.
        override fun contentLength(): Long = -1

        override fun writeTo(sink: cb1.f_2) {
            // use closes the wrapper after the original body is written, even if writing throws.
            cb1.x_2.c(q_2(sink)).use { gzip ->
                request.a()?.writeTo(gzip)
            }
        }
    }
}

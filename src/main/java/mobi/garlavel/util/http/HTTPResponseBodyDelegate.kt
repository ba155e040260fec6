package mobi.garlavel.util.http

import okhttp3.ResponseBody

object HTTPResponseBodyDelegate {

    /**
     * Whether the response says how long its body is (a chunked response doesn't: -1).
     */
    @JvmStatic
    fun isHttpResponseContentLengthKnown(body: ResponseBody): Boolean = body.contentLength() >= 0
}

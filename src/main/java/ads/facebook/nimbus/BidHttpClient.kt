/*
 * Sends bid requests over HTTP with OkHttp and reports each outcome to one listener that receives
 * both ad responses and Nimbus errors. install registers the instance as RequestManager's client.
 * sendRequest checks the headers, posts the bid request as JSON and enqueues the call. The
 * response is parsed into an AdResponse tagged with the request's position, and failures are
 * mapped to error codes.
 */
package ads.facebook.nimbus

import android.util.Log
import bidrequest.BidRequest.Companion.toJson
import bidresponse.BidResponse
import com.adsbynimbus.NimbusError
import core.Component
import logging.Logger
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class BidHttpClient(builder: OkHttpClient.Builder = OkHttpClient.Builder()) : RequestManager.Client, Component {
    @JvmField
    val jsonMediaType: MediaType = MediaType.get("application/json; charset=utf-8")
    /**
     * Built once per instance, so every call shares the gzip interceptor.
     */
    @JvmField
    val httpClient: OkHttpClient = builder
        .addInterceptor(GzipRequestInterceptor(jsonMediaType))
        .build()

    override fun <T> sendRequest(request: AdRequest, callback: T) where T : AdResponse.Listener, T : NimbusError.Listener {
        // A header without a value means the SDK has not been set up yet
        val headers = fetchHeaders(request).takeIf { map -> map.values.all { it.isNotEmpty() } } ?: return callback.onError(
            NimbusError(NimbusError.ErrorType.NOT_INITIALIZED, "Nimbus not initialized", null)
        )

        val httpRequest = Request.Builder()
            .k(request.url())
            .headers(Headers.of(headers))
            .h(RequestBody.create(jsonMediaType, request.bidRequest.toJson()))
            .build()

        httpClient.newCall(httpRequest).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // -1 marks a transport failure with no HTTP response, apart from -2 for parse
                // errors and real status codes.
                notifyFailure(-1, e, callback)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val body = response.body()
                    if (response.isSuccessful()&& body != null) {
                        val responseMap = BidResponse.fromJson(body.string())
                        val result = AdResponse(responseMap)
                        result.position = request.position()
                        notifySuccess(result, callback)
                    } else {
                        val code = response.code()
                        // The body text is preferred as the message; the status message is used
                        // only when there is no body.
                        val message = body?.string() ?: response.message()
                        notifyFailure(code, RuntimeException(message), callback)
                    }
                } catch (e: Exception) {
                    Logger.log(Log.ERROR, e.message ?: "Error parsing Nimbus response")
                    notifyFailure(-2, e, callback)
                } finally {
                    // Runs on every path, including after a parse exception.
                    response.close()
                }
            }
        })
    }

    override fun install() {
        RequestManager.setClient(this)
    }
}

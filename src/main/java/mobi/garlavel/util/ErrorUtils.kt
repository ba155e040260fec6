/*
 * Turns a failure into a text the user can read. For an HTTP error, it reads the response's error
 * body and parses it with Gson as RestErrorBody to get the description. Any other throwable, or a
 * body that cannot be parsed, gives the general error string.
 */
package mobi.garlavel.util

import android.content.Context
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.io.IOException

import mobi.garlavel.R
import mobi.garlavel.rest.retrofit.RestErrorBody

import retrofit2.HttpException

@Deprecated(" see mobi.garlavel.rest.RestErrorsConsumer")
@Throws(IOException::class)
fun Throwable.getErrorText(context: Context, gson: Gson): String {
    if (this !is HttpException) {
        return context.getString(R.string.error_webapps_general)
    }
    // Reading the error body can throw IOException, which is declared through @Throws.
    val string: String? = response()?.errorBody()?.string()
    val error: RestErrorBody? = try {
        gson.fromJson(string, RestErrorBody::class.java)
    } catch (e: JsonSyntaxException) {
        null
    }
    // A missing description and an empty one both fall back to the general error string.
    return if (TextUtils.isEmpty(error?.error_description)) {
        context.getString(R.string.error_webapps_general)
    } else {
        error!!.error_description
    }
}

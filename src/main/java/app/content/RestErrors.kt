package app.content

import android.content.Context
import com.google.gson.Gson
import mobi.garlavel.util.getErrorText

/**
 * The text to show for a failed REST call.
 */
object RestErrors {

    /**
     * The server's error description from the error body of an HTTP failure; the general error
     * text for any other failure or a body without a description.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getMessage(e: Throwable, context: Context, gson: Gson): String = e.getErrorText(context, gson)
}

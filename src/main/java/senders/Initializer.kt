package senders

import android.content.Context

/**
 * Gives a sender the application context, once, when the app starts.
 */
fun interface Initializer {
    fun init(context: Context)
}

package mobi.garlavel.messenger2.utils

import android.util.Log

private const val CHAT_LOG_TAG = "Chat"

/**
 * Writes a line of the messenger's debug log: a text, a response or an error.
 */
fun chatLog(message: Any?) {
    if (message is Throwable) {
        Log.d(CHAT_LOG_TAG, message.toString(), message)
    } else {
        Log.d(CHAT_LOG_TAG, message.toString())
    }
}

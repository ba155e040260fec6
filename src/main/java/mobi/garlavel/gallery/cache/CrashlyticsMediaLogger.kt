/*
 * Writes crash-tracker log lines about a failed media download, labelled with a content id and a
 * tag. onEvent records the response source from event extras. onError logs the id, that source and
 * the HTTP result details, but only for an HttpResultException. The source logged is the last one
 * onEvent stored, or UNKNOWN if it never ran.
 */
package mobi.garlavel.gallery.cache

import co.`milavia`.bricks.nets.http.HttpCallResult
import co.`milavia`.bricks.nets.http.HttpResultException

import mobi.garlavel.operation.download.MediaDownloadTask.ResponseSource
import mobi.garlavel.util.crashlytics.CrashesTrackers

class CrashlyticsMediaLogger(private val mContentId: String, private val tag: String) {

    private var responseSource = ResponseSource.UNKNOWN

    private fun logFetchError(result: HttpCallResult<*>?) {
        // The tag is inserted by the string template and the content id through %s.
        CrashesTrackers.log(String.format("Content $tag error with content id %s", mContentId))
        CrashesTrackers.log(String.format("Content $tag source %s", responseSource))
        CrashesTrackers.log("Content prefetcher error")
        // With a null result, only the first three lines are logged.
        if (result != null) {
            CrashesTrackers.log(String.format("Content $tag net error %s", result.toString()))
            // The cause's message is logged only when both the net error and its cause are
            // non-null.
            val netError = result.netError
            if (netError != null) {
                val netErrorCause = netError.cause
                if (netErrorCause != null) {
                    CrashesTrackers.log(String.format("Content $tag error message %s", netErrorCause.message))
                }
            }
        }
    }

    fun onError(throwable: Throwable?) {
        // Any other throwable, including null, is ignored.
        if (throwable is HttpResultException) {
            logFetchError(throwable.httpCallResult)
        }
    }

    fun onEvent(extras: Map<String, Any>) {
        val responseSource = extras["HTTP_SOURCE"]
        // A missing key or a value of another type keeps the previously stored source.
        if (responseSource is ResponseSource) {
            this.responseSource = responseSource
        }
    }

}

/*
 * Wraps a failure with content type and screen for analytics; errorType prefers a wrapped
 * StudioException's type, else the fallback.
 */
package mobi.garlavel.studio.v2.main.exceptions

class StudioAnalyzableException(
    val exception: Throwable,
    val contentType: String,
    val screen: String,
    private val fallbackErrorType: String = "unexpected_error"
) : Throwable() {

    val errorType: String
        get() = (exception as? StudioException)?.errorType ?: fallbackErrorType
}

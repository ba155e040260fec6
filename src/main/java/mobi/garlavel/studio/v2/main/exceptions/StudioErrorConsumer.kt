/*
 * Handles errors from Rx streams on a Studio fragment: each error is first reported to analytics,
 * then either shown as a snackbar or handed to the shared request error consumer. The init block
 * wires that consumer's validation, REST, network and general handlers to this fragment at
 * construction. StudioAnalyzableException wrappers supply content type and screen for analytics
 * and are unwrapped before display, and an AssertionError is unwrapped to its cause. HTTP status
 * and request URL come only from retrofit HttpException.
 */
package mobi.garlavel.studio.v2.main.exceptions

import androidx.fragment.app.Fragment
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.note.controller.NoteController
import io.reactivex.functions.Consumer
import java.io.FileNotFoundException
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.rest.TypicalRestConsumers
import mobi.garlavel.studio.StudioAnalyticsManager
import retrofit2.HttpException

class StudioErrorConsumer @Inject constructor(
    private val fragment: Fragment,
    private val requestErrorConsumer: RequestErrorConsumer,
    private val studioAnalyticsManager: StudioAnalyticsManager
) : Consumer<Throwable> {

    companion object {
        /**
         * Any throwable other than HttpException, null included, gives null.
         */
        fun getCode(t: Throwable?): Int? {
            if (t is HttpException) {
                return t.code()
            }
            return null
        }

        fun getUrl(t: Throwable?): String? {
            if (t is HttpException) {
                // Null when the raw response carries no request or URL.
                return t.response()?.raw()?.request?.url?.toString()
            }
            return null
        }
    }

    /**
     * Read once at construction, so the fragment must already be attached; requireContext throws
     * otherwise, as requireActivity does in init.
     */
    private val generalErrorMessage = fragment.requireContext().getString(R.string.general_error)

    init {
        val activity = fragment.requireActivity()
        requestErrorConsumer.setVerificationErrorConsumer(
            TypicalRestConsumers.validationErrorConsumer(activity)
        )
        requestErrorConsumer.setRestErrorConsumer(
            TypicalRestConsumers.restErrorConsumer(fragment)
        )
        requestErrorConsumer.setNetErrorConsumer(
            TypicalRestConsumers.netErrorConsumer(fragment)
        )
        // Shows the message captured at construction as a snackbar on this fragment.
        requestErrorConsumer.setGeneralErrorConsumer {
            NoteController.snacks().showNotification(
                fragment,
                generalErrorMessage
            )
        }
    }

    /**
     * FileNotFoundException gets a fixed localized text and its own message is ignored; otherwise
     * the throwable's message is used, or the general text when the throwable or its message is
     * null.
     */
    private fun resolveErrorMessage(throwable: Throwable?): String {
        return if (throwable is FileNotFoundException) {
            fragment.requireContext().getString(R.string.studio_file_error)
        } else {
            throwable?.message ?: generalErrorMessage
        }
    }

    /**
     * Wrappers report their own content type, screen and error type, with message, code and URL
     * taken from the nested throwable.
     */
    private fun trackError(t: Throwable?) {
        when (t) {
            is StudioAnalyzableException -> {
                val nestedThrowable = t.exception
                val errorMessage = resolveErrorMessage(nestedThrowable)
                studioAnalyticsManager.trackStudioErrorViewed(
                    t.contentType,
                    t.screen,
                    t.errorType,
                    errorMessage,
                    getCode(nestedThrowable),
                    getUrl(nestedThrowable)
                )
            }
            else -> {
                // Reported as given, with null content type and screen, so an AssertionError here
                // yields a null code and URL rather than its cause's.
                val errorMessage = resolveErrorMessage(t)
                studioAnalyticsManager.trackStudioErrorViewed(
                    null,
                    null,
                    "unexpected_error",
                    errorMessage,
                    getCode(t),
                    getUrl(t)
                )
            }
        }
    }

    override fun accept(t: Throwable?) {
        trackError(t)
        // Unwraps one level, so display decisions use the underlying error; an AssertionError
        // without a cause becomes null.
        val nestedThrowable = when (t) {
            is StudioAnalyzableException -> t.exception
            is AssertionError -> t.cause
            else -> t
        }
        val errorMessage = resolveErrorMessage(nestedThrowable)
        // StudioException and FileNotFoundException stop here with a snackbar and never reach the
        // request consumer or SoftAssert.
        if (nestedThrowable is StudioException || nestedThrowable is FileNotFoundException) {
            NoteController.snacks().showNotification(
                fragment,
                errorMessage
            )
        } else {
            requestErrorConsumer.accept(nestedThrowable)
            // Receives the original t, wrapper included, not the unwrapped throwable.
            SoftAssert.fail(t)
        }
    }
}

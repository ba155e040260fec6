/*
 * Factory methods that each return an RxJava consumer for one kind of request failure, meant to be
 * set on a RequestErrorConsumer. Fragment variants first check that the fragment is added or still
 * has a view, while activity variants act at once. Server errors are shown by their
 * errorDescription, with the general web error string as the fallback.
 */
package mobi.garlavel.rest

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.nets.NetError
import co.`milavia`.bricks.note.controller.NoteController
import io.reactivex.functions.Consumer
import mobi.garlavel.R
import mobi.garlavel.captcha.CaptchaActivity
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.rest.retrofit.RestErrorHelper
import mobi.garlavel.social.auth.AuthActivity

/**
 * The usual handling of failed requests, for a [RequestErrorConsumer]: a missing authorization
 * opens the sign-in screen, a verification request opens the verification page, any other error
 * shows the server's description (or a general message), and a network failure shows the
 * connection message. Fragments that are no longer shown get nothing.
 */
object TypicalRestConsumers {

    /**
     * The verification page receives its url under this extra key, and its result comes back with
     * the request code below.
     */
    private const val EXTRA_URL = "intent.url"
    private const val REQUEST_VERIFICATION = 376

    @JvmStatic
    fun authErrorConsumer(context: Context): Consumer<FunCorpRestError> = Consumer {
        // The new-task flag is added only when the context is not an activity, since Android
        // requires it to start an activity from any other context.
        context.startActivity(AuthActivity.createIntent(context, "response_401").addFlags(newTaskFlags(context)))
    }

    /**
     * Checks isAdded because starting for result through a fragment that is not added throws.
     */
    @JvmStatic
    fun validationErrorConsumer(fragment: Fragment): Consumer<FunCorpRestError> = Consumer { error ->
        if (fragment.isAdded) {
            RestErrorHelper.startVerificationForResult(
                fragment, CaptchaActivity::class.java, EXTRA_URL, RestErrorHelper.getVerificationUrl(error), REQUEST_VERIFICATION
            )
        }
    }

    @JvmStatic
    fun validationErrorConsumer(activity: Activity): Consumer<FunCorpRestError> = Consumer { error ->
        RestErrorHelper.startVerificationForResult(
            activity, CaptchaActivity::class.java, EXTRA_URL, RestErrorHelper.getVerificationUrl(error), REQUEST_VERIFICATION
        )
    }

    @JvmStatic
    fun restErrorConsumer(fragment: Fragment): Consumer<FunCorpRestError> = Consumer { error ->
        if (fragment.view != null) {
            // Having a view implies the fragment is attached, so requireContext does not throw
            // here.
            NoteController.snacks().showNotification(fragment, describe(fragment.requireContext(), error))
        }
    }

    @JvmStatic
    fun restErrorConsumer(activity: Activity): Consumer<FunCorpRestError> = Consumer { error ->
        NoteController.snacks().showNotification(activity, describe(activity, error))
    }

    @JvmStatic
    fun netErrorConsumer(fragment: Fragment): Consumer<NetError> = Consumer {
        if (fragment.view != null) {
            // Fragments whose view is gone are skipped, so no snackbar is attempted without a
            // view.
            NoteController.snacks().showNotification(fragment, R.string.error_connection_general)
        }
    }

    @JvmStatic
    fun netErrorConsumer(activity: Activity): Consumer<NetError> = Consumer {
        NoteController.snacks().showNotification(activity, R.string.error_connection_general)
    }

    /**
     * Example: a null or empty errorDescription gives the general web error text, and any
     * non-empty text is shown as it is.
     */
    private fun describe(context: Context, error: FunCorpRestError): String =
        error.errorDescription?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.error_webapps_general)

    private fun newTaskFlags(context: Context): Int = if (context is Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK
}

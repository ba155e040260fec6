/*
 * Routes errors from the bottom panel and sharing view models into one RequestErrorConsumer, which
 * the constructor sets up with auth, validation, network and REST handlers. attach merges both
 * error streams into a single subscription and detach disposes it, so errors are only handled
 * between those two calls. REST errors with a FORBIDDEN status and a known error code become snack
 * notifications. Every other REST error goes to the standard REST consumer built from the
 * activity.
 */
package mobi.garlavel.gallery_new.error

import android.app.Activity
import androidx.annotation.StringRes
import co.`milavia`.bricks.utils.HttpResponseCode
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery_new.NewGallerySnackViewer
import mobi.garlavel.gallery_new.bottom.viewmodel.BottomPanelViewModel
import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.rest.TypicalRestConsumers
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.rest.retrofit.Captcha
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel

@GalleryScope
class GalleryErrorController @Inject constructor(
	private val gallerySnackViewer: NewGallerySnackViewer,
	private val bottomPanelViewModel: BottomPanelViewModel,
	private val sharingActionsViewModel: SharingActionsViewModel,
	private val restErrorsConsumer: RequestErrorConsumer,
	private val activity: Activity,
	private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) : Controller {

	private var errorsSubscription: Disposable? = null

	/**
	 * The handlers are assigned at construction, before attach can run, so the consumer is fully
	 * configured when the first error arrives.
	 */
	init {
		restErrorsConsumer.authErrorConsumer = TypicalRestConsumers.authErrorConsumer(activity)
		restErrorsConsumer.verificationErrorConsumer = TypicalRestConsumers.validationErrorConsumer(activity)
		restErrorsConsumer.netErrorConsumer = TypicalRestConsumers.netErrorConsumer(activity)
		// Only plain REST errors pass through handleRestError; auth, validation and network errors
		// use the shared consumers built from the activity.
		restErrorsConsumer.restErrorConsumer = Consumer { e -> handleRestError(e) }
	}

	private fun forwardErrorToConsumer(e: Throwable) {
		restErrorsConsumer.accept(e)
	}

	private fun handleRestError(e: FunCorpRestError) {
		if (e.status == HttpResponseCode.FORBIDDEN.code) {
			// Don't handle captcha requests here
			if (Captcha.isCaptchaRequest(e)) {
				// Returning here also skips the generic fallback below, so this controller shows
				// nothing for such errors.
				return
			}
			// A matched code shows a snack message and returns before the fallback; an unmatched
			// code falls through to the generic consumer.
			when (e.error) {
				"you_are_blocked" -> {
					showNotificationRes(R.string.blocked_user_work_smile_alert)
					return
				}
				"forbidden_for_banned" -> {
					showNotificationRes(R.string.error_api_user_banned)
					return
				}
				"entity_abused" -> {
					showNotificationRes(R.string.feed_action_abuse_fails_by_duplicate)
					return
				}
				"forbidden_for_deactivated" -> {
					showNotificationRes(R.string.error_api_user_deleted)
					return
				}
				"profile_pins_to_many_pins_error" -> {
					val messageTemplate = activity.getString(R.string.profile_pins_to_many_pins_error)
					// The configured maxMemes value fills the format argument of the string
					// resource.
					val messageText = String.format(messageTemplate, appFeaturesHelper.pinnedMemesParams.maxMemes)
					showNotificationText(messageText)
					return
				}
			}
		}
		// Reached for non-403 statuses, and for 403 errors whose code is not listed above; a new
		// consumer is built for each error.
		TypicalRestConsumers.restErrorConsumer(activity)
				.accept(e)
	}

	private fun showNotificationRes(@StringRes stringRes: Int) {
		gallerySnackViewer.showNotification(stringRes)
	}

	private fun showNotificationText(text: String) {
		gallerySnackViewer.showNotification(text)
	}


	override fun attach() {
		// The merge lets one Disposable cover both view models, so detach needs to release only
		// this field.
		errorsSubscription = Observable.merge(
			bottomPanelViewModel.getErrorsObservable(),
			sharingActionsViewModel.errorsObservable
		).subscribe { e -> forwardErrorToConsumer(e) }
	}

	override fun detach() {
		errorsSubscription?.dispose()
		// Clearing the field after disposing lets a second detach do nothing and drops the
		// reference.
		errorsSubscription = null
	}
}

/*
 * Sends the wizard's final "setup finished" request and then leaves the activity. handleResult
 * runs the request on an io thread, shows a progress dialog while it runs, and on success clears
 * the setup flag in the shared profile storage before either starting a forwarded intent or
 * setting RESULT_OK, then finishing. The block given to the dialog controller disposes the pending
 * request, and an error only shows a snackbar.
 */
package mobi.garlavel.profile.wizard

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.FragmentManager

import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.safeDispose

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.social.auth.utils.CancelableProgressDialogController
import mobi.garlavel.util.SnackHelper

@ActivityScope
class WizardResultManager @Inject constructor(
    private val activity: Activity,
    private val profileStorage: WizardProfileStorage,
    private val eventsTracker: WizardEventsTracker,
    private val snackHelper: SnackHelper,
    childFragmentManager: FragmentManager
) {

    /**
     * Holds the in-flight request; handleResult disposes any earlier one first, so a repeated call
     * does not leave two requests running.
     */
    private var disposable: Disposable? = null

    /**
     * Built lazily, so the controller exists only once progress is first shown or hidden.
     */
    private val progressDialogController: CancelableProgressDialogController by lazy {
        CancelableProgressDialogController(childFragmentManager) {
            disposable.safeDispose()
            disposable = null
        }
    }

    fun cancel() {
        progressDialogController.hideProgress()
    }

    fun handleResult() {
        disposable.safeDispose()

        disposable = GarlaVelRestRequestRx.Account.setupFinished()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressDialogController.showProgress() }
            .doFinally { progressDialogController.hideProgress() }
            .exSubscribe({
                // Clears needAccountSetup on the stored user and pushes it back to the auth
                // session, or does nothing if no user is loaded.
                profileStorage.finishAccountSetup()

                // on success case we go to next activity, which can be setup by intent
                if (activity.intent.hasExtra("WizardActivity.INTENT_EXTRA")) {
                    val intent =
                        activity.intent.getParcelableExtra<Intent>("WizardActivity.INTENT_EXTRA")!!
                    activity.startActivity(intent)
                } else {
                    activity.setResult(Activity.RESULT_OK)
                }
                eventsTracker.trackWizardCompleted()
                activity.finish()
            }, {
                snackHelper.showNotification(
                    activity,
                    R.string.error_connection_general
                )
            })
    }
}

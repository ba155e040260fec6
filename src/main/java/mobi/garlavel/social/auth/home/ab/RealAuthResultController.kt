/*
 * Ends the auth activity once authentication produces a result code, first sending the user
 * through the profile wizard when WizardCriterion asks for it. attach starts the auth controller's
 * result subscription. It then listens for auth results on the main thread and for the wizard's
 * activity result, and both feed finishWithCallbackParams. detach clears these subscriptions.
 */
package mobi.garlavel.social.auth.home.ab

import android.app.Activity
import android.content.Intent
import co.`milavia`.bricks.rx.RxActivityResultManager
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.profile.wizard.WizardActivity
import mobi.garlavel.profile.wizard.WizardCriterion
import mobi.garlavel.profile.wizard.WizardEventsTracker
import mobi.garlavel.social.auth.AuthActivity
import mobi.garlavel.social.auth.home.AuthController
import mobi.garlavel.social.auth.home.AuthResultManager

class RealAuthResultController @Inject constructor(
    private val activity: Activity,
    private val authResultManager: AuthResultManager,
    private val wizardCriterion: WizardCriterion,
    private val wizardEventsTracker: WizardEventsTracker,
    private val authController: AuthController,
    private val rxActivityResultManager: RxActivityResultManager
) : Controller {

    private val disposables = CompositeDisposable()

    /**
     * On the wizard path the activity stays open; a RESULT_OK from the wizard calls this method
     * again, and isWizardNeedShow is checked anew at that point.
     */
    private fun finishWithCallbackParams(resultCode: Int) {
        if (wizardCriterion.isWizardNeedShow) {
            wizardEventsTracker.trackWizardStarted()
            activity.startActivityForResult(Intent(activity, WizardActivity::class.java), WizardActivity.REQUEST_WIZARD_CODE)
        } else {
            val intent = activity.intent
            // When the launching intent carried a callback bundle, it is copied into the result
            // intent so the caller gets it back along with the code.
            if (intent.hasExtra(AuthActivity.INTENT_CALLBACK_PARAMS)) {
                val callback = intent.getBundleExtra(AuthActivity.INTENT_CALLBACK_PARAMS)!!
                activity.setResult(resultCode, Intent().apply { putExtras(callback) })
            } else {
                activity.setResult(resultCode)
            }
            activity.finish()
        }
    }

    override fun attach() {
        authController.subscribeForResult()
        authResultManager.authResult
            .observeOn(AndroidSchedulers.mainThread())
            .exSubscribe({ result -> finishWithCallbackParams(result) }).addToDisposable(disposables)

        rxActivityResultManager.observeResult(WizardActivity.REQUEST_WIZARD_CODE)
            .filter { r -> r.resultCode == Activity.RESULT_OK }
            .subscribe { r -> finishWithCallbackParams(r.resultCode) }
            .addToDisposable(disposables)
    }

    override fun detach() {
        // clear disposes both subscriptions but keeps the container usable, so attach can
        // subscribe again later.
        disposables.clear()
    }
}

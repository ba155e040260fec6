/*
 * After sign-in from the profile stub, sends the user either into the setup wizard or to the main
 * menu. attach registers the auth controller for results and subscribes to the auth result stream
 * on the main thread. Use attachWithParams when a target menu item is needed, since it stores that
 * item before attaching. Any emitted result, whatever its code, triggers the navigation, and
 * detach disposes the subscription and clears the stored item.
 */
package mobi.garlavel.profile.stub

import android.app.Activity
import android.content.Intent
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import mobi.garlavel.app.Navigator
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.main.NavigationControllerProxy
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.profile.wizard.WizardActivity
import mobi.garlavel.profile.wizard.WizardCriterion
import mobi.garlavel.profile.wizard.WizardEventsTracker
import mobi.garlavel.social.auth.home.AuthController
import mobi.garlavel.social.auth.home.AuthResultManager

class ProfileStubAuthResultController @Inject constructor(private val authResultManager: AuthResultManager,
                                                          private val activity: Activity,
                                                          private val menuNavigationControllerProxy: NavigationControllerProxy,
                                                          private val wizardCriterion: WizardCriterion,
                                                          private val authController: AuthController,
                                                          private val wizardEventsTracker: WizardEventsTracker) : Controller {

    private var authDisposable: Disposable? = null

    private var menuItem: MainMenuItem? = null

    private fun onAuthResult(response: Int) {
        openMenuOrWizard()
    }

    /**
     * The menu intent is built first in every case. The wizard receives it as an extra; otherwise
     * MY_PROFILE is handed to the navigation proxy, and any other item starts it as a new
     * activity.
     */
    private fun openMenuOrWizard() {
        val menuIntent = Navigator.navigateToMenu(activity, menuItem)
        if (wizardCriterion.isWizardNeedShow) {
            wizardEventsTracker.trackWizardStarted()
            val intent = Intent(activity, WizardActivity::class.java)
            intent.putExtra("WizardActivity.INTENT_EXTRA", menuIntent)
            activity.startActivity(intent)
        } else {
            if (menuItem == MainMenuItem.MY_PROFILE) {
                menuNavigationControllerProxy.processStartIntent(menuIntent)
            } else {
                activity.startActivity(menuIntent)
            }
        }
    }

    override fun attach() {
        super.attach()
        authController.subscribeForResult()
        authDisposable = authResultManager.authResult
                .observeOn(AndroidSchedulers.mainThread())
                .exSubscribe(this::onAuthResult)
    }

    fun attachWithParams(menuItem: MainMenuItem?) {
        this.menuItem = menuItem
        attach()
    }

    /**
     * The subscription is disposed before super.detach, and menuItem is cleared so a later plain
     * attach navigates with a null item.
     */
    override fun detach() {
        authDisposable.safeDispose()
        authDisposable = null
        menuItem = null
        super.detach()
    }
}

/*
 * Dagger module for the logout screen that supplies three things: the fragment as its view, an
 * interactor chosen by the screen's auth system, and a presenter built from both. The presenter's
 * view and interactor come from this module's own providers, so they are the same fragment and the
 * interactor picked for that system. All three depend on constructor state, so a new module is
 * needed for each screen and system.
 */
package mobi.garlavel.social.auth.injection.logout

import android.app.Activity
import android.app.Application
import co.`milavia`.auth.logout.ILogoutInteractor
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.bricks.rx.Initializer
import dagger.Module
import dagger.Provides
import javax.inject.Named
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.social.auth.logout.FragmentLogoutView
import mobi.garlavel.social.auth.logout.GarlaVelLogoutController
import mobi.garlavel.social.auth.logout.ILogoutPresenter
import mobi.garlavel.social.auth.logout.ILogoutView
import mobi.garlavel.social.auth.logout.LifecycleLogoutPresenter
import mobi.garlavel.social.auth.logout.email.EmailLogoutInteractor
import mobi.garlavel.social.auth.logout.util.CommonLogoutActions
import mobi.garlavel.util.google.PlayServicesAvailabilityController

/**
 * The logout screen and the auth system it signs out of are fixed at construction. The logout of
 * the app's own session (CommonLogoutActions) runs for every system; the system's own logout
 * comes from the project's logout factories.
 */
@Module
class LogoutModule(
    private val fragmentLogoutView: FragmentLogoutView,
    private val authSystem: AuthSystem
) {

    /**
     * Returns the constructor's fragment, so the ILogoutView injected into provideLogoutPresenter
     * is the same instance whose lifecycle the presenter gets.
     */
    @Provides
    fun provideLogoutView(): ILogoutView = fragmentLogoutView

    /**
     * The Twitter initializer arrives as dagger.Lazy, so it is only created when get() runs in the
     * TWITTER branch; other systems never build it.
     */
    @Provides
    fun provideLogoutInteractor(
        application: Application,
        activity: Activity,
        commonLogoutActions: CommonLogoutActions,
        playServicesAvailabilityController: PlayServicesAvailabilityController,
        @Named("twitter_initializer") twitterInitializer: dagger.Lazy<Initializer>
    ): ILogoutInteractor {
        // The factories are read from the config current at injection time, not cached in the
        // module.
        val logoutInteractors = ConfigProvider.currentConfig.auth.logoutInteractors
        // One logout action is built per call and handed to whichever interactor the branch
        // creates.
        val logoutAction = LogoutGarlaVelFunction(commonLogoutActions)
        // Seven systems are handled; any other AuthSystem value makes injection fail with
        // IllegalArgumentException naming that value.
        return when (authSystem) {
            // E-mail logout uses the local EmailLogoutInteractor instead of a factory from the
            // config.
            AuthSystem.EMAIL -> EmailLogoutInteractor(logoutAction)
            AuthSystem.FACEBOOK -> logoutInteractors.facebookLogoutInteractor(logoutAction)
            AuthSystem.TWITTER -> logoutInteractors.twitterLogoutInteractor(application, twitterInitializer.get(), logoutAction)
            // Google is the only branch that also gets the activity and a function built around
            // the Play Services availability controller.
            AuthSystem.GOOGLE -> logoutInteractors.googleLogoutInteractor(
                activity,
                MakeGpsAvailableFunction(playServicesAvailabilityController),
                logoutAction
            )
            AuthSystem.APPLE -> logoutInteractors.appleLogoutInteractor(logoutAction)
            AuthSystem.ODNOKLASSNIKI -> logoutInteractors.odnoklassnikiLogoutInteractor(application, logoutAction)
            AuthSystem.VK -> logoutInteractors.vkLogoutInteractor(logoutAction)
            else -> throw IllegalArgumentException("Unsupported auth system: $authSystem")
        }
    }

    /**
     * Passing the fragment's lifecycle ties the presenter to that screen; the lifecycle comes
     * straight from the constructor's fragment.
     */
    @Provides
    fun provideLogoutPresenter(
        garlaVelLogoutController: GarlaVelLogoutController,
        logoutView: ILogoutView,
        logoutInteractor: ILogoutInteractor,
        authSessionManager: AuthSessionManager,
        prefs: Prefs
    ): ILogoutPresenter = LifecycleLogoutPresenter(
        garlaVelLogoutController,
        logoutView,
        logoutInteractor,
        authSessionManager,
        prefs,
        fragmentLogoutView.lifecycle
    )
}

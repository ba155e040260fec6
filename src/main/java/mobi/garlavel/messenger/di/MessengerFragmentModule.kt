package mobi.garlavel.messenger.di

import android.app.Activity
import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import androidx.core.os.bundleOf
import javax.inject.Provider
import mobi.garlavel.achievements.phone.AchievementsPhoneRequestActivity
import mobi.garlavel.achievements.phone.AchievementsPhoneRequestNavigator
import mobi.garlavel.achievements.phone.AchievementsPhoneRequestToolbarController
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.items.elements.phone.PhoneRequestStateModel
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger.ui.MessengerNavigator
import mobi.garlavel.messenger.ui.MessengerToolbarHelper
import mobi.garlavel.messenger.ui.registration.phone.navigator.MessengerRegistrationNavigator
import mobi.garlavel.messenger.ui.registration.phone.toolbar.MessengerMessengerRegistrationToolbarController
import mobi.garlavel.messenger.ui.registration.phone.toolbar.MessengerRegistrationToolbarController
import mobi.garlavel.profile.wizard.WizardActivity
import mobi.garlavel.profile.wizard.phone.WizardConfirmScreenFragment

/**
 * The phone registration screens run in three hosts: the messenger activity, the phone
 * verification of the achievements, and the profile wizard's phone page. The host decides where the steps lead and which toolbar
 * carries the action.
 */
@Module
class MessengerFragmentModule {

    @Provides
    @FragmentScope
    fun provideMessengerRegistrationNavigator(
        activity: Activity,
        fragment: Fragment,
        achievementsNavigatorProvider: Provider<AchievementsPhoneRequestNavigator>,
        stateModel: PhoneRequestStateModel,
        rootNavigationController: RootNavigationController,
        messengerNavigator: MessengerNavigator
    ): MessengerRegistrationNavigator {
        if (activity is WizardActivity) {
            // The wizard's phone page: its confirm step opens over the wizard, and a confirmed phone
            // takes the phone page out of the wizard (its PhoneRequestStateModel).
            return object : MessengerRegistrationNavigator {
                override fun openConfirmScreen(phone: String) {
                    rootNavigationController.navigateTo(WizardConfirmScreenFragment.TAG, bundleOf("phoneNumber" to phone))
                }

                override fun goBackAfterPhoneConfirmation(phoneNumber: String?) {
                    stateModel.onVerified()
                    rootNavigationController.exit()
                }
            }
        }
        if (activity !is AchievementsPhoneRequestActivity) {
            return messengerNavigator
        }
        val achievementsNavigator = achievementsNavigatorProvider.get()
        return object : MessengerRegistrationNavigator {
            override fun openConfirmScreen(phone: String) {
                achievementsNavigator.openPhoneConfirming(phone)
            }

            override fun goBackAfterPhoneConfirmation(phoneNumber: String?) {
                // The verified state is stored first, so the screen that asked sees it on return.
                stateModel.onVerified()
                achievementsNavigator.finish()
            }
        }
    }

    @Provides
    @FragmentScope
    fun provideMessengerRegistrationToolbarController(
        activity: Activity,
        fragment: Fragment,
        achievementsToolbarControllerProvider: Provider<AchievementsPhoneRequestToolbarController>,
        toolbarHelper: MessengerToolbarHelper
    ): MessengerRegistrationToolbarController =
        if (activity is AchievementsPhoneRequestActivity) {
            achievementsToolbarControllerProvider.get()
        } else {
            MessengerMessengerRegistrationToolbarController(toolbarHelper)
        }
}

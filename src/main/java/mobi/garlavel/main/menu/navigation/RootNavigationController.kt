package mobi.garlavel.main.menu.navigation

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.github.terrakok.cicerone.androidx.FragmentScreen
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.SupportScreenConverter
import mobi.garlavel.main.menu.navigation.commands.NavigateThroughCommand
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace
import ru.terrakok.cicerone.result.ResultListener

/**
 * Navigation between the screens of one activity, by screen key. The screens are fragments shown in
 * the activity's R.id.root container; a screen key is also the fragment's tag and its back stack
 * entry name. Commands given while the controller is paused are kept and carried out on resume().
 */
@ActivityScope
class RootNavigationController @Inject constructor(
    private val activity: Activity,
    private val router: GarlaVelRouter,
    private val navigatorHolder: NavigatorHolder,
    private val screenConverter: SupportScreenConverter
) {

    private val navigator: Navigator by lazy { RootNavigator(activity as FragmentActivity, R.id.root) }

    /** Starts carrying out commands (from the activity's onResume). */
    fun resume() {
        navigatorHolder.setNavigator(navigator)
    }

    /** Stops carrying out commands; later ones wait for resume() (from the activity's onPause). */
    fun pause() {
        navigatorHolder.removeNavigator()
    }

    fun navigateTo(screenKey: String) {
        navigateTo(screenKey, null)
    }

    /**
     * Opens the screen in place of the current one; back returns to the current one. [data] is a
     * Bundle of arguments or an Intent, as the screen's creator takes it.
     */
    fun navigateTo(screenKey: String, data: Any?) {
        router.navigateTo(createScreen(screenKey, data))
    }

    /**
     * Opens a screen of the app's routers in place of the current one; its fragment is made with the
     * activity's fragment factory when the screen is shown.
     */
    fun navigateTo(screen: FragmentScreen) {
        router.navigateTo(object : SupportAppScreen() {
            override fun getFragment(): Fragment =
                screen.createFragment((activity as FragmentActivity).supportFragmentManager.fragmentFactory)

            override fun getScreenKey(): String = screen.screenKey
        })
    }

    fun navigateToWithReorderingAllowed(screenKey: String, data: Any?) {
        router.navigateToWithReorderingAllowed(createScreen(screenKey, data))
    }

    /** Shows the screen over the current one, which stays below it. */
    fun addScreen(screenKey: String, args: Bundle?, addToBackStack: Boolean) {
        router.addScreen(createScreen(screenKey, args), addToBackStack)
    }

    /** Clears all screens and shows the menu item's screen as the only one. */
    fun newRoot(menuItem: MainMenuItem, data: Any?) {
        newRoot(menuItem.name, data)
    }

    fun newRoot(screenKey: String, data: Any?) {
        router.newRootScreen(createScreen(screenKey, data))
    }

    /** Leaves the current screen; from the last one, leaves the activity. */
    fun exit() {
        router.exit()
    }

    fun removeScreensByKey(screenKey: String) {
        router.removeScreensByKey(true, arrayOf(screenKey))
    }

    fun removeScreensByKey(screenKeys: Array<String>) {
        router.removeScreensByKey(true, screenKeys)
    }

    /**
     * With [popBackStack] the screens' back stack entries are popped; without it only their
     * fragments are removed.
     */
    fun removeScreensByKey(popBackStack: Boolean, vararg screenKeys: String) {
        router.removeScreensByKey(popBackStack, screenKeys)
    }

    /** Passes a result to the listener added for [requestCode]; false when there is none. */
    fun sendResult(requestCode: Int, result: Any): Boolean {
        return router.sendResult(requestCode, result)
    }

    fun addResultListener(requestCode: Int, listener: ResultListener) {
        router.setResultListener(requestCode, listener)
    }

    fun removeResultListener(requestCode: Int) {
        router.removeResultListener(requestCode)
    }

    private fun createScreen(screenKey: String, data: Any?): SupportAppScreen {
        return screenConverter.convert(screenKey, data, activity.intent)
    }

    /**
     * Carries out the commands with fragment transactions in [containerId]. A transaction that
     * opens a screen goes on the back stack under the screen key.
     */
    private class RootNavigator(
        private val activity: FragmentActivity,
        private val containerId: Int
    ) : Navigator {

        private val fragmentManager: FragmentManager
            get() = activity.supportFragmentManager

        override fun applyCommands(commands: Array<out Command>) {
            fragmentManager.executePendingTransactions()
            commands.forEach { applyCommand(it) }
        }

        private fun applyCommand(command: Command) {
            when (command) {
                is Forward -> forward(command.screen, false)
                is GarlaVelRouter.ForwardReorderingAllowed -> forward(command.screen, true)
                is GarlaVelRouter.Add -> add(command.screen, command.addToBackStack)
                is Replace -> replace(command.screen)
                is BackTo -> backTo(command.screen)
                is Back -> back()
                is RemoveByKey -> removeByKey(command.key, command.popBackStack)
                is NavigateThroughCommand -> command.entries.forEach { forward(it.screen, false) }
            }
        }

        private fun forward(screen: Screen, reorderingAllowed: Boolean) {
            val transaction = fragmentManager.beginTransaction()
                .replace(containerId, fragmentOf(screen), screen.screenKey)
                .addToBackStack(screen.screenKey)
            if (reorderingAllowed) {
                transaction.setReorderingAllowed(true)
            }
            transaction.commit()
        }

        private fun add(screen: Screen, addToBackStack: Boolean) {
            val transaction = fragmentManager.beginTransaction()
                .add(containerId, fragmentOf(screen), screen.screenKey)
            if (addToBackStack) {
                transaction.addToBackStack(screen.screenKey)
            }
            transaction.commit()
        }

        private fun replace(screen: Screen) {
            if (fragmentManager.backStackEntryCount > 0) {
                fragmentManager.popBackStackImmediate()
                forward(screen, false)
            } else {
                fragmentManager.beginTransaction()
                    .replace(containerId, fragmentOf(screen), screen.screenKey)
                    .commit()
            }
        }

        private fun backTo(screen: Screen?) {
            if (screen == null) {
                if (fragmentManager.backStackEntryCount > 0) {
                    val first = fragmentManager.getBackStackEntryAt(0)
                    fragmentManager.popBackStackImmediate(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                return
            }
            val key = screen.screenKey
            val hasEntry = (0 until fragmentManager.backStackEntryCount)
                .any { fragmentManager.getBackStackEntryAt(it).name == key }
            if (hasEntry) {
                fragmentManager.popBackStackImmediate(key, 0)
            } else {
                backTo(null)
            }
        }

        private fun back() {
            if (fragmentManager.backStackEntryCount > 0) {
                fragmentManager.popBackStackImmediate()
                // The screen the activity was started for has nothing below it: leaving it leaves the activity.
                if (fragmentManager.findFragmentById(containerId) == null) activity.finish()
            } else {
                activity.finish()
            }
        }

        private fun removeByKey(key: String, popBackStack: Boolean) {
            if (popBackStack) {
                val hasEntry = (0 until fragmentManager.backStackEntryCount)
                    .any { fragmentManager.getBackStackEntryAt(it).name == key }
                if (hasEntry) {
                    fragmentManager.popBackStackImmediate(key, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    return
                }
            }
            val fragment = fragmentManager.findFragmentByTag(key) ?: return
            fragmentManager.beginTransaction()
                .remove(fragment)
                .commitNowAllowingStateLoss()
        }

        private fun fragmentOf(screen: Screen) =
            (screen as SupportAppScreen).fragment
                ?: throw IllegalArgumentException("Screen ${screen.screenKey} has no fragment")
    }
}

/*
 * Combines many flow navigators into one object and owns the activity's fragment navigator and
 * router. Each navigator interface's members are forwarded to its injected delegate through Kotlin
 * class delegation. Navigation calls go to AppRouter, and they reach the screen only while
 * attachNavigator has bound the fragment navigator to the NavigatorHolder. removeNavigator undoes
 * that binding.
 */
package app.navigation

import androidx.appcompat.app.AppCompatActivity
import animators.FadeAnimator
import animators.SlideAnimator
import app.navigation2.AuthFlowListener
import app.navigation2.ChatFlowListener
import app.navigation2.CommentsNavigator
import app.navigation2.CounterFlowListener
import app.navigation2.ExploreNavigator
import app.navigation2.FeedNavigator
import app.navigation2.GalleryNavigator
import app.navigation2.MenuNavigator
import app.navigation2.OnboardingNavigator
import app.navigation2.ProfileFlowListener
import app.navigation2.ReportFlowListener
import app.navigation2.StudioFlowListener
import com.gnext.x.R
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Screen
import utils.lazyValue

class MainCoordinator(
        private val activity: AppCompatActivity,
        private val router: AppRouter,
        private val navigatorHolder: NavigatorHolder,
        exploreCoordinator: ExploreNavigator,
        profileCoordinator: ProfileFlowListener,
        mapCoordinator: FeedNavigator,
        commentsCoordinator: CommentsNavigator,
        monoGalleryCoordinator: GalleryNavigator,
        userListCoordinator: CounterFlowListener,
        banCoordinator: ReportFlowListener,
        chatCoordinator: ChatFlowListener,
        studioCoordinator: StudioFlowListener,
        onboardingCoordinator: OnboardingNavigator,
        authCoordinator: AuthFlowListener,
        menuCoordinator: MenuNavigator
) : ExploreNavigator by exploreCoordinator,
        ProfileFlowListener by profileCoordinator,
        FeedNavigator by mapCoordinator,
        CommentsNavigator by commentsCoordinator,
        GalleryNavigator by monoGalleryCoordinator,
        CounterFlowListener by userListCoordinator,
        ReportFlowListener by banCoordinator,
        ChatFlowListener by chatCoordinator,
        StudioFlowListener by studioCoordinator,
        OnboardingNavigator by onboardingCoordinator,
        AuthFlowListener by authCoordinator,
        MenuNavigator by menuCoordinator {

    companion object {
        /**
         * The navigator targets the R.id.root container, and SlideAnimator is tried before
         * FadeAnimator when a transition is chosen.
         */
        private fun createFragmentNavigator(mainCoordinator: MainCoordinator): AppFragmentNavigator =
                AppFragmentNavigator(
                        mainCoordinator.activity,
                        R.id.root,
                        listOf(*arrayOf(SlideAnimator(), FadeAnimator())))
    }

    private val navigatorLazy = lazyValue { createFragmentNavigator(this) }


    fun getNavigator(): AppFragmentNavigator {
        return navigatorLazy.value
    }

    fun attachNavigator() {
        // The navigator is bound first and then synced, so its localStackCopy matches the back
        // stack entries already held by the fragment manager.
        navigatorHolder.setNavigator(getNavigator())
        getNavigator().syncStack()
    }

    fun removeNavigator() {
        navigatorHolder.removeNavigator()
    }

    //region > AppRouter
    fun navigateTo(screen: Screen) {
        router.navigateTo(screen)
    }

    fun replaceScreen(screen: Screen) {
        router.replaceScreen(screen)
    }

    fun backSeveral(times: Int) {
        // For example, 3 sends three Back commands in one batch, and 0 sends none.
        router.backTimes(times)
    }

    fun exit() {
        router.exit()
    }

    fun backToScreens(vararg screenKeys: String) {
        // Always pops one back stack entry for each key.
        backToScreenKeys(true, *screenKeys)
    }

    fun backToScreenKeys(popBackStack: Boolean, vararg screenKeys: String) {
        // Each key becomes its own BackToKey command, in order; for keys A and B, A's fragment is
        // removed before B's.
        for (screenKey in screenKeys) {
            router.backToKey(screenKey, popBackStack)
        }
    }

    fun setResult(resultCode: String, result: Any) {
        // Passed to the router's result delivery under resultCode.
        router.sendResult(resultCode, result)
    }
    //endregion
}

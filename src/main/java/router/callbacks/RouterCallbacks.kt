/*
 * Wraps a ScreenRouter. handleBack runs the registered callback instead of exiting when one is
 * set, while goBack always exits. Passing null to setBackCallback brings back the default exit.
 */
package router.callbacks

import routing.ScreenRouter
import screens.AnalyticsTracker

class RouterCallbacks(private val router: ScreenRouter) {
    private var onBackCallback: (() -> Unit)? = null

    fun goBack() = router.exit()

    fun handleBack() {
        val callback = onBackCallback
        if (callback != null)
            callback.invoke()
        else
            router.exit()
    }

    fun openDefaultScreen() = router.replaceRoot(AnalyticsTracker.defaultScreen())

    fun setBackCallback(callback: (() -> Unit)?) {
        onBackCallback = callback
    }

    fun openMenuScreen() = router.navigateTo(AnalyticsTracker.menuScreen())
}

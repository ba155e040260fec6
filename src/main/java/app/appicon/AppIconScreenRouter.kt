/*
 * Wraps Router navigation for the app icon screen and posts a chosen AppIcon as a result to the
 * parent navigation fragment.
 */
package app.appicon

import androidx.fragment.app.Fragment
import co.telralio.appiconchanger.AppIcon
import config.AdConfig
import mobi.garlavel.navigation.NavigationFragment
import routing.Router

class AppIconScreenRouter(
    private val router: Router,
    private val fragment: Fragment
) {
    fun goBack() = router.goBack()

    fun sendResult(appIcon: AppIcon) {
        (fragment.parentFragment as? NavigationFragment)?.navigationConfig?.putResult(
            "app_icon_changer_screen_result_key",
            appIcon
        )
    }

    fun openIconScreen() {
        router.openScreen(AdConfig.appIconScreen())
    }
}

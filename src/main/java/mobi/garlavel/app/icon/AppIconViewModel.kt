package mobi.garlavel.app.icon

import android.content.Context
import android.os.Build
import javax.inject.Inject
import mobi.garlavel.app.icon.managers.AppIconManager
import mobi.garlavel.app.icon.managers.AppIconOnBoardingManager

/**
 * What the app icon onboarding needs to decide: whether to show it at all, and whether the system
 * shows its own confirmation for a pinned icon (then the app shows none of its own).
 */
class AppIconViewModel @Inject constructor(
    private val context: Context,
    private val appIconManager: AppIconManager,
    private val appIconOnBoardingManager: AppIconOnBoardingManager
) {

    fun shouldShowOnBoarding(): Boolean = appIconOnBoardingManager.shouldShowOnBoarding()

    /**
     * From Android 8 the launcher asks the user itself before pinning an icon.
     */
    fun isSystemUIProvided(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && appIconManager.canPlaceIcon()
}

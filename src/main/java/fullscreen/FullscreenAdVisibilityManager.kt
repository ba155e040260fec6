package fullscreen

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Whether a full-screen ad is on screen now, for the screens that must not show their own ads over
 * it.
 */
@Singleton
class FullscreenAdVisibilityManager @Inject constructor() {
    @Volatile
    var isFullscreenAdOpened: Boolean = false
}

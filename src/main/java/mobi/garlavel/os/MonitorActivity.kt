package mobi.garlavel.os

import co.`milavia`.bricks.extras.activity.BaseActivity

/**
 * Activity that can tell whether a popup blocks its screen, so nothing else is shown over it.
 */
abstract class MonitorActivity : BaseActivity() {

    /**
     * Whether a popup the user must deal with covers the screen. None by default.
     */
    open fun hasBlockingPopup(): Boolean = false
}

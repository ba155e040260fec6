package ban

/**
 * The ban popup of an activity, as the activity itself sees it.
 */
interface BanPopupController {

    /**
     * Shows again, after the activity was recreated, the popup that was showing before.
     */
    fun onRestoreState()

    fun isPopupShowing(): Boolean
}

package mobi.garlavel.arch.view

/**
 * Presenter of a popup shown over the screen content; the top padding keeps it below the toolbar.
 */
interface PopupPresenter : Presenter {
    fun updateNotificationPadding(popupTopPadding: Float)
}

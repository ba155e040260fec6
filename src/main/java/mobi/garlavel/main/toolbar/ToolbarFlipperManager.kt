package mobi.garlavel.main.toolbar

/**
 * The menu toolbar of the main screen as a screen sees it: the toolbar flips between the main
 * title and a secondary title (a screen's own, such as a profile's nick), and can fade.
 */
interface ToolbarFlipperManager {

    fun setSecondaryTitle(title: String?)

    fun setToolbarAlpha(toolbarAlpha: Float)

    fun showTitleIcons(show: Boolean)

    fun twistToMainTitle()

    fun twistToSecondaryTitle()
}

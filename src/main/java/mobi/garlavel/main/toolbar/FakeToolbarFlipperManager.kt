package mobi.garlavel.main.toolbar

/**
 * The flipper of activities without the menu toolbar: every call does nothing.
 */
class FakeToolbarFlipperManager : ToolbarFlipperManager {

    override fun setSecondaryTitle(title: String?) {}

    override fun setToolbarAlpha(toolbarAlpha: Float) {}

    override fun showTitleIcons(show: Boolean) {}

    override fun twistToMainTitle() {}

    override fun twistToSecondaryTitle() {}
}

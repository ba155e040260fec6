package mobi.garlavel.main.toolbar

/**
 * What the toolbar's navigation does: open the main menu, go back, or nothing (no navigation
 * button).
 */
enum class ToolbarState {
    MENU,
    BACK,
    NONE
}

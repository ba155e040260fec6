package toolbar

/**
 * What the toolbar's navigation button does: go back, or open the main menu.
 */
enum class NavigationType {
    BACK,
    MENU
}

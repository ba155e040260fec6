package mobi.garlavel.main.menu

/**
 * Where the main menu is: hidden, shown, or animating between the two.
 */
enum class MenuState {
    HIDDEN,
    SHOWN,
    IN_PROCESS
}

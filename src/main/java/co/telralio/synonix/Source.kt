package co.telralio.synonix

/**
 * The place the "my premium" screen was opened from.
 */
enum class Source {
    MENU,
    SETTINGS,
    PAYWALL
}

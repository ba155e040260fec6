package co.telralio.paywall

/**
 * The place the paywall was opened from; it travels in the paywall screen's arguments under
 * "source".
 */
enum class Source {
    MENU,
    FEED,
    PROFILE,
    SETTINGS,
    USER_PROFILE,
    ELEMENT,
    AD_REPORT,
    HIDE_AD_BANNER
}

package co.telralio.featuresinfo

/**
 * The place the premium features info dialog was opened from; it travels in the dialog's
 * arguments under "source".
 */
enum class Source {
    PROFILE,
    USER_PROFILE,
    AD_REPORT,
    HIDE_AD_BANNER
}

package interstitial

/**
 * The user action an interstitial is shown after.
 */
enum class ActionType {
    InDepth,
    Repub,
    Save,
    AppLeft,
    Share,
    ShareLink,
}

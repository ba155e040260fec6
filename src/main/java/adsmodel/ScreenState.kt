package adsmodel

/**
 * State of the screen that hosts the ads; [Default] until the screen reports otherwise.
 */
sealed class ScreenState {
    object Default : ScreenState()
    object Visible : ScreenState()
    object Hidden : ScreenState()
}

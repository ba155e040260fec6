/*
 * Action carrying whether a fullscreen video ad is currently shown.
 */
package mobi.garlavel.analytics.appleft

data class FullscreenVideoAdShowed(val showed: Boolean) : Action()

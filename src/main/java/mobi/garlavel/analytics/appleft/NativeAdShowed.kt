/*
 * Action carrying whether a native ad is currently shown.
 */
package mobi.garlavel.analytics.appleft

data class NativeAdShowed(val showed: Boolean) : Action()

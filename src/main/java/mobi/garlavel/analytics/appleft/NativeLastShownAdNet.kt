/*
 * Action carrying the nullable lastShownAdNet value for native ads.
 */
package mobi.garlavel.analytics.appleft

data class NativeLastShownAdNet(val lastShownAdNet: String?) : Action()

/*
 * Passes choices made in the ads debug panel to registered listeners, with one notify method per
 * kind of choice. Each method calls the matching callback on every listener in subscription order,
 * and as a singleton the notifier keeps one listener set for all modules.
 */
package mobi.garlavel.debugpanel.ads

import co.`milavia`.bricks.ads.util.init.lazy.FacebookNativeAdType
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tells the ads debug panel modules which ad id (or facebook ad type) was chosen in the panel,
 * so each module can follow the choice.
 */
@Singleton
class AdsIdChoiceNotifier @Inject constructor() {

    /**
     * Because this is a set, a listener subscribed twice still gets each event once; the linked
     * set keeps subscription order.
     */
    private val listeners = LinkedHashSet<AdsIdChoiceListener>()

    fun subscribe(listener: AdsIdChoiceListener) {
        listeners.add(listener)
    }

    fun unsubscribe(listener: AdsIdChoiceListener) {
        listeners.remove(listener)
    }

    fun notifyBannerIdChanged(id: MopubNamedId) {
        // The loop runs over a copy, so a listener may unsubscribe during its callback without
        // breaking the loop.
        listeners.toList().forEach { it.onBannerIdChanged(id) }
    }

    fun notifyNativeIdChanged(id: MopubNamedId) {
        listeners.toList().forEach { it.onNativeIdChanged(id) }
    }

    fun notifyNativeCommentsIdChanged(id: MopubNamedId) {
        listeners.toList().forEach { it.onNativeCommentsIdChanged(id) }
    }

    fun notifyFacebookTypeChanged(featureName: String, facebookNativeAdType: FacebookNativeAdType) {
        listeners.toList().forEach { it.onFacebookTypeChanged(featureName, facebookNativeAdType) }
    }

    interface AdsIdChoiceListener {

        fun onBannerIdChanged(id: MopubNamedId)

        fun onNativeIdChanged(id: MopubNamedId)

        fun onNativeCommentsIdChanged(id: MopubNamedId) {
        }

        fun onFacebookTypeChanged(featureName: String, facebookNativeAdType: FacebookNativeAdType) {
        }
    }
}

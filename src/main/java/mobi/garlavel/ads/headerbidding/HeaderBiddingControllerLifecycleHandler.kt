/*
 * Ties header bidding wiring to an Android lifecycle owner. On resume the features listener is
 * attached and the shared bidding listener is registered with the banner controller. On pause both
 * steps are undone. The create, start and stop callbacks only forward to the defaults. On destroy
 * the handler removes itself from the owner's lifecycle.
 */
package mobi.garlavel.ads.headerbidding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import co.`milavia`.bricks.ads.headerbidding.controllers.IBannerHeaderBiddingController
import co.`milavia`.bricks.ads.headerbidding.listeners.HeaderBiddingListener
import co.`milavia`.bricks.ads.headerbidding.listeners.IHeaderBiddingFeaturesListener

class HeaderBiddingControllerLifecycleHandler(
    private val headerBiddingFeaturesListener: IHeaderBiddingFeaturesListener,
    private val bannerHeaderBiddingController: IBannerHeaderBiddingController,
    private val headerBiddingListener: HeaderBiddingListener
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    /**
     * Runs on every return to the foreground, so attach and register repeat after each pause and
     * stay balanced with onPause.
     */
    override fun onResume(owner: LifecycleOwner) {
        headerBiddingFeaturesListener.attach()
        bannerHeaderBiddingController.registerListener(headerBiddingListener)
    }

    override fun onPause(owner: LifecycleOwner) {
        headerBiddingFeaturesListener.detach()
        bannerHeaderBiddingController.unregisterListener(headerBiddingListener)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Unsubscribes this observer so the destroyed owner's lifecycle no longer holds or calls
        // it.
        owner.lifecycle.removeObserver(this)
    }
}

package co.`milavia`.bricks.ads

import android.content.Context
import co.`milavia`.bricks.ads.headerbidding.cache.BidResponseController
import co.`milavia`.bricks.ads.headerbidding.controllers.INativeHeaderBiddingController
import co.`milavia`.bricks.ads.manager.BidResponseManagerEventListener
import co.`milavia`.bricks.rx.Initializer
import com.mopub.nativeads.AdRendererRegistry
import com.mopub.nativeads.MoPubAdRenderer
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.events.NativeAdEventsListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The native ad manager of one MoPub ad unit: the renderers that draw its ads, header bidding for
 * its requests and the listeners of its ad events. Requests wait for the ad SDKs to be
 * initialized.
 */
class NativeAdManager(
    private val context: Context,
    mopubId: String,
    val adExtraData: AdExtraData,
    private val initializer: Initializer,
    private val nativeHeaderBiddingController: INativeHeaderBiddingController,
    val userDataProvider: IUserDataProvider,
    val moPubPositioning: MoPubNativeAdPositioning.MoPubServerPositioning,
    private val bidResponseController: BidResponseController
) : NativeAdManagerBase(mopubId) {

    private val adRendererRegistry = AdRendererRegistry()

    /**
     * Tells header bidding that its bid lost whenever the waterfall is served by another network.
     */
    private val bidResponseListener: NativeAdEventsListener =
        BidResponseManagerEventListener(nativeHeaderBiddingController)

    private var initDisposable: Disposable? = null

    var isStarted: Boolean = false
        private set

    init {
        addEventsListener(bidResponseListener)
    }

    fun registerAdRenderer(renderer: MoPubAdRenderer<*>) {
        adRendererRegistry.registerAdRenderer(renderer)
    }

    val adRendererCount: Int
        get() = adRendererRegistry.adRendererCount

    /**
     * Attaches header bidding once the SDKs are initialized; until then nothing is requested.
     */
    fun start() {
        if (isStarted) return
        isStarted = true
        initDisposable = initializer.runInitialization()
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ nativeHeaderBiddingController.attach() }, { isStarted = false })
    }

    fun stop() {
        initDisposable?.dispose()
        initDisposable = null
        if (isStarted) {
            nativeHeaderBiddingController.detach()
            isStarted = false
        }
    }

    override fun destroy() {
        stop()
        removeEventsListener(bidResponseListener)
        super.destroy()
    }
}

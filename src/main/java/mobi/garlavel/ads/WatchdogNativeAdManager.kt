/*
 * Turns native ad display and interaction into actions for AppLeftStateMachine. onAdAttached and
 * onAdDetached are meant to be called in pairs for the same view: they add or remove one shared
 * touch listener and dispatch shown true or false. SDK click and impression events dispatch their
 * own actions, and each impression also stores the last network and tier in an AutoOpenData. The
 * touch listener only watches gestures and never consumes a touch.
 */
package mobi.garlavel.ads

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.mopub.mobileads.events.AdCreativeIdBundle
import com.mopub.nativeads.CustomEventNative
import com.mopub.nativeads.events.NativeAdEventsListener
import com.mopub.nativeads.events.NativeAdType
import com.mopub.nativeads.garlavel.NativeErrorInfo
import app.lanmelia.AutoOpenData
import javax.inject.Inject
import mobi.garlavel.analytics.appleft.Action
import mobi.garlavel.analytics.appleft.AppLeftStateMachine
import mobi.garlavel.view.FrameLayoutEx

class WatchdogNativeAdManager @Inject constructor(
    context: Context,
    private val appLeftStateMachine: AppLeftStateMachine
) : NativeAdEventsListener {

    /**
     * Each impression overwrites the last shown network and tier held here.
     */
    private val adAutoOpenData = AutoOpenData()

    /**
     * One instance is shared by every attach and detach, so removal finds the same reference that
     * was added.
     */
    private val touchListener: View.OnTouchListener = AdTouchListener(context, appLeftStateMachine)

    /**
     * Views that are null or not a FrameLayoutEx are ignored, and no listener is added.
     */
    fun attachAdClickListener(adView: ViewGroup?) {
        (adView as? FrameLayoutEx)?.addOnInterceptTouchListener(touchListener)
    }

    fun detachAdClickListener(adView: ViewGroup?) {
        (adView as? FrameLayoutEx)?.removeOnInterceptTouchListener(touchListener)
    }

    /**
     * The shown action is dispatched even when the view could not take the touch listener.
     */
    fun onAdAttached(adView: ViewGroup?) {
        attachAdClickListener(adView)
        appLeftStateMachine.dispatchAction(Action.createNativeAdShowedAction(true))
    }

    fun onAdDetached(adView: ViewGroup?) {
        detachAdClickListener(adView)
        appLeftStateMachine.dispatchAction(Action.createNativeAdShowedAction(false))
    }

    /**
     * This override and the ones down to onNativeAdNetworkTimed only call the interface defaults;
     * only click and impression add behavior.
     */
    override fun onNativeAdCleared() {
        super.onNativeAdCleared()
    }

    override fun onNativeAdLoaded(
        customEventNative: CustomEventNative?,
        nativeAdType: NativeAdType,
        tierName: String
    ) {
        super.onNativeAdLoaded(customEventNative, nativeAdType, tierName)
    }

    override fun onNativeAdRequested() {
        super.onNativeAdRequested()
    }

    override fun onNativeAdFailed(nativeErrorInfo: NativeErrorInfo?) {
        super.onNativeAdFailed(nativeErrorInfo)
    }

    override fun onNativeAdNetworkRequested(
        customEventNative: CustomEventNative?,
        nativeAdType: NativeAdType?,
        tierName: String?
    ) {
        super.onNativeAdNetworkRequested(customEventNative, nativeAdType, tierName)
    }

    override fun onNativeAdNetworkFailed(
        customEventNative: CustomEventNative?,
        nativeAdType: NativeAdType?,
        tierName: String?,
        nativeErrorInfo: NativeErrorInfo?
    ) {
        super.onNativeAdNetworkFailed(customEventNative, nativeAdType, tierName, nativeErrorInfo)
    }

    override fun onNativeAdNetworkTimed(
        customEventNative: CustomEventNative?,
        nativeAdType: NativeAdType?,
        tierName: String?
    ) {
        super.onNativeAdNetworkTimed(customEventNative, nativeAdType, tierName)
    }

    override fun onNativeAdClicked(
        eventNative: CustomEventNative?,
        adType: NativeAdType,
        tierName: String
    ) {
        // Sends the same click action that the touch listener sends on a single tap.
        appLeftStateMachine.dispatchAction(Action.createNativeAdClickedAction())
    }

    override fun onNativeAdImpressed(
        eventNative: CustomEventNative,
        adType: NativeAdType,
        tierName: String,
        adCreativeIdBundle: AdCreativeIdBundle?
    ) {
        // adType's string form is used both as the network name in the action and as the stored
        // last-shown network.
        appLeftStateMachine.dispatchAction(Action.createNativeLastShownAdNetAction(adType.toString()))
        with(adAutoOpenData) {
            setLastShownAdNet(adType.toString())
            setLastShownTier(tierName)
        }
    }

    private class AdTouchListener(
        context: Context,
        appLeftStateMachine: AppLeftStateMachine
    ) : View.OnTouchListener {

        private val gestureDetector: GestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {

                // A long press on the ad dispatches its own action, separate from the click
                // action.
                override fun onLongPress(e: MotionEvent) {
                    super.onLongPress(e)
                    appLeftStateMachine.dispatchAction(Action.createNativeAdLongPressAction())
                }

                // The returned value has no effect, because onTouch ignores the detector's result.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    appLeftStateMachine.dispatchAction(Action.createNativeAdClickedAction())
                    return super.onSingleTapUp(e)
                }
            })

        /**
         * Every event is fed to the gesture detector, but returning false reports the touch as
         * unhandled so the ad view still receives it.
         */
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            gestureDetector.onTouchEvent(motionEvent)
            return false
        }

    }
}

package app.lanmelia

import adcore.AdCreativeIdBundle
import adcore.AdEventListener
import co.`milavia`.bricks.ads.AdType
import adcore.NativeAdEvent
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.leave.AdCommandSink
import app.leave.AdCommands
import mobi.garlavel.view.FrameLayoutEx

/**
 * Forwards ad events and touch gestures on ad views to the "app left" state machine.
 *
 * **Touch gestures:**
 * - Single tap up
 * - Long press
 *
 * **Ad events:**
 * - Ad clicked
 * - Ad shown
 */
public class AdTouchGestureHandler(
    context: Context,
    private val appLeftStateMachine: AdCommandSink,
) : AdEventListener {

    /**
     * Holds only the most recent shown ad. Each onAdShown overwrites both fields.
     */
    private val autoOpenData = AutoOpenData()

    /**
     * Touch listener attached to ad views
     */
    private val touchListener = GestureTouchListener(context, appLeftStateMachine)

    override fun onAdClicked(eventNative: NativeAdEvent?, adType: AdType, tierName: String) {
        appLeftStateMachine.send(AdCommands.adClicked())
    }

    override fun onAdShown(
        eventNative: NativeAdEvent,
        adType: AdType,
        tierName: String,
        adCreativeIdBundle: AdCreativeIdBundle?,
    ) {
        // The same adType string is sent and stored as the last shown network.
        appLeftStateMachine.send(AdCommands.adShown(adType.toString()))
        autoOpenData.setLastShownAdNet(adType.toString())
        autoOpenData.setLastShownTier(tierName)
    }

    /**
     * Attaches touch listener to the given ad view container.
     *
     * @param adView container view for which to track touch gestures
     */
    public fun attachTouchListener(adView: ViewGroup?) {
        // Only FrameLayoutEx accepts touch listeners. Null and other view types are ignored
        // without error.
        if (adView is FrameLayoutEx) {
            adView.addTouchListener(touchListener)
        }
    }

    /**
     * Detaches touch listener from the given ad view container.
     *
     * @param adView container view from which to remove touch listener
     */
    public fun detachTouchListener(adView: ViewGroup?) {
        if (adView is FrameLayoutEx) {
            adView.removeTouchListener(touchListener)
        }
    }

    /**
     * Starts tracking touch gestures on the given ad view.
     *
     * @param adView container view for which to track touch gestures
     */
    public fun startTouchTracking(adView: ViewGroup?) {
        // The touch-tracking command is sent even if the view could not take the listener.
        attachTouchListener(adView)
        appLeftStateMachine.send(AdCommands.setTouchTracking(true))
    }

    /**
     * Stops tracking touch gestures on the given ad view.
     *
     * @param adView container view from which to remove touch listener
     */
    public fun stopTouchTracking(adView: ViewGroup?) {
        // The listener is removed before tracking is turned off. The command is sent regardless of
        // the view type.
        detachTouchListener(adView)
        appLeftStateMachine.send(AdCommands.setTouchTracking(false))
    }

    /**
     * Touch gesture listener that detects tap and long press gestures.
     *
     * @param context context for the gesture detector
     * @param controller controller for managing "app left" state
     */
    private class GestureTouchListener(
        context: Context,
        controller: AdCommandSink,
    ) : View.OnTouchListener {

        /**
         * One detector serves every view this listener is attached to.
         */
        private val mGestureDetector =
            GestureDetector(context, GestureTapListener(controller))

        @Suppress("ClickableViewAccessibility")
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            mGestureDetector.onTouchEvent(motionEvent)
            // Returning false leaves the event unconsumed, so the ad view still receives it and
            // handles its own clicks.
            return false
        }

        /**
         * Gesture tap listener that handles different gesture types.
         *
         * @param appLeftStateMachine controller for managing "app left" state
         */
        private class GestureTapListener(private val appLeftStateMachine: AdCommandSink) :
            GestureDetector.SimpleOnGestureListener() {

            /**
             * A long press sends its own command, distinct from a click.
             */
            override fun onLongPress(e: MotionEvent) {
                super.onLongPress(e)
                appLeftStateMachine.send(AdCommands.longPress())
            }

            /**
             * A single tap sends the same adClicked command as an SDK-reported click.
             */
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                appLeftStateMachine.send(AdCommands.adClicked())
                return super.onSingleTapUp(e)
            }
        }
    }
}

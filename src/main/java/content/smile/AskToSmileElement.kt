/*
 * A feed element that asks the viewer to smile. It picks a vertical or regular layout from the
 * vertical-feed flag. On bindView it wraps the view in a view holder used as the retry handler,
 * puts the shared smile drawable on the Lottie animation view and decorates the view. release()
 * tears these down before calling the base release. A shown event is reported each time the
 * element becomes visible.
 */
package content.smile

import android.view.View
import androidx.fragment.app.FragmentActivity
import animation.SmileAnimationController
import app.analytics.AnalyticsEventReporter
import app.gallery.GalleryViewItemEventListener
import com.airbnb.lottie.LottieAnimationView
import com.gnext.x.R
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import decoration.ElementItemDecorator
import elements.BaseElement
import graphics.SmileDrawable
import viewholder.BaseViewHolder
import mobi.garlavel.gallery_new.NewGalleryFragment
import retry.RetryHandler
import smiles.SmileResourcesProvider

/**
 * Ask to smile element displays suggestions for viewer to smile new content.
 */

class AskToSmileElement(
        activity: FragmentActivity,
        galleryViewItemEventListener: GalleryViewItemEventListener,
        galleryFragment: NewGalleryFragment,
        private val innerEventsTracker: AnalyticsEventReporter,
        smileResourcesProvider: SmileResourcesProvider,
        private val elementItemDecorator: ElementItemDecorator,
        private val verticalFeedCriterion: VerticalFeedCriterion
): BaseElement(galleryViewItemEventListener,galleryFragment,activity) {


    /**
     * Built once per element, so every controller created by a later bindView gets the same
     * drawable instance.
     */
    private val smileDrawable = SmileDrawable(smileResourcesProvider.getSmileResources(),Int.MAX_VALUE)
    private var animationController: SmileAnimationController? = null
    private var retryHandler: RetryHandler? = null

    override fun getLayoutId(): Int {
        return if (verticalFeedCriterion.isVerticalFeedEnabled())
            R.layout.view_element_ask_to_smile_vertical
        else
            R.layout.view_element_ask_to_smile
    }


    override fun release() {
        animationController?.release()
        retryHandler?.dispose()
        // Nulling the handler means a second release, or a release before any bindView, skips
        // dispose.
        retryHandler = null
        super.release()
    }

    override fun bindView(convertView: View) {
        super.bindView(convertView)
        retryHandler = BaseViewHolder(convertView)

        animationController = SmileAnimationController(convertView.findViewById<LottieAnimationView>(R.id.elementAskToSmileAnimation)).apply {
            setDrawable(smileDrawable)
        }
        elementItemDecorator.decorate(convertView)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        // Only visible=true is reported, and repeated true calls each send another event.
        if(visible) innerEventsTracker.trackAskToSmileShown()
    }
}

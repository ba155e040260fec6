/*
 * Shows the ask-to-smile gallery item, which plays a Lottie animation and tracks an event each
 * time the item appears. Attach builds the view holder and an overlay animator around the layout's
 * animation view and starts the animation. Detach destroys the animator and unbinds the holder.
 * Both fields are lateinit and set only in attach, so detach must follow an attach or it throws
 * UninitializedPropertyAccessException. The swipe-next hint is shown only while tap-instead-swipe
 * is disabled.
 */
package mobi.garlavel.gallery.items.elements.smile

import android.view.View
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.holder.ViewHolder
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.GalleryViewItemEventListener
import mobi.garlavel.gallery.items.controllers.GalleryItemViewController
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.gallery.smile.SmileResourcesProvider
import mobi.garlavel.util.animation.lottie.LottieAnimation
import mobi.garlavel.util.animation.lottie.LottieOverlayAnimator

class ElementAskToSmileViewController @Inject constructor(
    activity: FragmentActivity,
    galleryViewItemEventListener: GalleryViewItemEventListener,
    galleryFragment: GalleryFragment,
    private val innerEventsTracker: InnerEventsTracker,
    private val smileResourcesProvider: SmileResourcesProvider,
    private val elementItemDecorator: ElementItemDecorator,
    private val tapInsteadSwipeCriterion: TapInsteadSwipeCriterion) :
    GalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    /**
     * Created once when the controller is built and passed to every new animator on each attach.
     */
    private val lottieAnimation = LottieAnimation(smileResourcesProvider.askToSmileAnimationRes(), Int.MAX_VALUE)
    /**
     * Replaced on each attach. Detach destroys it, so each animator lives only for one
     * attach-detach cycle.
     */
    private lateinit var animator: LottieOverlayAnimator
    private lateinit var viewHolder: ViewHolder

    override fun onAppearedChanged(appeared: Boolean) {
        super.onAppearedChanged(appeared)
        if (appeared) {
            // Tracked only when the item becomes visible, not when it disappears.
            innerEventsTracker.trackIESmileViewed()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.view_element_ask_to_smile
    }

    override fun attach(view: View) {
        super.attach(view)
        viewHolder = NewBaseControllerViewHolder(view).apply {
            // Throws if the layout lacks the elementAskToSmileAnimation view. The animation starts
            // as soon as the view is attached.
            animator = LottieOverlayAnimator(containerView!!.findViewById<LottieAnimationView>(R.id.elementAskToSmileAnimation)!!)
                .apply { startAnimation(lottieAnimation) }
        }
        elementItemDecorator.decorate(view)
        // When isTapInsteadSwipeEnabled is true, false is passed and the swipe-next hint is
        // hidden.
        ViewUtils.setViewsVisibility(!tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled, viewHolder.containerView?.findViewById<View>(R.id.swipeNext))
    }

    override fun detach() {
        // The animator is destroyed before the holder unbinds and before the base controller
        // detaches, which mirrors the order of attach.
        animator.destroy()
        viewHolder.unbind()
        super.detach()
    }
}

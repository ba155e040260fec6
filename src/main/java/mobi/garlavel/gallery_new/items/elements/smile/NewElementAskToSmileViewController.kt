/*
 * Shows an ask-to-smile element with a Lottie animation that starts as soon as the view is
 * attached, not when it appears. attach wraps the view in a NewBaseControllerViewHolder, builds a
 * LottieOverlayAnimator on the animation view and starts it, decorates the item and sets whether
 * the swipe hint is visible. detach destroys the animator and unbinds the holder before the base
 * class detaches. Appearing only records a viewed event. viewHolder and animator are lateinit, so
 * calling detach without a prior attach throws UninitializedPropertyAccessException.
 */
package mobi.garlavel.gallery_new.items.elements.smile

import android.view.View
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.holder.ViewHolder
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.gallery.smile.SmileResourcesProvider
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.util.animation.lottie.LottieAnimation
import mobi.garlavel.util.animation.lottie.LottieOverlayAnimator

class NewElementAskToSmileViewController @Inject constructor(
        activity: FragmentActivity,
        galleryViewItemEventListener: NewGalleryViewItemEventListener,
        galleryFragment: NewGalleryFragment,
        private val innerEventsTracker: InnerEventsTracker,
        smileResourcesProvider: SmileResourcesProvider,
        private val elementItemDecorator: ElementItemDecorator,
        private val tapInsteadSwipeCriterion: TapInsteadSwipeCriterion
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    /**
     * Created once per controller from the provider's resource and Int.MAX_VALUE. Every attach of
     * this instance starts the same object.
     */
    private val lottieAnimation = LottieAnimation(smileResourcesProvider.askToSmileAnimationRes(), Int.MAX_VALUE)

    private lateinit var viewHolder: ViewHolder
    private lateinit var animator: LottieOverlayAnimator

    override fun attach(view: View) {
        super.attach(view)
        viewHolder = NewBaseControllerViewHolder(view)
        // The double-bang throws NullPointerException if the holder has no container view or the
        // layout lacks elementAskToSmileAnimation. A new animator replaces the previous one on
        // each attach.
        animator = LottieOverlayAnimator(viewHolder.containerView?.findViewById<LottieAnimationView>(R.id.elementAskToSmileAnimation)!!).also {
            it.startAnimation(lottieAnimation)
        }

        elementItemDecorator.decorate(view)
        // The swipeNext view is visible only when isTapInsteadSwipeEnabled() returns false.
        ViewUtils.setViewsVisibility(!tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled(), viewHolder.containerView?.findViewById<View>(R.id.swipeNext))
    }

    override fun detach() {
        // Teardown runs in the reverse of attach order: animator, then holder, then base class.
        animator.destroy()
        viewHolder.unbind()
        super.detach()
    }

    override fun onAppearedChanged(appeared: Boolean) {
        super.onAppearedChanged(appeared)
        if (appeared) {
            innerEventsTracker.trackIESmileViewed()
        }
    }

    override fun getLayoutId(): Int = R.layout.view_element_ask_to_smile
}

package mobi.garlavel.gallery_new.items.elements.explain.unreads

import mobi.garlavel.gallery.sideTapController.SideTapController
import android.view.View
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.gallery.unreadprogress.IUnreadsManager

/**
 * Explains how to mark everything in the feed as read. Its button moves on to the next item.
 */
class NewElementExplainUnreadsViewController @Inject constructor(
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    activity: FragmentActivity,
    private val innerEventsTracker: InnerEventsTracker,
    private val unreadsManager: IUnreadsManager,
    private val elementItemDecorator: ElementItemDecorator,
    private val sideTapController: SideTapController,
    private val tapInsteadSwipeCriterion: TapInsteadSwipeCriterion
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    private var actionView: View? = null

    override fun getLayoutId(): Int = R.layout.view_element_explain

    override fun attach(view: View) {
        super.attach(view)
        view.findViewById<android.widget.TextView>(R.id.elementExplainTitle)?.setText(R.string.element_explain_unreads_title)
        view.findViewById<android.widget.TextView>(R.id.elementExplainDescription)?.setText(R.string.element_explain_unreads_description)
        actionView = view.findViewById<android.widget.TextView>(R.id.elementExplainAction)?.apply {
            setText(R.string.element_explain_unreads_action)
            setOnClickListener { onActionClick() }
        }
        elementItemDecorator.decorate(view)
        // The swipe hint shows only when tap-instead-swipe is off.
        ViewUtils.setViewsVisibility(!tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled, view.findViewById<View>(R.id.swipeNext))
    }

    override fun detach() {
        actionView?.setOnClickListener(null)
        actionView = null
        super.detach()
    }

    override fun onAppearedChanged(appeared: Boolean) {
        super.onAppearedChanged(appeared)
        if (appeared) {
            innerEventsTracker.trackIEMarkAllAsReadViewed()
        }
    }

    private fun onActionClick() {
        innerEventsTracker.trackIEMarkAllAsReadTapped()
        fragment.scrollToNextItem()
    }
}

/*
 * Drives the gallery page whose dashed frame invites the user to upload content. Attach binds the
 * view, opens the studio on taps on the frame and registers the frame as a click interceptor with
 * the side tap controller. Detach undoes the registration, the subscription and the binding, in
 * that order. Each appearance and each tap is reported to the inner events tracker.
 */
package mobi.garlavel.gallery.items.elements.studio

import android.view.View
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.utils.addToDisposable
import co.`milavia`.bricks.views.compat.TextViewCompat
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.Navigator
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.sideTapController.SideTapController
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.GalleryViewItemEventListener
import mobi.garlavel.gallery.items.controllers.GalleryItemViewController
import mobi.garlavel.studio.StudioAnalyticsManager

class ElementUploadContentViewController @Inject constructor(
        activity: FragmentActivity,
        galleryViewItemEventListener: GalleryViewItemEventListener,
        galleryFragment: GalleryFragment,
        private val innerEventsTracker: InnerEventsTracker,
        private val studioAnalyticsManager: StudioAnalyticsManager,
        private val elementItemDecorator: ElementItemDecorator,
        private val sideTapController: SideTapController,
        private val tapInsteadSwipeCriterion: TapInsteadSwipeCriterion
) : GalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    private val disposables = CompositeDisposable()

    /**
     * Set in attach. Calling detach before any attach would throw, because this lateinit property
     * would still be unset.
     */
    private lateinit var viewHolder: DashedFrameViewHolder

    override fun attach(view: View) {
        super.attach(view)
        viewHolder = DashedFrameViewHolder(view)

        // Clearing in detach ends this subscription, and the container still accepts subscriptions
        // on the next attach.
        viewHolder
                .dashedFrameClicks()
                .subscribe { openStudio() }
                .addToDisposable(disposables)

        elementItemDecorator.decorate(view)

        // The same frame view is removed in detach, so each attach adds one registration and each
        // detach removes it.
        sideTapController.addClickInterceptor(viewHolder.containerView?.findViewById<View>(R.id.vDashedFrame)!!)

        // The swipe hint shows only when tapping does not replace swiping.
        ViewUtils.setViewsVisibility(!tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled(), view.findViewById<TextViewCompat>(R.id.swipeNext))
    }

    override fun detach() {
        // This runs before unbind, while containerView still reaches the frame; a null
        // containerView here would make the !! throw.
        sideTapController.removeClickInterceptor(viewHolder.containerView?.findViewById<View>(R.id.vDashedFrame)!!)

        disposables.clear()
        viewHolder.unbind()
        super.detach()
    }

    override fun onAppearedChanged(appeared: Boolean) {
        super.onAppearedChanged(appeared)
        // Reported on every appearance, not once per item.
        if (appeared) {
            innerEventsTracker.trackIEUploadContentViewed()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.view_element_upload_content
    }

    /**
     * The viewed/tapped event and the studio source event are sent before the studio activity
     * starts.
     */
    private fun openStudio() {
        innerEventsTracker.trackIEUploadContentTapped()
        studioAnalyticsManager.trackStudioOpenAddMemeTapped("ie")
        activity.startActivity(Navigator.navigateToStudioV2(activity))
    }

    private class DashedFrameViewHolder(view: View) : NewBaseControllerViewHolder(view) {

        fun dashedFrameClicks(): Observable<Unit> = containerView?.findViewById<View>(R.id.vDashedFrame)!!.clicks()
    }
}

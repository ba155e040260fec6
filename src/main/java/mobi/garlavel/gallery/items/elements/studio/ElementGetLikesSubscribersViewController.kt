/*
 * Drives the gallery page that asks the user to post for likes and followers. Attach binds the
 * page's view, switches the texts to the followers wording when the rename criterion is on, and
 * sends taps on the add button to the studio. Detach ends the click subscription and the view
 * binding. Each time the page appears, and each tap, is reported to the inner events tracker, and
 * a tap does this before the studio opens.
 */
package mobi.garlavel.gallery.items.elements.studio

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.utils.addToDisposable
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.Navigator
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.common.RenameSubscribeToFollowCriterion
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.GalleryViewItemEventListener
import mobi.garlavel.gallery.items.controllers.GalleryItemViewController
import mobi.garlavel.studio.StudioAnalyticsManager

class ElementGetLikesSubscribersViewController @Inject constructor(
        activity: FragmentActivity,
        galleryViewItemEventListener: GalleryViewItemEventListener,
        galleryFragment: GalleryFragment,
        private val innerEventsTracker: InnerEventsTracker,
        private val studioAnalyticsManager: StudioAnalyticsManager,
        private val renameSubscribeToFollowCriterion: RenameSubscribeToFollowCriterion,
        private val elementItemDecorator: ElementItemDecorator,
        private val tapInsteadSwipeCriterion: TapInsteadSwipeCriterion
) : GalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    private val disposables = CompositeDisposable()
    /**
     * Set in attach. Calling detach before any attach would throw, because this lateinit property
     * would still be unset.
     */
    private lateinit var viewHolder: AddMemeViewHolder

    override fun attach(view: View) {
        super.attach(view)
        viewHolder = AddMemeViewHolder(view)

        // With the rename criterion on, the description and the title switch to the followers
        // wording; otherwise the layout's own texts stay. Both views must exist in the layout, or
        // the !! throws.
        if (renameSubscribeToFollowCriterion.isRenameSubscribeToFollowEnabled) {
            viewHolder.containerView?.findViewById<TextView>(R.id.tvGetLikesSubscribersDescriptionTwo)!!.setText(R.string.get_likes_followers_element_description_two)
            viewHolder.containerView?.findViewById<TextView>(R.id.tvGetLikesSubscribersTitle)!!.setText(R.string.get_likes_followers_element_title)
        }

        // The click subscription goes into disposables so detach can end it. Detach uses clear,
        // not dispose, so the same container still accepts subscriptions on the next attach.
        viewHolder
                .addMemeClicks()
                .subscribe { openStudio() }
                .addToDisposable(disposables)

        elementItemDecorator.decorate(view)
        // The swipe hint shows only when tapping does not replace swiping.
        ViewUtils.setViewsVisibility(!tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled(), viewHolder.containerView?.findViewById<View>(R.id.swipeNext))
    }

    override fun detach() {
        disposables.clear()
        viewHolder.unbind()
        super.detach()
    }

    override fun onAppearedChanged(appeared: Boolean) {
        super.onAppearedChanged(appeared)
        // Reported on every appearance, not once per item.
        if (appeared) {
            innerEventsTracker.trackIEGetLikesSubscribersViewed()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.view_element_get_likes_subscribers
    }

    /**
     * Both analytics events are sent before the studio activity starts, with the same "ie" source
     * that the upload content page passes.
     */
    private fun openStudio() {
        innerEventsTracker.trackIEGetLikesSubscribersTapped()
        studioAnalyticsManager.trackStudioOpenAddMemeTapped("ie")
        activity.startActivity(Navigator.navigateToStudioV2(activity))
    }

    private class AddMemeViewHolder(view: View) : NewBaseControllerViewHolder(view) {

        fun addMemeClicks(): Observable<Unit> = containerView?.findViewById<View>(R.id.ivAddMemeButton)!!.clicks()
    }
}

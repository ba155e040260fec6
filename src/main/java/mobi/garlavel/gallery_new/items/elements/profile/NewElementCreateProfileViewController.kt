/*
 * Shows a prompt to create a profile. On attach it builds a holder that scales a smiles-grid image
 * to the screen width and sets a tab icon. It subscribes to the button's clicks, which track a tap
 * and navigate to the my-profile menu item. It also registers that button with the side tap
 * controller and hides the swipe hint when tap-instead-of-swipe is on. Detach undoes these steps
 * and drops the holder, so attach must run first, because detach dereferences the holder with !!.
 */
package mobi.garlavel.gallery_new.items.elements.profile

import android.view.View
import android.widget.ImageView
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
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.sideTapController.SideTapController
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.gallery.smile.SmileResourcesProvider
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.regular.MenuController

class NewElementCreateProfileViewController @Inject constructor(
    activity: FragmentActivity,
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    private val menuController: MenuController,
    private val eventsTracker: InnerEventsTracker,
    private val smileResourcesProvider: SmileResourcesProvider,
    private val itemDecorator: ElementItemDecorator,
    private val sideTapController: SideTapController,
    private val tapInsteadSwipeCriterion: TapInsteadSwipeCriterion
) :
    NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    /**
     * Set only between attach and detach; every use inside detach depends on it still being
     * non-null.
     */
    private var viewHolder: ProfileButtonViewHolder? = null
    /**
     * Emptied with clear rather than dispose on detach, so the same container can take the click
     * subscription again on the next attach.
     */
    private val disposables = CompositeDisposable()

    override fun attach(view: View) {
        super.attach(view)
        viewHolder = ProfileButtonViewHolder(smileResourcesProvider, view)
        viewHolder!!.goToProfileClicks()
            .subscribe {
                eventsTracker.trackIECreateProfileTapped()
                menuController.navigateToItem(MainMenuItem.MY_PROFILE)
            }
            .addToDisposable(disposables)
        itemDecorator.decorate(view)
        // The button is looked up through the holder here and again in detach, so the same view is
        // both added and removed as an interceptor.
        sideTapController.addClickInterceptor(viewHolder!!.containerView!!.findViewById<View>(R.id.bCreateProfile)!!)
        ViewUtils.setViewsVisibility(!tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled,
            view.findViewById<TextViewCompat>(R.id.swipeNext))
    }

    override fun detach() {
        // This must run before viewHolder is set to null below, because the button is reached
        // through the holder.
        sideTapController.removeClickInterceptor(viewHolder!!.containerView!!.findViewById<View>(R.id.bCreateProfile)!!)
        // Disposes the click subscription, so taps after detach no longer track or navigate.
        disposables.clear()
        viewHolder?.unbind()
        viewHolder = null
        super.detach()
    }

    override fun onAppearedChanged(isAppeared: Boolean) {
        super.onAppearedChanged(isAppeared)
        if (isAppeared) {
            eventsTracker.trackIECreateProfileViewed()
        }
    }

    override fun getLayoutId() = R.layout.view_element_create_profile

    private class ProfileButtonViewHolder(
        smileResourcesProvider: SmileResourcesProvider,
        view: View
    ) : NewBaseControllerViewHolder(view) {
        /**
         * Runs once per attach, because a new holder is built each time.
         */
        init {
            // scale the smiles grid to the full screen width
            containerView!!.findViewById<ImageView>(R.id.ivCreateProfileSmilesGrid)!!.imageMatrix.let { matrix ->
                val intrinsicWidth = containerView!!.findViewById<ImageView>(R.id.ivCreateProfileSmilesGrid)!!.drawable.intrinsicWidth
                // Example: a screen 1080 px wide and a drawable 540 px wide give a factor of 2.0,
                // so the grid is scaled twice over on both axes and keeps its aspect ratio.
                val factor = context.resources.displayMetrics.widthPixels.toFloat() / intrinsicWidth
                matrix.postScale(factor, factor)
                // postScale changes the matrix object in place; setting it back on the view is
                // what applies the scaled matrix to the image.
                containerView!!.findViewById<ImageView>(R.id.ivCreateProfileSmilesGrid)!!.imageMatrix = matrix
            }

            containerView!!.findViewById<ImageView>(R.id.ivSmilesTab)!!.setImageResource(smileResourcesProvider.smileInactiveDrawableRes())
        }

        /**
         * Emits Unit on each tap of the create-profile button while subscribed.
         */
        fun goToProfileClicks(): Observable<Unit> = containerView!!.findViewById<View>(R.id.bCreateProfile)!!.clicks()
    }
}

/*
 * Shows the map element of the new gallery, whose button opens the map section of the main menu.
 * Attach builds a view holder and subscribes to the button's clicks into a shared disposable set.
 * It also decorates the view, registers the button as a side-tap click interceptor, and shows the
 * swipe hint only when tap-instead-swipe is off. Detach undoes these steps before the base detach.
 * Appearing and tapping are each tracked.
 */
package mobi.garlavel.gallery_new.items.elements.map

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
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.sideTapController.SideTapController
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.main.menu.MainMenuItem

class NewElementsMapViewController @Inject constructor(
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    activity: FragmentActivity,
    private val innerEventsTracker: InnerEventsTracker,
    private val elementItemDecorator: ElementItemDecorator,
    private val tapInsteadSwipeCriterion: TapInsteadSwipeCriterion,
    private val sideTapController: SideTapController
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    /**
     * Cleared, not disposed, on detach, so the controller can be attached again and subscribe
     * anew.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set in attach; calling detach before attach throws, since detach reads this field.
     */
    private lateinit var viewHolder: GoToMapViewHolder

    override fun getLayoutId() = R.layout.view_element_map_variant_b

    override fun attach(view: View) {
        super.attach(view)
        viewHolder = GoToMapViewHolder(view)
        // Each click tracks the tap, then opens the map; the subscription lasts until detach
        // clears the disposables.
        viewHolder.goToMapClicks().subscribe(::onGoToMapClicked).addToDisposable(disposables)

        elementItemDecorator.decorate(view)
        // The !! throws if the layout lacks btnGoToMaps; detach looks up the same view to remove
        // the interceptor, so both lookups must find it.
        val btnGoToMaps = viewHolder.containerView?.findViewById<View>(R.id.btnGoToMaps)!!
        sideTapController.addClickInterceptor(btnGoToMaps)

        ViewUtils.setViewsVisibility(
            !tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled,
            view.findViewById<TextViewCompat>(R.id.swipeNext)
        )
    }

    override fun detach() {
        val btnGoToMaps = viewHolder.containerView?.findViewById<View>(R.id.btnGoToMaps)!!
        sideTapController.removeClickInterceptor(btnGoToMaps)

        // Clearing stops click handling before the holder is unbound.
        disposables.clear()
        viewHolder.unbind()
        super.detach()
    }

    override fun onAppearedChanged(appeared: Boolean) {
        // Unlike the announce element, the base handler runs first here.
        super.onAppearedChanged(appeared)
        if (appeared) {
            innerEventsTracker.trackIEMapViewed()
        }
    }

    /**
     * The Unit parameter only makes the method reference fit the click stream's type.
     */
    private fun onGoToMapClicked(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        innerEventsTracker.trackIEMapTapped()
        navigateToMaps()
    }

    private fun navigateToMaps() {
        // Starts the main screen on the MAP menu item, with the activity as context.
        activity.startActivity(
            Navigator.navigateToMenu(activity, MainMenuItem.MAP)
        )
    }

    /**
     * Its click stream comes from the same button that attach and detach register with the
     * side-tap controller.
     */
    private class GoToMapViewHolder(view: View) : NewBaseControllerViewHolder(view) {
        fun goToMapClicks(): Observable<Unit> =
            containerView?.findViewById<View>(R.id.btnGoToMaps)!!.clicks()
    }
}

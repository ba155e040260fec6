/*
 * Controls a gallery item that invites the user to create a profile. attach builds the view holder
 * and subscribes to button clicks, which log an event and navigate to the profile menu item. It
 * then decorates the view, registers the button with the side tap controller and sets the swipe
 * hint's visibility. detach undoes these steps and drops the holder. onAppearedChanged logs a view
 * event each time the item appears.
 */
package mobi.garlavel.gallery.items.elements.profile

import android.graphics.Matrix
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
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.GalleryViewItemEventListener
import mobi.garlavel.gallery.items.controllers.GalleryItemViewController
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.sideTapController.SideTapController
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.gallery.smile.SmileResourcesProvider
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.regular.MenuController

class ElementCreateProfileViewController @Inject constructor(
    activity: FragmentActivity,
    galleryViewItemEventListener: GalleryViewItemEventListener,
    galleryFragment: GalleryFragment,
    private val menuController: MenuController,
    private val innerEventsTracker: InnerEventsTracker,
    private val smileResourcesProvider: SmileResourcesProvider,
    private val elementItemDecorator: ElementItemDecorator,
    private val sideTapController: SideTapController,
    private val tapInsteadSwipeCriterion: TapInsteadSwipeCriterion
) : GalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {
    /**
     * Set only between attach and detach; detach dereferences it with !!, so detach must follow an
     * attach.
     */
    private var viewHolder: CreateProfileViewHolder? = null
    /**
     * Holds the click subscription; clearing it in detach lets the next attach subscribe again on
     * the same instance.
     */
    private val disposables = CompositeDisposable()

    override fun attach(view: View) {
        super.attach(view)
        viewHolder = CreateProfileViewHolder(smileResourcesProvider, view)
        viewHolder!!.goToProfileClicks()
            .subscribe {
                innerEventsTracker.trackIECreateProfileTapped()
                menuController.navigateToItem(MainMenuItem.MY_PROFILE)
            }
            .addToDisposable(disposables)
        elementItemDecorator.decorate(view)
        // The same button reference is removed in detach, which is why the holder stays set until
        // that call.
        sideTapController.addClickInterceptor(viewHolder!!.bCreateProfile)
        // The hint shows only when tap-instead-of-swipe is off: isTapInsteadSwipeEnabled true
        // gives visibility false.
        ViewUtils.setViewsVisibility(!tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled, view.findViewById<TextViewCompat>(R.id.swipeNext))
    }

    override fun detach() {
        // Runs before the holder is nulled, since it needs the same button that attach registered.
        sideTapController.removeClickInterceptor(viewHolder!!.bCreateProfile)
        disposables.clear()
        viewHolder?.unbind()
        viewHolder = null
        super.detach()
    }

    override fun onAppearedChanged(isAppeared: Boolean) {
        super.onAppearedChanged(isAppeared)
        if (isAppeared) {
            innerEventsTracker.trackIECreateProfileViewed()
        }
    }

    override fun getLayoutId(): Int = R.layout.view_element_create_profile

    private class CreateProfileViewHolder(smileResourcesProvider: SmileResourcesProvider, view: View) : NewBaseControllerViewHolder(view) {
        private val ivCreateProfileSmilesGrid: ImageView = view.findViewById(R.id.ivCreateProfileSmilesGrid)!!
        private val ivSmilesTab: ImageView = view.findViewById(R.id.ivSmilesTab)!!
        val bCreateProfile: View = view.findViewById(R.id.bCreateProfile)!!

        init {
            // Scale the smiles grid to the screen width
            val imageMatrix: Matrix = ivCreateProfileSmilesGrid.imageMatrix
            // Screen width divided by the drawable's natural width; for example, a 1080 px screen
            // and a 540 px drawable give 2, doubling the grid in both directions.
            val f = context.resources.displayMetrics.widthPixels.toFloat() / ivCreateProfileSmilesGrid.drawable.intrinsicWidth
            imageMatrix.postScale(f, f)
            // Assigning the matrix back applies the scaled matrix to the view.
            ivCreateProfileSmilesGrid.imageMatrix = imageMatrix
            ivSmilesTab.setImageResource(smileResourcesProvider.smileInactiveDrawableRes())
        }

        /**
         * Each attach subscribes to this once, and the subscription is disposed in detach.
         */
        fun goToProfileClicks(): Observable<Unit> = bCreateProfile.clicks()
    }

}

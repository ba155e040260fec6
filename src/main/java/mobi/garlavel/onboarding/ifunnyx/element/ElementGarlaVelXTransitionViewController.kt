/*
 * Gallery item controller for the element layout. On attach it attaches the presenter and then
 * decorates the view. On detach it detaches the presenter before the base class. Each time the
 * item becomes appeared, it logs a viewed event.
 */
package mobi.garlavel.onboarding.ifunnyx.element

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.GalleryViewItemEventListener
import mobi.garlavel.gallery.items.controllers.GalleryItemViewController
import mobi.garlavel.gallery.items.elements.ElementItemDecorator

class ElementGarlaVelXTransitionViewController @Inject constructor(
    activity: FragmentActivity,
    galleryViewItemEventListener: GalleryViewItemEventListener,
    galleryFragment: GalleryFragment,
    private val elementItemDecorator: ElementItemDecorator,
    private val innerEventsTracker: InnerEventsTracker,
    private val presenter: ElementGarlaVelXTransitionPresenter
) : GalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    override fun getLayoutId() = R.layout.element_ifunnyx_transition_layout

    override fun attach(view: View) {
        super.attach(view)
        // The presenter's attachInternal ignores its arguments, so an empty Bundle is enough.
        presenter.attach(view, Bundle())
        elementItemDecorator.decorate(view)
    }

    override fun detach() {
        // Teardown runs in the reverse of the attach order: the presenter is detached before
        // super.detach().
        presenter.detach()
        super.detach()
    }

    override fun onAppearedChanged(isAppeared: Boolean) {
        super.onAppearedChanged(isAppeared)

        // Only a change to appeared logs the event; becoming hidden logs nothing, and every new
        // appearance logs again.
        if (isAppeared) {
            innerEventsTracker.trackIeIFunnyxDownloadingViewed()
        }
    }
}

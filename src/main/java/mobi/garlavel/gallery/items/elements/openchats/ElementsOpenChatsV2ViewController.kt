/*
 * Shows the open-chats gallery element and hands its work to ElementOpenChatsV2Presenter. attach
 * pulls the chats of the "open_chats_v2" payload from the gallery items, passes them to the
 * presenter in a Bundle, decorates the view and hides the swipe hint when tap-instead-swipe is on.
 * detach detaches the presenter before the base controller. Appearance only logs a viewed event.
 */
package mobi.garlavel.gallery.items.elements.openchats

import android.view.View
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.utils.bundle.createBundle
import co.`milavia`.bricks.views.compat.TextViewCompat
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.GalleryViewItemEventListener
import mobi.garlavel.gallery.content.GalleryItemsProvider
import mobi.garlavel.gallery.items.controllers.GalleryItemViewController
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.items.elements.utils.ExtraElementsPayloadUtil
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.messenger2.models.Chat

class ElementsOpenChatsV2ViewController @Inject constructor(
    galleryViewItemEventListener: GalleryViewItemEventListener,
    galleryFragment: GalleryFragment,
    activity: FragmentActivity,
    private val activeViewControllerElement: ElementOpenChatsV2Presenter,
    private val innerEventsTracker: InnerEventsTracker,
    private val galleryItemsProvider: GalleryItemsProvider,
    private val elementItemDecorator: ElementItemDecorator,
    private val tapInsteadSwipeCriterion: TapInsteadSwipeCriterion
) : GalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    /**
     * Reused across attaches; the presenter copies it into its own list, so later changes here do
     * not reach its adapter.
     */
    private var chats = ArrayList<Chat>()

    override fun getLayoutId() = R.layout.fragment_element_headered_list

    override fun attach(view: View) {
        super.attach(view)

        // Returns null when the gallery items hold no element for this key.
        val elementItemData =
            ExtraElementsPayloadUtil.getItemExtraElement(galleryItemsProvider.itemsData, "open_chats_v2")

        // The list is refilled on each attach; with no open_chats_v2 element or no chatsV2, the
        // presenter receives it empty.
        chats.clear()
        elementItemData?.chatsV2?.let { chats.addAll(it) }

        // ARG_CHATS_LIST is always set here, even to an empty list, so the presenter's !! on that
        // entry holds.
        activeViewControllerElement.attach(view, createBundle {
            set(ElementOpenChatsV2Presenter.ARG_CHATS_LIST, chats)
        })
        elementItemDecorator.decorate(view)
        // The hint stays visible only while tap-instead-swipe is disabled.
        ViewUtils.setViewsVisibility(
            !tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled,
            view.findViewById<TextViewCompat>(R.id.headeredListSwipeToContinue)
        )
    }

    override fun detach() {
        // The presenter is detached first, so it saves its header and list state before the base
        // controller's detach runs.
        activeViewControllerElement.detach()
        super.detach()
    }

    /**
     * The viewed event fires each time the element becomes visible.
     */
    override fun onAppearedChanged(appeared: Boolean) {
        super.onAppearedChanged(appeared)
        if (appeared) {
            innerEventsTracker.trackIEOpenChatsViewed()
        }
    }
}

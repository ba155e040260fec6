/*
 * Shows a headered list of chats taken from the gallery items data. On attach it refills its chat
 * list from the "open_chats_v2" extra element and passes the list to the presenter in a bundle. It
 * then decorates the view and hides the swipe hint when tap-instead-of-swipe is enabled. Detach
 * releases the presenter before the base class, and a viewed event is tracked each time the item
 * appears.
 */
package mobi.garlavel.gallery_new.items.elements.openchats

import android.view.View
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.utils.bundle.createBundle
import co.`milavia`.bricks.views.compat.TextViewCompat
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery.content.GalleryItemsProvider
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.items.elements.openchats.ElementOpenChatsV2Presenter
import mobi.garlavel.gallery.items.elements.utils.ExtraElementsPayloadUtil
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.messenger2.models.Chat

class NewElementsOpenChatsV2ViewController @Inject constructor(
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    activity: FragmentActivity,
    private val presenter: ElementOpenChatsV2Presenter,
    private val eventsTracker: InnerEventsTracker,
    private val itemsProvider: GalleryItemsProvider,
    private val itemDecorator: ElementItemDecorator,
    private val tapInsteadSwipeCriterion: TapInsteadSwipeCriterion) :
        NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    /**
     * One list is kept for the controller's whole life and is emptied at the start of every
     * attach, so chats from an earlier attach are never shown twice.
     */
    private var chats = ArrayList<Chat>()

    override fun getLayoutId(): Int = R.layout.fragment_element_headered_list

    override fun attach(view: View) {
        super.attach(view)
        // If the item data has no such element or no chatsV2, nothing is added and the presenter
        // still attaches with an empty list.
        chats.clear()
        ExtraElementsPayloadUtil.getItemExtraElement(itemsProvider.itemsData, "open_chats_v2")
                ?.chatsV2
                ?.let(chats::addAll)

        // The chats go in under this string key, so the presenter can only find them if it reads
        // the same key.
        presenter.attach(view, createBundle {
            set("ElementOpenChatsV2Presenter.ARG_CHATS_LIST", chats)
        })

        itemDecorator.decorate(view)

        // The hint is visible only while tap-instead-of-swipe is off; when that criterion is on,
        // the hint is hidden.
        ViewUtils.setViewsVisibility(!tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled,
                view.findViewById<TextViewCompat>(R.id.headeredListSwipeToContinue))
    }

    override fun detach() {
        // The presenter is released first, the reverse of attach, where the base class attaches
        // before the presenter.
        presenter.detach()
        super.detach()
    }

    override fun onAppearedChanged(isAppeared: Boolean) {
        super.onAppearedChanged(isAppeared)
        // Only the switch to appeared is tracked. Disappearing records nothing, and each new
        // appearance records the event again.
        if (isAppeared) {
            eventsTracker.trackIEOpenChatsViewed()
        }
    }
}

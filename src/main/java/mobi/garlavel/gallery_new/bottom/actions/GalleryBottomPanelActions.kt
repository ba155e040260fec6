package mobi.garlavel.gallery_new.bottom.actions

import javax.inject.Inject

import mobi.garlavel.gallery.adapter.data.GalleryAdapterAdItem
import mobi.garlavel.gallery.content.GalleryItemContainer

/**
 * Actions of the gallery's shared bottom panel: an ad item goes to the ad actions, an item with
 * content to the content actions; anything else changes nothing.
 */
class GalleryBottomPanelActions @Inject constructor(
    private val contentActions: ContentBottomPanelActions,
    private val nativeAdActions: NativeAdItemBottomPanelActions
) : BottomPanelActions<GalleryItemContainer> {

    override fun makeSmile(data: GalleryItemContainer): Boolean {
        val adItem = data.adapterItem as? GalleryAdapterAdItem
        if (adItem != null) {
            return nativeAdActions.makeSmile(adItem)
        }
        return data.content?.let { contentActions.makeSmile(it) } ?: false
    }

    override fun makeUnsmile(data: GalleryItemContainer): Boolean {
        val adItem = data.adapterItem as? GalleryAdapterAdItem
        if (adItem != null) {
            return nativeAdActions.makeUnsmile(adItem)
        }
        return data.content?.let { contentActions.makeUnsmile(it) } ?: false
    }

    override fun openComments(data: GalleryItemContainer) {
        val adItem = data.adapterItem as? GalleryAdapterAdItem
        if (adItem != null) {
            nativeAdActions.openComments(adItem)
            return
        }
        data.content?.let { contentActions.openComments(it) }
    }

    override fun openShare(data: GalleryItemContainer) {
        val adItem = data.adapterItem as? GalleryAdapterAdItem
        if (adItem != null) {
            nativeAdActions.openShare(adItem)
            return
        }
        data.content?.let { contentActions.openShare(it) }
    }
}

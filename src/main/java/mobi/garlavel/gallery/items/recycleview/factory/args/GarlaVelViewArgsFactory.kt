package mobi.garlavel.gallery.items.recycleview.factory.args

import android.os.Bundle
import co.`milavia`.bricks.Assert
import javax.inject.Inject
import mobi.garlavel.gallery.adapter.data.GalleryAdapterContentItem
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem

/**
 * Arguments of a content page: the id of the content it shows, under [ARG_CONTENT_ID]. An item
 * that is no content item fails the assert and gets empty arguments.
 */
class GarlaVelViewArgsFactory @Inject constructor() {

    fun createArgs(adapterItem: GalleryAdapterItem): Bundle {
        val bundle = Bundle()
        if (adapterItem is GalleryAdapterContentItem) {
            bundle.putString(ARG_CONTENT_ID, adapterItem.contentId)
        } else {
            Assert.fail("Not a content item: $adapterItem")
        }
        return bundle
    }

    companion object {
        const val ARG_CONTENT_ID = "arg.content.id"
    }
}

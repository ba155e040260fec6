package mobi.garlavel.gallery_new.items.recycleview

import androidx.recyclerview.widget.RecyclerView

/**
 * For the paged feed, whose pages fill the screen and need no decoration.
 */
class FakeGalleryItemDecorator : GalleryItemDecorator {

    override fun attach(recyclerView: RecyclerView) {
    }

    override fun detach() {
    }
}

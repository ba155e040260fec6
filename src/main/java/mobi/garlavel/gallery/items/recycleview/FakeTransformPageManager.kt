package mobi.garlavel.gallery.items.recycleview

import androidx.recyclerview.widget.RecyclerView

/**
 * For feeds whose pages are not animated while scrolled.
 */
class FakeTransformPageManager : TransformPageManager {

    override fun attach(recyclerView: RecyclerView) {
        // do nothing
    }

    override fun destroy() {
        // do nothing
    }
}

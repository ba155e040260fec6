package mobi.garlavel.gallery_new.items.recycleview

import android.view.HapticFeedbackConstants
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.PagerScrollListener
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier

/**
 * Gives a short haptic tick each time another item becomes the central one of the gallery list,
 * while the list is attached and its haptic feedback is on.
 */
@GalleryScope
class GalleryRecyclerViewHapticManager @Inject constructor(
    private val pagerScrollNotifier: NewPagerScrollNotifier
) {

    private var recyclerView: RecyclerView? = null

    private val scrollListener = object : PagerScrollListener {
        override fun onCentralPageChanged(oldPosition: Int, newPosition: Int) {
            val view = recyclerView ?: return
            if (oldPosition != newPosition && view.isHapticFeedbackEnabled) {
                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            }
        }
    }

    fun attach(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        pagerScrollNotifier.registerListener(scrollListener)
    }

    fun detach() {
        pagerScrollNotifier.unregisterListener(scrollListener)
        recyclerView = null
    }
}

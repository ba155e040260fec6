package mobi.garlavel.gallery_new.items.recycleview

import android.view.HapticFeedbackConstants
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope

/**
 * Haptic feedback of the gallery list: a long press on an item that opens its sheet is felt even
 * where the view's own haptic setting is off.
 */
@GalleryScope
class GalleryRecyclerViewHapticManager @Inject constructor() {

    private var recyclerView: RecyclerView? = null

    fun attach(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    fun detach() {
        recyclerView = null
    }

    fun performForceLongPressHapticFeedback() {
        recyclerView?.performHapticFeedback(
            HapticFeedbackConstants.LONG_PRESS,
            HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
        )
    }
}

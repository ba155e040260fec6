package mobi.garlavel.gallery_new.items.controllers.utils

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Layout helpers of the video and gif items of the new gallery.
 */
object VideoContentViewUtils {

    /**
     * Caps the height of the content view (laid out in a ConstraintLayout) at the item's height
     * less the header and the bottom panel, so the video never runs under them. Does nothing
     * before the item is laid out or when the content view is not in a ConstraintLayout.
     */
    @JvmStatic
    fun setConstraintMaxHeight(contentView: View?, itemView: View?, headerHeight: Int, bottomPanelHeight: Int) {
        if (contentView == null || itemView == null) {
            return
        }
        val params = contentView.layoutParams as? ConstraintLayout.LayoutParams ?: return
        val available = itemView.height - headerHeight - bottomPanelHeight
        if (available <= 0) {
            return
        }
        params.matchConstraintMaxHeight = available
        contentView.layoutParams = params
    }
}

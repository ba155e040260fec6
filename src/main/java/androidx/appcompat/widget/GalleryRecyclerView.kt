package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The gallery's items list: a RecyclerView that knows its scroll direction and its decorations.
 */
open class GalleryRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * True when the items run horizontally; a vertical feed or no linear layout manager is false.
     */
    fun isHorizontal(): Boolean =
        (layoutManager as? LinearLayoutManager)?.orientation == LinearLayoutManager.HORIZONTAL

    fun hasDecoration(decoration: ItemDecoration): Boolean {
        for (index in 0 until itemDecorationCount) {
            if (getItemDecorationAt(index) === decoration) {
                return true
            }
        }
        return false
    }
}

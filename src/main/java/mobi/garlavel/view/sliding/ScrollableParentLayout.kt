package mobi.garlavel.view.sliding

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Layout of a sliding panel whose vertical scrolling is that of a child list (the scroll
 * receiver): the panel asks this layout whether it can scroll, and the answer is the receiver's.
 */
class ScrollableParentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var scrollReceiver: View? = null

    fun setScrollReceiver(receiver: View?) {
        scrollReceiver = receiver
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return scrollReceiver?.canScrollVertically(direction) ?: super.canScrollVertically(direction)
    }
}

package co.`milavia`.bricks.views.pager

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh layout with calls to end the refresh indicator.
 */
class SwipeRefreshLayoutEx @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    /**
     * Hides the indicator at once.
     */
    fun stopRefreshing() {
        isRefreshing = false
    }

    fun startRefreshing() {
        isRefreshing = true
    }

    /**
     * Hides the indicator once the current layout pass is over, so it can be called while the
     * layout is still being set up.
     */
    fun finishRefreshing() {
        post { isRefreshing = false }
    }
}

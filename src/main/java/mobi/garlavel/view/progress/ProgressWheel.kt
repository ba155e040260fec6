/*
 * Spins without end: a ProgressBar switched to indeterminate mode at construction.
 */
package mobi.garlavel.view.progress

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * A round, endlessly spinning progress indicator.
 */
class ProgressWheel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        // Runs after the super constructor, so it overrides any indeterminate attribute set in the
        // layout.
        isIndeterminate = true
    }
}

package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The window inset types to apply, as a WindowInsetsCompat.Type mask.
 */
fun insetTypesOf(
    statusBars: Boolean = false,
    navigationBars: Boolean = false,
    ime: Boolean = false
): Int {
    var types = 0
    if (statusBars) types = types or WindowInsetsCompat.Type.statusBars()
    if (navigationBars) types = types or WindowInsetsCompat.Type.navigationBars()
    if (ime) types = types or WindowInsetsCompat.Type.ime()
    return types
}

/**
 * Adds window insets of the chosen types to a view's padding, over the padding the view had.
 */
class InsetsApplier private constructor(private val paddingTypes: Int) {

    /**
     * Applies to the view and returns this applier, so more views can take the same insets.
     */
    fun applyToView(view: View): InsetsApplier {
        val start = view.paddingLeft
        val top = view.paddingTop
        val end = view.paddingRight
        val bottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val insets = windowInsets.getInsets(paddingTypes)
            v.setPadding(start + insets.left, top + insets.top, end + insets.right, bottom + insets.bottom)
            windowInsets
        }
        ViewCompat.requestApplyInsets(view)
        return this
    }

    class Builder {
        private var paddingTypes = 0

        fun padding(types: Int): InsetsApplier {
            paddingTypes = types
            return InsetsApplier(paddingTypes)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

/*
 * A tag chip built on EditText. The isInput flag fixes its role at construction: the input is a
 * borderless single-line text field with a Done action, while every other tag is read-only and
 * painted with a rounded grey fill that isChecked darkens.
 */
package co.garlavel.imort.taggroup

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.InputType
import android.util.TypedValue
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText

/**
 * One tag of a [TagViewGroup]. The input tag is the one the user types into; the others only show
 * their text.
 */
open class TagView(context: Context, val isInput: Boolean) : AppCompatEditText(context) {

    /**
     * Must stay above the init block: Kotlin runs initializers in declaration order, and init
     * reads density.
     */
    private val density = context.resources.displayMetrics.density

    init {
        gravity = Gravity.CENTER_VERTICAL
        setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP)
        // Sizes in dp are scaled by density and truncated; at density 2.5, 10dp gives 25px and 4dp
        // gives 10px.
        val horizontal = (HORIZONTAL_PADDING_DP * density).toInt()
        val vertical = (VERTICAL_PADDING_DP * density).toInt()
        setPadding(horizontal, vertical, horizontal, vertical)
        if (isInput) {
            background = null
            isSingleLine = true
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            minWidth = (MIN_INPUT_WIDTH_DP * density).toInt()
        } else {
            // Removing the key listener and focus blocks typing while the text still shows.
            keyListener = null
            isFocusable = false
            isFocusableInTouchMode = false
            isCursorVisible = false
            isLongClickable = false
            background = createBackground(false)
        }
    }

    /**
     * A checked tag is the next one removed by backspace in an empty input.
     */
    var isChecked: Boolean = false
        set(value) {
            field = value
            if (!isInput) background = createBackground(value)
        }

    private fun createBackground(checked: Boolean) = GradientDrawable().apply {
        cornerRadius = CORNER_RADIUS_DP * density
        setColor(if (checked) CHECKED_COLOR else NORMAL_COLOR)
    }

    private companion object {
        const val TEXT_SIZE_SP = 14f
        const val HORIZONTAL_PADDING_DP = 10f
        const val VERTICAL_PADDING_DP = 4f
        const val MIN_INPUT_WIDTH_DP = 64f
        const val CORNER_RADIUS_DP = 14f
        /**
         * ARGB ints of the same grey that differ only in alpha: 0x22 for normal and 0x66 for
         * checked.
         */
        const val NORMAL_COLOR = 0x22808080
        const val CHECKED_COLOR = 0x66808080
    }
}

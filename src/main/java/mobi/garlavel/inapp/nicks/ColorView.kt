/*
 * Draws a small circular swatch for picking a nick colour. A white circle is tinted by multiplying
 * it with the chosen colour, and a selection drawable is placed behind it while it is selected.
 * Size, padding and horizontal margins come from dimension resources and are set in the
 * constructor as LinearLayout params.
 */
package mobi.garlavel.inapp.nicks

import android.content.Context
import android.graphics.PorterDuff
import android.widget.ImageView
import android.widget.LinearLayout

import mobi.garlavel.R
import mobi.garlavel.messenger.ui.utils.ColorUtils

class ColorView(context: Context) : ImageView(context) {

    private val colorViewSize = resources.getDimensionPixelSize(R.dimen.nick_color_view_size)
    private val colorViewPadding = resources.getDimensionPixelSize(R.dimen.nick_color_view_padding)
    private val colorViewMargin = resources.getDimensionPixelSize(R.dimen.nick_color_view_margin)

    /**
     * The initializer does not run the setter, so no filter is applied until a colour is assigned;
     * the untinted white circle already shows the white default.
     */
    var color: String = "ffffff"
        set(value) {
            // Multiplying with a white image gives exactly the parsed colour. The non-null
            // assertion throws if parsing returns null, and the field is then left unchanged.
            setColorFilter(ColorUtils.parseColor(value)!!, PorterDuff.Mode.MULTIPLY)
            field = value
        }

    var isColorSelected: Boolean = false
        set(value) {
            if (value) {
                background = resources.getDrawable(R.drawable.color_nick_selection, null)
            } else {
                background = null
            }
            field = value
        }

    init {
        LinearLayout.LayoutParams(colorViewSize, colorViewSize)
            .apply { setMargins(colorViewMargin, 0, colorViewMargin, 0) }
            .let { layoutParams = it }

        // Padding insets the circle so that the selection background stays visible around it.
        setPadding(colorViewPadding, colorViewPadding, colorViewPadding, colorViewPadding)

        setImageResource(R.drawable.white_circle)
    }
}

/*
 * Maps each caption style to text and background colors, inverting black and white.
 */
package mobi.garlavel.studio.v2.editing.viewmodel

import androidx.annotation.ColorRes
import mobi.garlavel.R

enum class StudioCaptionColor(@ColorRes val textColor: Int, @ColorRes val backgroundColor: Int) {
    WHITE(R.color.black, R.color.white),
    BLACK(R.color.white, R.color.black)
}

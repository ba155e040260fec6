package mobi.garlavel.util

import android.content.Context
import androidx.annotation.ColorInt
import javax.inject.Inject
import mobi.garlavel.R

/**
 * The six thumb colours that thumbnails and avatars without a picture get as a background.
 */
class DefaultColorsArrayProvider @Inject constructor(context: Context) {

    @ColorInt
    val colors: IntArray = intArrayOf(
        context.getColor(R.color.thumb1),
        context.getColor(R.color.thumb2),
        context.getColor(R.color.thumb3),
        context.getColor(R.color.thumb4),
        context.getColor(R.color.thumb5),
        context.getColor(R.color.thumb6)
    )
}

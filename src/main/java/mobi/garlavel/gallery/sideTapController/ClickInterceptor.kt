package mobi.garlavel.gallery.sideTapController

import android.view.View

/**
 * A view whose taps the side tap controller leaves to the view. [interceptArea] narrows the area
 * to a quarter of the view; [interceptAreaHeightDp] fixes the height of that quarter (-1: half the
 * view) and [interceptAreaBottomPaddingDp] lifts a bottom quarter. [tag] groups interceptors so
 * they can be removed together.
 */
data class ClickInterceptor @JvmOverloads constructor(
    val view: View?,
    val tag: String? = null,
    val interceptArea: InterceptArea = InterceptArea.FULL,
    val interceptAreaHeightDp: Int = -1,
    val interceptAreaBottomPaddingDp: Int = 0
) {

    val isTopInterceptArea: Boolean
        get() = interceptArea == InterceptArea.TOP_START_QUARTER || interceptArea == InterceptArea.TOP_END_QUARTER
}

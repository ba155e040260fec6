/*
 * Exposes the editor selection tool's dimensions and colors, read from app resources, plus a
 * static check of the screen size class. Each property is loaded lazily on first read and then
 * cached for the life of this helper, so later resource or configuration changes aren't reflected.
 */
package mobi.garlavel.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.PointF
import mobi.garlavel.R

/**
 * Helper class to provide convenient access to resources of a [Context].
 */
class ResourceHelper(context: Context) {

    companion object {
        /**
         * Checks if the screen is xlarge.
         */
        @JvmStatic
        fun isXLarge(context: Context): Boolean =
            getScreenLayoutSize(context) >= Configuration.SCREENLAYOUT_SIZE_XLARGE

        /**
         * Masks out the other screenLayout bits and keeps only the size class, so it can be
         * compared with the SCREENLAYOUT_SIZE constants; isXLarge uses >= so any larger size also
         * counts.
         */
        private fun getScreenLayoutSize(context: Context): Int {
            return context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        }
    }

    private val resources: Resources = context.resources

    /**
     * getDimensionPixelSize rounds each dimension to whole pixels; the offset holds them as floats
     * to fit PointF.
     */
    val selectionToolOffset: PointF by lazy {
        PointF(
            resources.getDimensionPixelSize(R.dimen.editor_selection_tool_offset_x).toFloat(),
            resources.getDimensionPixelSize(R.dimen.editor_selection_tool_offset_y).toFloat()
        )
    }

    val selectionToolSize: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.editor_selection_tool_size)
    }
    val selectionToolShadowBlur: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.editor_selection_tool_shadow_blur)
    }

    val selectionToolColor: Int by lazy {
        context.getColor(R.color.editor_selection_tool_color)
    }

    val selectionToolBorderColor: Int by lazy {
        context.getColor(R.color.editor_selection_tool_border_color)
    }

    val selectionToolStrokeWidth: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.editor_selection_tool_stroke_width)
    }

    val selectionBorderStrokeWidth: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.editor_selection_border_stroke_width)
    }

    val selectionToolTouchInset: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.editor_selection_tool_touch_inset)
    }

}

package co.`milavia`.bricks.extras.utils

import android.content.Context
import android.graphics.Point
import androidx.core.hardware.display.DisplayManagerCompat
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

object DisplayUtils {

    /**
     * Target frame render period in milliseconds (16 ms w/ 60 Hz refresh rate)
     */
    const val FRAME_RENDER_PERIOD_MS = 16L

    /**
     * Example: 10 dp at density 2.75 gives 27.5, which rounds to 28 px.
     */
    @JvmStatic
    fun dpToPx(context: Context, dps: Int): Int {
        val density = context.resources.displayMetrics.density
        return (dps.toFloat() * density).roundToInt()
    }

    /**
     * Function returns screen size in pixels.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getScreenSize(context: Context): Point {
        // Stays (0, 0) when no display is found.
        val xy = Point()
        DisplayManagerCompat.getInstance(context).displays.firstOrNull()?.getSize(xy)
        return xy
    }
}

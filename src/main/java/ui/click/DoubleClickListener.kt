/*
 * Calls onDoubleClick when two clicks land less than qualificationTime ms apart (200 by default).
 * A lone click only records its time.
 */
package ui.click

import android.os.SystemClock
import android.view.View

abstract class DoubleClickListener(
    private val qualificationTime: Long = 200
) : View.OnClickListener {

    private var lastClickTime: Long = 0L

    abstract fun onDoubleClick(v: View)

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < qualificationTime) {
            // Resetting to 0 means a third quick click starts a new pair instead of firing a
            // second double click.
            lastClickTime = 0L
            onDoubleClick(v)
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
    }
}

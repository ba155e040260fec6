/*
 * Panel tied to an Activity, a BreakpadManager and debug params, holding up to nine views plus a
 * main-thread Handler and the application context. Closing first removes every view's listeners,
 * then nulls every view, and only then runs BasePanel's close, so nothing the panel holds keeps
 * those views reachable after closing.
 */
package app.debug.panel

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import mobi.garlavel.debugpanel.DebugParams
import cn.zalrilin.breakpad.BreakpadManager
import panelbase.BasePanel

class ClickableViewsPanel(
    private val activity: Activity,
    private val breakpadManager: BreakpadManager,
    private val debugParams: DebugParams
) : BasePanel() {

    /**
     * The application context outlives the Activity, so anything that keeps it does not keep the
     * Activity alive.
     */
    private val appContext: Context = activity.applicationContext
    /**
     * Bound to the main Looper, so anything posted through it runs on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var view1: View? = null
    private var view2: View? = null
    private var view3: View? = null
    private var view4: View? = null
    private var view5: View? = null
    private var view6: View? = null
    private var view7: View? = null
    private var view8: View? = null
    private var view9: View? = null

    override fun onClosed() {
        view1?.setOnClickListener(null)
        view2?.setOnClickListener(null)
        view3?.setOnClickListener(null)
        view4?.setOnClickListener(null)
        view5?.setOnClickListener(null)
        view6?.setOnClickListener(null)
        // view6 and view8 are the only views whose long-click listeners are cleared as well.
        view6?.setOnLongClickListener(null)
        view7?.setOnClickListener(null)
        view8?.setOnClickListener(null)
        view8?.setOnLongClickListener(null)
        view9?.setOnClickListener(null)

        // Listeners are cleared before the references are dropped; once a view is null, the safe
        // calls above skip it.
        view1 = null
        view2 = null
        view3 = null
        view4 = null
        view5 = null
        view6 = null
        view7 = null
        view8 = null
        view9 = null

        super.onClosed()
    }
}

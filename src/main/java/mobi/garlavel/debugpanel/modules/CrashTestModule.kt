/*
 * Wires five buttons: the Java one throws from its click listener, the native one calls
 * BreakpadManager, and the three WebView ones store a crash type in DebugParams and finish the
 * activity. Every bound button is kept in a list so onClosed can detach its listener.
 */
package mobi.garlavel.debugpanel.modules

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import cn.zalrilin.breakpad.BreakpadManager
import io.palaima.debugdrawer.base.DebugModuleAdapter
import mobi.garlavel.R
import mobi.garlavel.debugpanel.DebugParams

/**
 * Crashes the app on purpose: a Java crash, a native crash, or a WebView renderer crash on the
 * next shown banner (with or without recovering).
 */
class CrashTestModule(
    private val activity: Activity,
    private val breakpadManager: BreakpadManager,
    private val debugParams: DebugParams
) : DebugModuleAdapter() {

    private val buttons = mutableListOf<Button>()

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.dp_crash_test_module, parent, false)
        // Thrown on the main thread inside the click handler, and nothing here catches it.
        bind(view, R.id.crash_java) { throw RuntimeException("Test crash from the debug panel") }
        bind(view, R.id.crash_native) { breakpadManager.testNativeCrash() }
        bind(view, R.id.crash_webview_recovering) { setWebViewCrash(DebugParams.WebViewCrashType.WITH_RECOVERING) }
        bind(view, R.id.crash_webview_not_recovering) { setWebViewCrash(DebugParams.WebViewCrashType.WITHOUT_RECOVERING) }
        bind(view, R.id.crash_webview_not_recovering_delayed) {
            setWebViewCrash(DebugParams.WebViewCrashType.WITHOUT_RECOVERING_DELAYED)
        }
        return view
    }

    /**
     * findViewById with !! fails at once if the layout lacks the id; the button is added to
     * buttons for cleanup.
     */
    private fun bind(view: View, id: Int, action: () -> Unit) {
        val button = view.findViewById<Button>(id)!!
        button.setOnClickListener { action() }
        buttons.add(button)
    }

    private fun setWebViewCrash(type: DebugParams.WebViewCrashType) {
        debugParams.webViewCrashType = type
        activity.finish()
    }

    override fun onClosed() {
        buttons.forEach { it.setOnClickListener(null) }
        // Clearing lets the next onCreateView start from an empty list instead of keeping old
        // buttons.
        buttons.clear()
        super.onClosed()
    }
}

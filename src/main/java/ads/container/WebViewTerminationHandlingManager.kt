/*
 * Watches view hierarchies for added WebViews. Each one is passed to AdSourceFactory.handleView
 * and may also get a RenderProcessClient on Android Q and later. Turning enabled on registers
 * ActivityHierarchyCallbacks, so new activities get the listener, and submits the current
 * activity's root view to a computation thread for handleView. Turning it off unregisters those
 * callbacks. attachHierarchyListener installs the same listener on a given view, but only while
 * enabled.
 */
package ads.container

import activities.RenderProcessClient
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.executors2.ThreadPools
import co.`milavia`.bricks.utils.getRootView
import com.miteza.webview.AdSourceFactory
import kotlin.properties.Delegates
import kotlin.reflect.KProperty
import platform.ApiLevel
import views.HierarchyChangeListener
import java.lang.ref.WeakReference
import mobi.garlavel.app.ActivityManager

class WebViewTerminationHandlingManager(private val activityManager: ActivityManager) {

    private val hierarchyChangeListener = HierarchyChangeListener.create { _, child ->
        onHierarchyChanged(child)
    }
    private val activityCallbacks = ActivityHierarchyCallbacks(hierarchyChangeListener)
    /**
     * Every assignment to enabled goes through onEnabledChanged; the initial false triggers no
     * call.
     */
    private val enabledDelegate = Delegates.observable(false, ::onEnabledChanged)

    var enabled by enabledDelegate
    /**
     * Read as each WebView is added, so a change affects only WebViews added afterwards.
     */
    var renderProcessClientEnabled = false

    /**
     * Adds the hierarchy listener that handles WebViews added to [view].
     */
    fun attachHierarchyListener(view: View) {
        if (!enabled) return

        if (view is ViewGroup) {
            view.setOnHierarchyChangeListener(hierarchyChangeListener)
        }
    }

    private fun handleActivity(activity: Activity?) {
        watchActivityView(activity)
    }

    private fun watchActivityView(activity: Activity?) {
        val rootView = activity?.getRootView()
        if (rootView != null) {
            // The queued task holds only a weak reference, so it does not keep the root view
            // alive; if the view is collected first, the task does nothing.
            val weakRootView = WeakReference(rootView)
            ThreadPools.computationExecutor.submit { fixWebView(weakRootView) }
        }
    }

    private fun fixWebView(weakRootView: WeakReference<View>) {
        weakRootView.get()?.let { AdSourceFactory.handleView(it) }
    }

    private fun onEnabledChanged(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        // Assigning the same value again does nothing, so the callbacks are never registered twice
        // in a row.
        if (oldValue != newValue) {
            if (newValue) {
                activityManager.registerLifecycleCallback(activityCallbacks)
                handleActivity(activityManager.currentActivity)
            } else {
                activityManager.unregisterLifecycleCallback(activityCallbacks)
            }
        }
    }

    private fun onHierarchyChanged(child: View) {
        if (child is WebView) {
            AdSourceFactory.handleView(child)
            applyRenderProcessClient(child)
        }
    }

    private fun applyRenderProcessClient(webView: WebView) {
        if (renderProcessClientEnabled && ApiLevel.isAtLeastQ()) {
            webView.setWebViewRenderProcessClient(RenderProcessClient())
        }
    }
}

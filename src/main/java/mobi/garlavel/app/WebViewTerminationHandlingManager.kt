/*
 * When enabled, this class watches activity creation and attaches a hierarchy listener to each new
 * root view. WebViews added as children then get their clients decorated for crash handling.
 * Enabling also decorates the current activity's whole hierarchy in a task posted to its root
 * view. An observable delegate drives registration from the enabled flag and acts only on a real
 * change. Disabling unregisters the watcher but leaves the listeners already set on views.
 */
package mobi.garlavel.app

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import co.`milavia`.bricks.extras.activity.SimpleActivityLifecycleCallback
import co.`milavia`.bricks.extras.threads.BricksExecutors
import co.`milavia`.bricks.utils.SdkUtil
import co.`milavia`.bricks.utils.getRootView
import co.`milavia`.bricks.views.HierarchyTreeChangeListener
import com.mopub.common.renderhandler.WebViewClientHandleCrashesDecorator
import java.lang.ref.WeakReference
import kotlin.properties.Delegates

class WebViewTerminationHandlingManager(private val activityManager: ActivityManager) {

    /**
     * Compares old and new values, so assigning the same value twice never registers the watcher
     * twice. Registration also needs SdkUtil.geOreo() to be true.
     */
    private val enabledProperty = Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            if (newValue && SdkUtil.geOreo()) {
                activityManager.registerLifecycleCallback(activityWatcher)
                decorateActivity(activityManager.currentActivity)
            } else {
                activityManager.unregisterLifecycleCallback(activityWatcher)
            }
        }
    }

    var enabled: Boolean by enabledProperty

    private val activityWatcher = ActivityWatcher()
    private val hierarchyListener = HierarchyTreeChangeListener.wrap(HierarchyWebViewDecorator())

    private fun decorateInHierarchy(view: View) {
        WebViewClientHandleCrashesDecorator.get().decorateInHierarchy(view)
    }

    private class HierarchyWebViewDecorator : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View) {
            // Children that are not WebViews are ignored.
            if (child is WebView) {
                WebViewClientHandleCrashesDecorator.get().decorateClientIfNeeded(child)
            }
        }

        override fun onChildViewRemoved(parent: View, child: View) {
        }
    }

    private fun decorateActivity(activity: Activity?) {
        // Nothing happens when there is no current activity or it has no root view.
        val view = activity?.getRootView() ?: return
        // The weak reference keeps the posted task from holding the view, and decoration is
        // skipped if the view has been collected by then.
        val vw = WeakReference(view)
        view.post {
            decorateViewInBackground(vw, this)
        }
    }

    inner class ActivityWatcher : SimpleActivityLifecycleCallback() {
        /**
         * Only activities created after enabling get the listener, and it replaces any hierarchy
         * listener already set on that root.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            (activity.getRootView() as? ViewGroup)?.setOnHierarchyChangeListener(hierarchyListener)
        }
    }

    companion object {
        private fun decorateViewInBackground(ref: WeakReference<View>, manager: WebViewTerminationHandlingManager) {
            ref.get()?.let { manager.decorateInHierarchy(it) }
        }
    }
}

/*
 * Forwards the fragment lifecycle events of an activity to the ScreenTracer. One callbacks object
 * is registered on the activity's fragment manager, and each event it receives calls trace with
 * the fragment's simple class name and a matching action.
 */
package mobi.garlavel.util

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import javax.inject.Inject
import mobi.garlavel.app.ScreenTracer

/**
 * Traces the lifecycle of every fragment of an activity (created, resumed, paused, saved,
 * destroyed), the way ActivityLifecycleReporter traces the activities.
 */
class FragmentLifecycleReporter @Inject constructor(private val screenTracer: ScreenTracer) {

    private val callbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            // A non-null saved state means the fragment is being recreated from state saved
            // earlier, so the event is reported as RESTORED instead of CREATE.
            trace(f, if (savedInstanceState == null) ScreenTracer.TraceAction.CREATE else ScreenTracer.TraceAction.RESTORED)
        }

        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            trace(f, ScreenTracer.TraceAction.RESUMED)
        }

        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
            trace(f, ScreenTracer.TraceAction.PAUSED)
        }

        override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
            trace(f, ScreenTracer.TraceAction.SAVED)
        }

        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            trace(f, ScreenTracer.TraceAction.DESTROYED)
        }
    }

    /**
     * Starts tracing the activity's fragments, nested ones included, until the activity is gone.
     */
    fun init(activity: FragmentActivity) {
        // The true flag also registers the callbacks with child fragment managers, so fragments
        // nested inside other fragments are traced too.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(callbacks, true)
    }

    private fun trace(fragment: Fragment, action: ScreenTracer.TraceAction) {
        // Only the simple class name is reported, so two fragment classes with the same name in
        // different packages look the same in the trace.
        screenTracer.traceActivity(fragment.javaClass.simpleName, action)
    }
}

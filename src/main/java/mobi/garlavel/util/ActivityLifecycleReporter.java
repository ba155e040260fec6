/*
 * Registers one application-wide activity lifecycle callback that reports activity events to the
 * screen tracer under the activity's simple class name. The events are creation (new or restored),
 * pause, resume, state save and destruction. For FragmentActivity instances it also starts
 * fragment lifecycle reporting and attaches the bitmap pool memory controller when the activity is
 * created. Nothing is traced until init() runs. The class registers a new callback on every init()
 * call, so calling it twice would report each event twice.
 */
package mobi.garlavel.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import co.milavia.bricks.extras.activity.SimpleActivityLifecycleCallback;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.app.ScreenTracer;
import mobi.garlavel.app.controllers.BitmapPoolMemoryController;

@Singleton
public class ActivityLifecycleReporter {
    private final Application application;
    private final ScreenTracer screenTracer;
    private final FragmentLifecycleReporter fragmentLifecycleReporter;
    private final BitmapPoolMemoryController bitmapPoolMemoryController;

    @Inject
    public ActivityLifecycleReporter(
            Application application,
            ScreenTracer screenTracer,
            FragmentLifecycleReporter fragmentLifecycleReporter,
            BitmapPoolMemoryController bitmapPoolMemoryController) {
        this.application = application;
        this.screenTracer = screenTracer;
        this.fragmentLifecycleReporter = fragmentLifecycleReporter;
        this.bitmapPoolMemoryController = bitmapPoolMemoryController;
    }

    public void init() {
        application.registerActivityLifecycleCallbacks(new ScreenTraceLifecycleCallback());
    }

    /**
     * onActivityStarted and onActivityStopped are not overridden here, so start and stop events
     * are not sent to the tracer.
     */
    private class ScreenTraceLifecycleCallback extends SimpleActivityLifecycleCallback {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // A null bundle means a fresh creation; a non-null one means the activity is being
            // recreated from saved state, for example after a configuration change.
            if (bundle == null) {
                screenTracer.traceActivity(activity.getClass().getSimpleName(), ScreenTracer.TraceAction.CREATE);
            } else {
                screenTracer.traceActivity(activity.getClass().getSimpleName(), ScreenTracer.TraceAction.RESTORED);
            }
            // Plain Activity subclasses are traced only; fragment reporting and bitmap pool
            // handling need a FragmentActivity.
            if (activity instanceof FragmentActivity) {
                fragmentLifecycleReporter.init(((FragmentActivity) activity));
                bitmapPoolMemoryController.attachActivity(((FragmentActivity) activity));
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            screenTracer.traceActivity(activity.getClass().getSimpleName(), ScreenTracer.TraceAction.DESTROYED);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            screenTracer.traceActivity(activity.getClass().getSimpleName(), ScreenTracer.TraceAction.PAUSED);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            screenTracer.traceActivity(activity.getClass().getSimpleName(), ScreenTracer.TraceAction.RESUMED);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            screenTracer.traceActivity(activity.getClass().getSimpleName(), ScreenTracer.TraceAction.SAVED);
        }
    }
}

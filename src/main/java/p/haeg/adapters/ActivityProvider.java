/*
 * Keeps a weak reference to the most recently created or resumed activity. Only the created,
 * resumed and destroyed callbacks touch that shared static reference; the other callbacks do
 * nothing.
 */
package p.haeg.adapters;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AppHarbr;

import java.lang.ref.WeakReference;

/**
 * The activity in front. It is followed through the application's lifecycle callbacks, which are
 * registered on the first call once the SDK has a context.
 */
public class ActivityProvider {
    /**
     * Starts empty, so a call before any activity event returns null. Being weak, it does not keep
     * a finished activity alive.
     */
    private static WeakReference<Activity> current = new WeakReference<>(null);
    /**
     * Becomes true only after a successful registration; while the SDK context is null, each later
     * call tries again.
     */
    private static boolean registered = false;

    /**
     * Synchronized on the class, so two first calls cannot both register the callbacks.
     */
    public static synchronized Activity getCurrentActivity() {
        if (!registered) {
            Context context = AppHarbr.getContext();
            // The application context must be an Application, since that is where lifecycle
            // callbacks are registered.
            if (context != null && context.getApplicationContext() instanceof Application) {
                ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(callbacks);
                registered = true;
            }
        }
        // Activities that were created or resumed before registration are not seen, so this stays
        // null until the next create or resume.
        return current.get();
    }

    private static final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            current = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            current = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            // Clears only when the destroyed activity is the one held, so destroying a background
            // activity keeps the front one.
            if (current.get() == activity) {
                current.clear();
            }
        }
    };
}

/*
 * Routes activity and service starts made on the application context through checks and an
 * interceptor, and reports failures to SoftAssert.fail so they do not crash the app. Both
 * startActivity overrides pass the IntentsMonitor instance, the intent and a lambda to
 * MonitorUtils.interceptIntentIfNeededJavaCompat. The lambda calls the matching private helper,
 * which does the framework start and reports any exception it throws.
 */
package mobi.garlavel.os;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.extras.os.IntentsMonitor;

public abstract class MonitorApplication extends MultiDexApplication {
    /**
     * Calls super directly so the start does not re-enter the overrides below and pass through the
     * interceptor a second time.
     */
    private void startActivityGuarded(Intent intent, Bundle options) {
        try {
            super.startActivity(intent, options);
        } catch (Exception cause) {
            SoftAssert.fail(cause);
        }
    }

    private void startActivityWithoutOptions(Intent intent) {
        try {
            super.startActivity(intent);
        } catch (Exception cause) {
            SoftAssert.fail(cause);
        }
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        MonitorUtils.interceptIntentIfNeededJavaCompat(
                IntentsMonitor.getInstance(),
                intent,
                true,
                () -> startActivityGuarded(intent, options));
    }

    @Override
    public ComponentName startService(Intent service) {
        try {
            return super.startService(service);
        } catch (IllegalStateException exception) {
            SoftAssert.fail(exception);
        }
        return null;
    }

    @Override
    public void startActivity(Intent intent) {
        // An intent that fails isIntentSafe is dropped without any report.
        if (!MonitorUtils.isIntentSafe(this, intent)) {
            return;
        }

        // A start from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so without that flag
        // the call is reported and dropped.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0) {
            SoftAssert.fail(new IllegalArgumentException("starting activity from application"));
            return;
        }

        MonitorUtils.interceptIntentIfNeededJavaCompat(
                IntentsMonitor.getInstance(),
                intent,
                true,
                () -> startActivityWithoutOptions(intent));
    }
}

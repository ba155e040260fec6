/*
 * Base Application that wraps activity and service starts so that a launch failure is reported
 * instead of thrown. Both startActivity overloads hand the actual launch to the intents monitor as
 * a callback, which calls the superclass inside a try block. Only the overload without options
 * first checks the intent with MonitorUtils.isIntentSafe and requires FLAG_ACTIVITY_NEW_TASK.
 * startService reports an IllegalStateException and returns null.
 */
package mobi.garlavel.os;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import co.milavia.bricks.extras.os.IntentsMonitor;
import assertions.Assertions;

public abstract class SafeStartApplication extends Application {

	@Override
	public void startActivity(final Intent intent, final Bundle options) {
		MonitorUtils.interceptIntentIfNeededJavaCompat(IntentsMonitor.getInstance(), intent, true, () -> startActivityWithOptionsSafely(intent, options));
	}

	@Override
	public void startActivity(final Intent intent) {
		if (!MonitorUtils.isIntentSafe(this, intent)) {
			return;
		}

		// Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0) {
			// A missing NEW_TASK flag is reported, and the start is dropped instead of being left
			// to fail in the framework.
			Assertions.report(new IllegalArgumentException("starting activity from application"));
			return;
		}

		MonitorUtils.interceptIntentIfNeededJavaCompat(IntentsMonitor.getInstance(), intent, true, () -> startActivitySafely(intent));
	}

	private void startActivityWithOptionsSafely(Intent intent, Bundle options) {
		try {
			super.startActivity(intent, options);
		} catch (Exception e) {
			//Safely launch activity or no launch at all
			Assertions.report(e);
		}
	}

	private void startActivitySafely(Intent intent) {
		try {
			super.startActivity(intent);
		} catch (Exception e) {
			Assertions.report(e);
		}
	}

	@Override
	public ComponentName startService(Intent service) {
		try {
			return super.startService(service);
		} catch (IllegalStateException e) {
			Assertions.report(e);
			return null;
		}

	}
}

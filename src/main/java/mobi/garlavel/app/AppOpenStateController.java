/*
 * Tracks whether the app has been paused yet: launchType starts COLD and turns WARM on the first
 * pause the application lifecycle reports after init registers the observer. It never goes back to
 * COLD, and before init it stays COLD.
 */
package mobi.garlavel.app;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import mobi.garlavel.util.LifecycleUtils;

@Singleton
public class AppOpenStateController {
	private LaunchType launchType = LaunchType.COLD;
	private final Lifecycle lifecycle;

	@Inject
	public AppOpenStateController(@Named("application") Lifecycle lifecycle) {
		this.lifecycle = lifecycle;
	}

	public LaunchType getLaunchType() {
		return launchType;
	}

	public void init() {
		LifecycleUtils.addObserver(lifecycle, new LifecycleListener());
	}

	class LifecycleListener implements DefaultLifecycleObserver {
		@Override
		public void onPause(@NonNull LifecycleOwner owner) {
			launchType = LaunchType.WARM;
		}
	}

	public enum LaunchType {
		COLD,
		WARM
	}
}

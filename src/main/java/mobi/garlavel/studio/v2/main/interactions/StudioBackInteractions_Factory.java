/*
 * Builds StudioBackInteractions for Dagger. get() asks the Activity provider for an activity and
 * passes it to newInstance, which calls the constructor, so every get() returns a new
 * StudioBackInteractions.
 */
package mobi.garlavel.studio.v2.main.interactions;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class StudioBackInteractions_Factory implements Factory<StudioBackInteractions> {
    private final Provider<Activity> activityProvider;

    public StudioBackInteractions_Factory(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public StudioBackInteractions get() {
        return newInstance(activityProvider.get());
    }

    public static StudioBackInteractions_Factory create(Provider<Activity> activityProvider) {
        return new StudioBackInteractions_Factory(activityProvider);
    }

    /**
     * Constructs directly from an Activity already in hand, with no provider involved.
     */
    public static StudioBackInteractions newInstance(Activity activity) {
        return new StudioBackInteractions(activity);
    }
}

/*
 * Builds StorageContentPermissionViewBinder objects for Dagger by taking an Activity from the
 * stored provider on each get() call and passing it to the binder constructor through newInstance.
 * Callers that already hold an Activity can call newInstance directly.
 */
package mobi.garlavel.studio.v2.pick.storage.tiles.adapter;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class StorageContentPermissionViewBinder_Factory implements Factory<StorageContentPermissionViewBinder> {
    private final Provider<Activity> activityProvider;

    public StorageContentPermissionViewBinder_Factory(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static StorageContentPermissionViewBinder_Factory create(Provider<Activity> activityProvider) {
        return new StorageContentPermissionViewBinder_Factory(activityProvider);
    }

    public static StorageContentPermissionViewBinder newInstance(Activity activity) {
        return new StorageContentPermissionViewBinder(activity);
    }

    @Override
    public StorageContentPermissionViewBinder get() {
        // A new binder is made on every call; which Activity it gets depends on how
        // activityProvider is bound.
        return newInstance(this.activityProvider.get());
    }
}

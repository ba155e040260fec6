/*
 * Produces LiftoffActivityBinder: get() resolves the ActivityAdsConfig and then the Activity, in
 * that order, and passes both to ActivityModule.provideLiftoffActivityBinder.
 */
package ads;

import android.app.Activity;

import adcore.ActivityAdsConfig;
import liftoff.LiftoffActivityBinder;

public final class LiftoffActivityBinderProvider implements dagger.internal.Factory<LiftoffActivityBinder> {
    private final ActivityModule module;
    private final javax.inject.Provider<ActivityAdsConfig> adsConfigProvider;
    /**
     * Resolved eagerly on every call, so the binder receives an Activity instance when it is built
     * rather than a deferred handle.
     */
    private final javax.inject.Provider<Activity> activityProvider;

    public LiftoffActivityBinderProvider(ActivityModule module, javax.inject.Provider<ActivityAdsConfig> adsConfigProvider, javax.inject.Provider<Activity> activityProvider) {
        this.module = module;
        this.adsConfigProvider = adsConfigProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public LiftoffActivityBinder get() {
        return provideLiftoffActivityBinder(module, adsConfigProvider.get(), activityProvider.get());
    }

    public static LiftoffActivityBinderProvider create(ActivityModule module, javax.inject.Provider<ActivityAdsConfig> adsConfigProvider, javax.inject.Provider<Activity> activityProvider) {
        return new LiftoffActivityBinderProvider(module, adsConfigProvider, activityProvider);
    }


    public static LiftoffActivityBinder provideLiftoffActivityBinder(ActivityModule module, ActivityAdsConfig adsConfig, Activity activity) {
        // A null binder from the module throws NullPointerException before reaching callers.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLiftoffActivityBinder(adsConfig, activity));
    }
}

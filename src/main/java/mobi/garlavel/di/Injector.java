/*
 * Process-wide entry point for dependency injection. init builds one Injector, which makes the
 * AppComponent, wraps it in an ActivityInjector and hooks that to the application's activity
 * lifecycle; the static getters read from that single instance. Every getter dereferences
 * instance, so calling one before init throws NullPointerException.
 */
package mobi.garlavel.di;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.milavia.bricks.Assert;

import mobi.garlavel.app.Debug;
import mobi.garlavel.app.GarlaVelActivity;
import mobi.garlavel.app.GarlaVelApplication;
import mobi.garlavel.di.component.ActivityComponent;
import mobi.garlavel.di.component.AppComponent;
import mobi.garlavel.di.component.FragmentComponent;
import mobi.garlavel.lifecycle.UIAppLifecycleOwner;

public class Injector {
    private static Injector instance;
    private final ActivityInjector activityInjector;
    private final AppComponent appComponent;

    /**
     * The ActivityInjector needs the finished AppComponent, and callbacks are registered last, so
     * none fires before both fields are set.
     */
    private Injector(GarlaVelApplication app, UIAppLifecycleOwner appLifecycleOwner, DIComponentFactory componentFactory) {
        this.appComponent = componentFactory.createAppComponent(app, appLifecycleOwner);
        this.activityInjector = new ActivityInjector(componentFactory, this.appComponent);
        this.activityInjector.register(app);
    }

    @Nullable
    public static ActivityComponent getActivityComponent(Activity activity) {
        return instance.activityInjector.getActivityComponent(activity);
    }

    /**
     * For an activity that injects itself before super.onCreate, when it has no component yet.
     */
    @NonNull
    public static ActivityComponent getOrCreateActivityComponent(GarlaVelActivity activity) {
        return instance.activityInjector.getOrCreateActivityComponent(activity);
    }

    @NonNull
    public static AppComponent getAppComponent() {
        return instance.appComponent;
    }

    @Nullable
    public static FragmentComponent getFragmentComponent(Fragment fragment) {
        return instance.activityInjector.getFragmentInjector().getFragmentComponent(fragment);
    }

    public static void init(GarlaVelApplication app, UIAppLifecycleOwner appLifecycleOwner, DIComponentFactory componentFactory) {
        // Under test a repeated init just replaces the instance; otherwise the repeat is reported
        // through Assert.fail.
        if (instance != null && !Debug.isUnderTest) {
            Assert.fail("Second injector is created");
        }
        instance = new Injector(app, appLifecycleOwner, componentFactory);
    }

    /**
     * Lets callers check before using the static getters, which all need init to have run.
     */
    public static boolean isInited() {
        return instance != null;
    }
}

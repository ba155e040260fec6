/*
 * Gives each activity its dependencies as it is created. A lifecycle callback hands each
 * AppCompatActivity to registerActivity. For a GarlaVelActivity, registerActivity fetches or
 * builds its ActivityComponent, lets the auth and wizard injectors claim it, otherwise picks the
 * inject overload by type, and stores the component. Components live in one map keyed by activity:
 * getOrCreateActivityComponent and registerActivity fill it, getActivityComponent reads it, and
 * each entry is removed on destroy. The fragment injector is told about each activity after its
 * component is settled, and told again on destroy.
 */
package mobi.garlavel.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import co.milavia.bricks.extras.activity.SimpleActivityLifecycleCallback;

import java.util.Map;
import java.util.WeakHashMap;

import mobi.garlavel.achievements.phone.AchievementsPhoneRequestActivity;
import mobi.garlavel.app.GarlaVelActivity;
import mobi.garlavel.bans.user.BanMonoGalleryActivity;
import mobi.garlavel.debugpanel.DebugPanelActivity;
import mobi.garlavel.debugpanel.ads.AdsDebugPanelActivity;
import mobi.garlavel.di.component.ActivityComponent;
import mobi.garlavel.di.component.AppComponent;
import mobi.garlavel.gallery.explore.tag.TagsEditActivity;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.messenger.MessengerActivity;
import mobi.garlavel.messenger.MessengerBaseActivity;
import mobi.garlavel.notifications.handlers.debug.DebugNotificationsActivity;
import mobi.garlavel.permission.PermissionActivity;
import mobi.garlavel.profile.EmailActionActivity;
import mobi.garlavel.profile.editor.ProfileEditorActivity;
import mobi.garlavel.profile.experience.MemeExperienceActivity;
import mobi.garlavel.profile.settings.common.ProfileSettingsActivity;
import mobi.garlavel.profile.settings.notifications.NotificationSettingsActivity;
import mobi.garlavel.profile.settings.phone.PhoneSettingsActivity;
import mobi.garlavel.profile.wizard.di.WizardInjector;
import mobi.garlavel.social.auth.AuthActivity;
import mobi.garlavel.social.auth.email.verification.EmailVerificationActivity;
import mobi.garlavel.social.auth.injection.AuthInjector;
import mobi.garlavel.social.auth.login.email.reset.EmailPasswordResetActivity;
import mobi.garlavel.social.share.ShareActivity;
import mobi.garlavel.splash.SplashActivity;
import mobi.garlavel.splash.StartActivity;
import mobi.garlavel.studio.publish.description.ContentDescriptionActivity;
import mobi.garlavel.studio.v2.main.StudioActivityV2;

/**
 * Creates and tracks one ActivityComponent per GarlaVelActivity, and hands every AppCompatActivity
 * to the fragment injector. Activities are picked up through application lifecycle callbacks, so
 * nothing happens until register is called.
 */
public class ActivityInjector {
    /**
     * Weak keys let an entry disappear once its activity is garbage collected, even if
     * onActivityDestroyed never removes it. Lookups match by the activity object.
     */
    private final Map<Activity, ActivityComponent> componentsByActivity = new WeakHashMap<>();
    private final AppComponent appComponent;

    /**
     * The same factory is also handed to the fragment injector, so activity and fragment
     * components come from one source.
     */
    private final DIComponentFactory componentFactory;

    private final FragmentInjector fragmentInjector;

    /**
     * Tried before the type chain in registerActivity; a true result means it injected the
     * activity itself.
     */
    private final AuthInjector authInjector = new AuthInjector();

    /**
     * Consulted only when the auth injector returns false.
     */
    private final WizardInjector wizardInjector = new WizardInjector();

    public ActivityInjector(DIComponentFactory componentFactory, AppComponent appComponent) {
        this.componentFactory = componentFactory;
        this.appComponent = appComponent;
        this.fragmentInjector = new FragmentInjector(componentFactory);
    }

    /**
     * Called from onActivityCreated. Example: a SplashActivity that neither the auth nor the
     * wizard injector claims reaches the SplashActivity branch and gets that overload. An
     * AppCompatActivity that is not a GarlaVelActivity goes straight to the fragment injector.
     */
    private void registerActivity(AppCompatActivity activity) {
        if (activity instanceof GarlaVelActivity) {
            // Reuses a component the activity already made for itself during early injection,
            // rather than making a second one.
            ActivityComponent activityComponent = getOrCreateActivityComponent((GarlaVelActivity) activity);
            // Short-circuit: the wizard injector is asked only when the auth injector declines,
            // and the chain below runs only when both decline.
            if (!this.authInjector.injectActivity(activityComponent, activity) && !this.wizardInjector.injectActivity(activityComponent, activity)) {
                // Branches are tested top to bottom and the first match wins. An activity that is
                // an instance of two listed types gets only the overload of the earlier one, so
                // reordering can change which members are injected.
                if (activity instanceof ProfileSettingsActivity) {
                    activityComponent.inject((ProfileSettingsActivity) activity);
                } else if (activity instanceof SplashActivity) {
                    activityComponent.inject((SplashActivity) activity);
                } else if (activity instanceof MenuActivity) {
                    activityComponent.inject((MenuActivity) activity);
                } else if (activity instanceof MessengerActivity) {
                    activityComponent.inject((MessengerActivity) activity);
                } else if (activity instanceof MessengerBaseActivity) {
                    activityComponent.inject((MessengerBaseActivity) activity);
                } else if (activity instanceof EmailPasswordResetActivity) {
                    activityComponent.inject((EmailPasswordResetActivity) activity);
                } else if (activity instanceof EmailActionActivity) {
                    activityComponent.inject((EmailActionActivity) activity);
                } else if (activity instanceof AuthActivity) {
                    activityComponent.inject((AuthActivity) activity);
                } else if (activity instanceof ShareActivity) {
                    activityComponent.inject((ShareActivity) activity);
                } else if (activity instanceof StartActivity) {
                    activityComponent.inject((StartActivity) activity);
                } else if (activity instanceof NotificationSettingsActivity) {
                    activityComponent.inject((NotificationSettingsActivity) activity);
                } else if (activity instanceof DebugPanelActivity) {
                    activityComponent.inject((DebugPanelActivity) activity);
                } else if (activity instanceof AdsDebugPanelActivity) {
                    activityComponent.inject((AdsDebugPanelActivity) activity);
                } else if (activity instanceof DebugNotificationsActivity) {
                    activityComponent.inject((DebugNotificationsActivity) activity);
                } else if (activity instanceof PermissionActivity) {
                    activityComponent.inject((PermissionActivity) activity);
                } else if (activity instanceof AchievementsPhoneRequestActivity) {
                    activityComponent.inject((AchievementsPhoneRequestActivity) activity);
                } else if (activity instanceof ProfileEditorActivity) {
                    activityComponent.inject((ProfileEditorActivity) activity);
                } else if (activity instanceof PhoneSettingsActivity) {
                    activityComponent.inject((PhoneSettingsActivity) activity);
                } else if (activity instanceof ContentDescriptionActivity) {
                    activityComponent.inject((ContentDescriptionActivity) activity);
                } else if (activity instanceof EmailVerificationActivity) {
                    activityComponent.inject((EmailVerificationActivity) activity);
                } else if (activity instanceof MemeExperienceActivity) {
                    activityComponent.inject((MemeExperienceActivity) activity);
                } else if (activity instanceof StudioActivityV2) {
                    activityComponent.inject((StudioActivityV2) activity);
                } else if (activity instanceof TagsEditActivity) {
                    activityComponent.inject((TagsEditActivity) activity);
                } else if (activity instanceof BanMonoGalleryActivity) {
                    activityComponent.inject((BanMonoGalleryActivity) activity);
                } else {
                    // Fallback for any other GarlaVelActivity, which injects only the members
                    // declared for GarlaVelActivity.
                    activityComponent.inject((GarlaVelActivity) activity);
                }
            }
            // Stored even when the auth or wizard injector did the injecting, so
            // getActivityComponent works for those activities too.
            this.componentsByActivity.put(activity, activityComponent);
        }
        // Runs for every AppCompatActivity, including those that are not GarlaVelActivity and so
        // have no stored component.
        this.fragmentInjector.register(activity);
    }

    /**
     * Mirrors registerActivity. Only GarlaVelActivity entries were ever added, and the fragment
     * injector is always told.
     */
    private void unregisterActivity(AppCompatActivity activity) {
        if (activity instanceof GarlaVelActivity) {
            // Only the map entry is dropped; nothing else is called on the component.
            this.componentsByActivity.remove(activity);
        }
        this.fragmentInjector.unregister(activity);
    }

    /**
     * The activity's component, made here when the activity injects itself before super.onCreate
     * (registerActivity runs inside it), and kept, so that registerActivity uses the same one.
     */
    public ActivityComponent getOrCreateActivityComponent(GarlaVelActivity activity) {
        // Example: the first call for an activity finds null, builds a component from the app
        // component and stores it. A later call, such as the one from registerActivity, gets that
        // same instance.
        ActivityComponent component = this.componentsByActivity.get(activity);
        if (component == null) {
            component = this.componentFactory.createActivityComponent(this.appComponent, activity);
            this.componentsByActivity.put(activity, component);
        }
        return component;
    }

    /**
     * Returns null for an activity that is not an GarlaVelActivity, is not yet created, or is
     * already destroyed.
     */
    @Nullable
    public ActivityComponent getActivityComponent(Activity activity) {
        return this.componentsByActivity.get(activity);
    }

    public FragmentInjector getFragmentInjector() {
        return this.fragmentInjector;
    }

    /**
     * Each call adds another callback, so calling it twice would run registerActivity twice for
     * each created activity.
     */
    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallback());
    }

    /**
     * Android runs onActivityCreated from inside Activity.onCreate, so injection happens during
     * the activity's super.onCreate. An activity that is not an AppCompatActivity is ignored by
     * both callbacks.
     */
    private class ActivityLifecycleCallback extends SimpleActivityLifecycleCallback {
        @Override
        public void onActivityCreated(Activity activity, @Nullable Bundle savedInstanceState) {
            if (activity instanceof AppCompatActivity) {
                ActivityInjector.this.registerActivity((AppCompatActivity) activity);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity instanceof AppCompatActivity) {
                ActivityInjector.this.unregisterActivity((AppCompatActivity) activity);
            }
        }
    }
}

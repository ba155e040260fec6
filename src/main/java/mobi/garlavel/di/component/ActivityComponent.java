/*
 * Declares the activity-scoped subcomponent, the graph for one activity. It combines the listed
 * modules with everything its parent graph exposes. Bindings marked ActivityScope are shared by
 * all objects injected through the same component instance and live as long as that instance.
 * Callers obtain it from AppComponent.plus with an ActivityModule and then call the inject
 * overload matching the concrete activity class. They can also call plus with a FragmentModule to
 * open a fragment-level child graph.
 */
package mobi.garlavel.di.component;

import androidx.annotation.VisibleForTesting;

import dagger.Subcomponent;

import mobi.garlavel.achievements.di.AchievementsActivityModule;
import mobi.garlavel.achievements.phone.AchievementsPhoneRequestActivity;
import mobi.garlavel.ads.AdFactory;
import mobi.garlavel.app.GarlaVelActivity;
import mobi.garlavel.app.icon.di.AppIconOnBoardingModule;
import mobi.garlavel.bans.user.BanMonoGalleryActivity;
import mobi.garlavel.comments.resources.CommentsResourceManager;
import mobi.garlavel.common.viewmodel.LastActionModule;
import mobi.garlavel.debugpanel.DebugPanelActivity;
import mobi.garlavel.debugpanel.ads.AdsDebugPanelActivity;
import mobi.garlavel.di.ab.UnreadActivityModule;
import mobi.garlavel.di.ab.elements.GarlaVelElementsActivityModule;
import mobi.garlavel.di.module.ActivityAdModule;
import mobi.garlavel.di.module.ActivityModule;
import mobi.garlavel.di.module.ChatsActivityModule;
import mobi.garlavel.di.module.FragmentModule;
import mobi.garlavel.di.module.NavigationModule;
import mobi.garlavel.di.scope.ActivityScope;
import mobi.garlavel.di.viewmodel.ViewModelModule;
import mobi.garlavel.gallery.explore.tag.TagsEditActivity;
import mobi.garlavel.inapp.promote.account.di.PromoteAccountActivityModule;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.main.menu.regular.MenuController;
import mobi.garlavel.messenger.MessengerActivity;
import mobi.garlavel.messenger.MessengerBaseActivity;
import mobi.garlavel.notifications.handlers.debug.DebugNotificationsActivity;
import mobi.garlavel.onboarding.main.OnboardingActivity;
import mobi.garlavel.permission.PermissionActivity;
import mobi.garlavel.profile.EmailActionActivity;
import mobi.garlavel.profile.editor.ProfileEditorActivity;
import mobi.garlavel.profile.experience.MemeExperienceActivity;
import mobi.garlavel.profile.settings.common.ProfileSettingsActivity;
import mobi.garlavel.profile.settings.di.SettingsActivityModule;
import mobi.garlavel.profile.settings.notifications.NotificationSettingsActivity;
import mobi.garlavel.profile.settings.phone.PhoneSettingsActivity;
import mobi.garlavel.profile.wizard.WizardActivity;
import mobi.garlavel.profile.wizard.di.WizardActivityModule;
import mobi.garlavel.social.auth.AuthActivity;
import mobi.garlavel.social.auth.email.verification.EmailVerificationActivity;
import mobi.garlavel.social.auth.injection.AuthModule;
import mobi.garlavel.social.auth.login.email.reset.EmailPasswordResetActivity;
import mobi.garlavel.social.share.ShareActivity;
import mobi.garlavel.social.share.SharingResultProxy;
import mobi.garlavel.splash.SplashActivity;
import mobi.garlavel.splash.StartActivity;
import mobi.garlavel.studio.publish.description.ContentDescriptionActivity;
import mobi.garlavel.studio.v2.main.StudioActivityV2;
import mobi.garlavel.studio.v2.main.di.StudioActivityModule;

/**
 * A type bound in more than one of these modules, or in a module and the parent graph, makes the
 * graph fail to build. Any new activity-level module has to be added to this list before its
 * bindings become visible here.
 */
@ActivityScope
@Subcomponent(modules = {
        ActivityModule.class,
        ActivityModule.Bindings.class,
        ActivityAdModule.class,
        ViewModelModule.class,
        UnreadActivityModule.class,
        AuthModule.class,
        NavigationModule.class,
        PromoteAccountActivityModule.class,
        SettingsActivityModule.class,
        AppIconOnBoardingModule.class,
        AchievementsActivityModule.class,
        WizardActivityModule.class,
        ChatsActivityModule.class,
        GarlaVelElementsActivityModule.class,
        StudioActivityModule.class,
        LastActionModule.class

})
public interface ActivityComponent {

    // Provision methods for objects that code holding the component reads directly instead of
    // through field injection.
    MenuController getMenuController();

    SharingResultProxy getSharingResultProxy();

    // VisibleForTesting only marks intent for tooling and lint; it does not restrict which callers
    // may use this accessor.
    @VisibleForTesting
    AdFactory getAdFactory();

    @VisibleForTesting
    CommentsResourceManager getCommentsResourceManager();

    // The overload is chosen by the argument's compile-time type. Injecting through a supertype
    // reference fills only the members that type declares, so each activity must call inject with
    // a reference of its own class.
    void inject(GarlaVelActivity activity);

    void inject(BanMonoGalleryActivity target);

    void inject(DebugPanelActivity target);

    void inject(AdsDebugPanelActivity activity);

    void inject(TagsEditActivity target);

    void inject(MenuActivity target);

    // Both messenger activity types have their own overloads, so the reference type at the call
    // site decides which set of members is filled.
    void inject(MessengerActivity fragment);

    void inject(MessengerBaseActivity fragment);

    void inject(DebugNotificationsActivity target);

    void inject(OnboardingActivity target);

    void inject(PermissionActivity target);

    void inject(EmailActionActivity target);

    void inject(ProfileEditorActivity target);

    void inject(MemeExperienceActivity target);

    void inject(ProfileSettingsActivity target);

    void inject(NotificationSettingsActivity target);

    void inject(PhoneSettingsActivity target);

    void inject(WizardActivity target);

    void inject(AuthActivity target);

    void inject(EmailVerificationActivity target);

    void inject(EmailPasswordResetActivity target);

    void inject(ShareActivity target);

    void inject(SplashActivity target);

    void inject(StartActivity target);

    void inject(ContentDescriptionActivity target);

    void inject(StudioActivityV2 target);

    void inject(AchievementsPhoneRequestActivity target);

    // Each call returns a new FragmentComponent that inherits this component's bindings, so
    // fragment-scoped objects are not shared between calls.
    FragmentComponent plus(FragmentModule fragmentModule);
}

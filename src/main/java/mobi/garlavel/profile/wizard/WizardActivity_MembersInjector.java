/*
 * Fills the injectable fields of a WizardActivity from four providers that the injector keeps for
 * its whole life. The constructor or create stores the providers. Each injectMembers call then
 * calls get() on every provider and passes each value to a static setter. Two of those setters
 * belong to GarlaVelActivity_MembersInjector and the other two are declared here. The static
 * setters can also be called directly to set a single field without going through any provider.
 */
package mobi.garlavel.profile.wizard;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;
import mobi.garlavel.gallery.items.ActivityResultManager;
import mobi.garlavel.main.menu.navigation.RootNavigationController;

@DaggerGenerated
public final class WizardActivity_MembersInjector implements MembersInjector<WizardActivity> {
    /**
     * Supplies the view-state holder. Its get() runs on every injectMembers call, so whether
     * activities share one holder depends on how this provider is bound.
     */
    private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;

    private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

    private final Provider<ActivityResultManager> activityResultManagerProvider;

    private final Provider<RootNavigationController> rootNavigationControllerProvider;

    /**
     * Providers are stored exactly as given and none of them is called here. A null provider fails
     * with a NullPointerException only when injectMembers calls get() on it.
     */
    public WizardActivity_MembersInjector(Provider<ActivityViewStatesHolderImpl> provider, Provider<RxActivityResultManager> provider2, Provider<ActivityResultManager> provider3, Provider<RootNavigationController> provider4) {
        this.activityViewStatesHolderProvider = provider;
        this.rxActivityResultManagerProvider = provider2;
        this.activityResultManagerProvider = provider3;
        this.rootNavigationControllerProvider = provider4;
    }

    public static MembersInjector<WizardActivity> create(Provider<ActivityViewStatesHolderImpl> provider, Provider<RxActivityResultManager> provider2, Provider<ActivityResultManager> provider3, Provider<RootNavigationController> provider4) {
        return new WizardActivity_MembersInjector(provider, provider2, provider3, provider4);
    }

    /**
     * The annotation names the target field by its full path. The setter writes the field directly
     * with no null check, so a null argument is stored as is.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.wizard.WizardActivity.activityResultManager")
    public static void injectActivityResultManager(WizardActivity wizardActivity, ActivityResultManager activityResultManager) {
        wizardActivity.activityResultManager = activityResultManager;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.wizard.WizardActivity.rootNavigationController")
    public static void injectRootNavigationController(WizardActivity wizardActivity, RootNavigationController rootNavigationController) {
        wizardActivity.rootNavigationController = rootNavigationController;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(WizardActivity wizardActivity) {
        // The two fields declared in the GarlaVelActivity base are set first, through that class's
        // own static injectors. WizardActivity's own two fields follow.
        GarlaVelActivity_MembersInjector.injectMActivityViewStatesHolder(wizardActivity, this.activityViewStatesHolderProvider.get());
        GarlaVelActivity_MembersInjector.injectMRxActivityResultManager(wizardActivity, this.rxActivityResultManagerProvider.get());
        injectActivityResultManager(wizardActivity, this.activityResultManagerProvider.get());
        // Each get() runs just before its setter. If a provider throws, the fields set earlier in
        // this method stay set and the later ones keep their previous values.
        injectRootNavigationController(wizardActivity, this.rootNavigationControllerProvider.get());
    }
}

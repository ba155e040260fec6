/*
 * Sets the four injectable fields of a WizardFragment: the session manager, page navigator, phone
 * request state model and events tracker. The constructor keeps one provider per field.
 * injectMembers pulls a value from each provider with get() and passes it to the matching static
 * setter, in that order. Unlike the other injectors shown alongside it, it sets no fields through
 * another class's setters, so all its work goes through its own four setters.
 */
package mobi.garlavel.profile.wizard;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.gallery.items.elements.phone.PhoneRequestStateModel;
import mobi.garlavel.social.auth.AuthSessionManager;

@DaggerGenerated
public final class WizardFragment_MembersInjector implements MembersInjector<WizardFragment> {
    private final Provider<AuthSessionManager> authSessionManagerProvider;

    private final Provider<WizardPageNavigator> pageNavigatorProvider;

    private final Provider<PhoneRequestStateModel> phoneRequestStateModelProvider;

    private final Provider<WizardEventsTracker> wizardEventsTrackerProvider;

    /**
     * Keeps the providers without calling them. Nothing is resolved until injectMembers runs, so a
     * binding that cannot build its value fails only then.
     */
    public WizardFragment_MembersInjector(Provider<AuthSessionManager> provider, Provider<WizardPageNavigator> provider2, Provider<PhoneRequestStateModel> provider3, Provider<WizardEventsTracker> provider4) {
        this.authSessionManagerProvider = provider;
        this.pageNavigatorProvider = provider2;
        this.phoneRequestStateModelProvider = provider3;
        this.wizardEventsTrackerProvider = provider4;
    }

    /**
     * Only forwards to the constructor. Each position has a distinct provider type, so swapping
     * two arguments would not compile.
     */
    public static MembersInjector<WizardFragment> create(Provider<AuthSessionManager> provider, Provider<WizardPageNavigator> provider2, Provider<PhoneRequestStateModel> provider3, Provider<WizardEventsTracker> provider4) {
        return new WizardFragment_MembersInjector(provider, provider2, provider3, provider4);
    }

    @InjectedFieldSignature("mobi.garlavel.profile.wizard.WizardFragment.authSessionManager")
    public static void injectAuthSessionManager(WizardFragment wizardFragment, AuthSessionManager authSessionManager) {
        wizardFragment.authSessionManager = authSessionManager;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.wizard.WizardFragment.pageNavigator")
    public static void injectPageNavigator(WizardFragment wizardFragment, WizardPageNavigator wizardPageNavigator) {
        wizardFragment.pageNavigator = wizardPageNavigator;
    }

    /**
     * Plain field write with no null check. A null model is stored in the fragment as given, like
     * the values of the other three setters.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.wizard.WizardFragment.phoneRequestStateModel")
    public static void injectPhoneRequestStateModel(WizardFragment wizardFragment, PhoneRequestStateModel phoneRequestStateModel) {
        wizardFragment.phoneRequestStateModel = phoneRequestStateModel;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.wizard.WizardFragment.wizardEventsTracker")
    public static void injectWizardEventsTracker(WizardFragment wizardFragment, WizardEventsTracker wizardEventsTracker) {
        wizardFragment.wizardEventsTracker = wizardEventsTracker;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(WizardFragment wizardFragment) {
        // Every call asks each provider again. Whether two fragments receive the same navigator or
        // tracker depends on the providers' bindings, not on this class.
        injectAuthSessionManager(wizardFragment, this.authSessionManagerProvider.get());
        injectPageNavigator(wizardFragment, this.pageNavigatorProvider.get());
        injectPhoneRequestStateModel(wizardFragment, this.phoneRequestStateModelProvider.get());
        // If any get() above throws, the fields set before it stay set and this last field keeps
        // its earlier value.
        injectWizardEventsTracker(wizardFragment, this.wizardEventsTrackerProvider.get());
    }
}

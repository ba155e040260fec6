/*
 * Builds an AboutViewController from six dependencies: the hosting Fragment, profile storage, a
 * view model, a repository, a notification criterion and the page navigator. The factory keeps one
 * provider for each constructor argument. get() resolves all six providers and passes the results
 * to newInstance, which calls the constructor. newInstance can also be used directly when the
 * caller already holds the six values.
 */
package mobi.garlavel.profile.wizard.about;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.profile.wizard.WizardPageNavigator;
import mobi.garlavel.profile.wizard.WizardProfileStorage;
import mobi.garlavel.profile.wizard.about.repository.WizardAboutRepository;
import mobi.garlavel.profile.wizard.about.viewmodel.AboutViewModel;
import mobi.garlavel.profile.wizard.common.NotificationCriterion;

@DaggerGenerated
public final class AboutViewController_Factory implements Factory<AboutViewController> {
    private final Provider<Fragment> fragmentProvider;

    private final Provider<WizardProfileStorage> wizardProfileStorageProvider;

    private final Provider<AboutViewModel> aboutViewModelProvider;

    private final Provider<WizardAboutRepository> wizardAboutRepositoryProvider;

    private final Provider<NotificationCriterion> notificationCriterionProvider;

    private final Provider<WizardPageNavigator> wizardPageNavigatorProvider;

    /**
     * Providers are stored without being called, so no dependency is built until get() runs.
     */
    public AboutViewController_Factory(Provider<Fragment> provider, Provider<WizardProfileStorage> provider2, Provider<AboutViewModel> provider3, Provider<WizardAboutRepository> provider4, Provider<NotificationCriterion> provider5, Provider<WizardPageNavigator> provider6) {
        this.fragmentProvider = provider;
        this.wizardProfileStorageProvider = provider2;
        this.aboutViewModelProvider = provider3;
        this.wizardAboutRepositoryProvider = provider4;
        this.notificationCriterionProvider = provider5;
        this.wizardPageNavigatorProvider = provider6;
    }

    public static AboutViewController_Factory create(Provider<Fragment> provider, Provider<WizardProfileStorage> provider2, Provider<AboutViewModel> provider3, Provider<WizardAboutRepository> provider4, Provider<NotificationCriterion> provider5, Provider<WizardPageNavigator> provider6) {
        return new AboutViewController_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Arguments go to the constructor in the order declared here with no checks, so null values
     * reach it as given.
     */
    public static AboutViewController newInstance(Fragment fragment, WizardProfileStorage wizardProfileStorage, AboutViewModel aboutViewModel, WizardAboutRepository wizardAboutRepository, NotificationCriterion notificationCriterion, WizardPageNavigator wizardPageNavigator) {
        return new AboutViewController(fragment, wizardProfileStorage, aboutViewModel, wizardAboutRepository, notificationCriterion, wizardPageNavigator);
    }

    @Override // javax.inject.Provider
    public AboutViewController get() {
        // All six providers are queried left to right on each call, and a new AboutViewController
        // is built each time. Two get() calls construct two controllers and call every provider
        // twice. Any reuse must come from how this factory is bound.
        return newInstance(this.fragmentProvider.get(), this.wizardProfileStorageProvider.get(), this.aboutViewModelProvider.get(), this.wizardAboutRepositoryProvider.get(), this.notificationCriterionProvider.get(), this.wizardPageNavigatorProvider.get());
    }
}

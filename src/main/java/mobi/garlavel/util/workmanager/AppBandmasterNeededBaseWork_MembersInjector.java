/*
 * Fills the injected field of an AppInstallationNeededBaseWork with an AppInstallationManager
 * taken from a provider, as a Dagger members injector. The instance's constructor has already run,
 * so only this field is set here. injectMembers asks the provider on each call and hands the
 * result to the static injectAppInstallationManager, which can also be called directly with a
 * manager already in hand.
 */
package mobi.garlavel.util.workmanager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.app.installation.AppInstallationManager;

/**
 * Sets the installation manager of an existing AppInstallationNeededBaseWork.
 */
@DaggerGenerated
public final class AppBandmasterNeededBaseWork_MembersInjector implements MembersInjector<AppInstallationNeededBaseWork> {
    private final Provider<AppInstallationManager> appInstallationManagerProvider;

    public AppBandmasterNeededBaseWork_MembersInjector(Provider<AppInstallationManager> appInstallationManagerProvider) {
        this.appInstallationManagerProvider = appInstallationManagerProvider;
    }

    public static MembersInjector<AppInstallationNeededBaseWork> create(
            Provider<AppInstallationManager> appInstallationManagerProvider) {
        return new AppBandmasterNeededBaseWork_MembersInjector(appInstallationManagerProvider);
    }

    @Override
    public void injectMembers(AppInstallationNeededBaseWork instance) {
        // The provider is asked anew for each work injected, so each work gets whatever the
        // provider returns at that moment.
        injectAppInstallationManager(instance, appInstallationManagerProvider.get());
    }

    /**
     * The direct write works from Java because a Kotlin lateinit var exposes its backing field
     * with the property's own public visibility.
     */
    @InjectedFieldSignature("mobi.garlavel.util.workmanager.AppInstallationNeededBaseWork.appInstallationManager")
    public static void injectAppInstallationManager(AppInstallationNeededBaseWork instance,
            AppInstallationManager appInstallationManager) {
        instance.appInstallationManager = appInstallationManager;
    }
}

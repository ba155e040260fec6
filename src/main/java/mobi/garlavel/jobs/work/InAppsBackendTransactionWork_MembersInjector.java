/*
 * Supplies an InAppsBackendTransactionWork with its installation manager, set through the shared
 * base-work injector, and with an InAppCoworker. The providers are kept from construction and read
 * only when injectMembers runs, once per call.
 */
package mobi.garlavel.jobs.work;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.util.workmanager.AppBandmasterNeededBaseWork_MembersInjector;

@DaggerGenerated
public final class InAppsBackendTransactionWork_MembersInjector implements MembersInjector<InAppsBackendTransactionWork> {
    private final Provider<AppInstallationManager> appInstallationManagerProvider;
    /**
     * InAppCoworker has no import, so it resolves to a type in this same package.
     */
    private final Provider<InAppCoworker> coworkerProvider;

    public InAppsBackendTransactionWork_MembersInjector(
            Provider<AppInstallationManager> appInstallationManagerProvider,
            Provider<InAppCoworker> coworkerProvider2) {

        this.appInstallationManagerProvider = appInstallationManagerProvider;
        this.coworkerProvider = coworkerProvider2;
    }

    public static MembersInjector<InAppsBackendTransactionWork> create(
            Provider<AppInstallationManager> appInstallationManagerProvider,
            Provider<InAppCoworker> coworkerProvider2) {

        return new InAppsBackendTransactionWork_MembersInjector(appInstallationManagerProvider, coworkerProvider2);
    }

    @Override
    public void injectMembers(InAppsBackendTransactionWork instance) {
        AppBandmasterNeededBaseWork_MembersInjector.injectAppInstallationManager(instance, appInstallationManagerProvider.get());
        // Called only after the base field is in place. If either provider throws, injection stops
        // and the later field stays unset.
        injectCoworker(instance, coworkerProvider.get());
    }

    @InjectedFieldSignature("mobi.garlavel.jobs.work.InAppsBackendTransactionWork.coworker")
    public static void injectCoworker(InAppsBackendTransactionWork instance, InAppCoworker coworker) {
        instance.coworker = coworker;
    }
}

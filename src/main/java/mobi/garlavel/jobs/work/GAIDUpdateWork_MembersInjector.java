/*
 * Fills a GAIDUpdateWork with two values pulled from providers: the installation manager kept on
 * the shared base work type, and the update coworker. Construction only stores the providers, and
 * values are fetched each time injectMembers runs.
 */
package mobi.garlavel.jobs.work;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.jobs.coworkers.GAIDUpdateCoworker;
import mobi.garlavel.util.workmanager.AppBandmasterNeededBaseWork_MembersInjector;

@DaggerGenerated
public final class GAIDUpdateWork_MembersInjector implements MembersInjector<GAIDUpdateWork> {
    private final Provider<AppInstallationManager> appInstallationManagerProvider;
    private final Provider<GAIDUpdateCoworker> coworkerProvider;

    public GAIDUpdateWork_MembersInjector(
            Provider<AppInstallationManager> appInstallationManagerProvider,
            Provider<GAIDUpdateCoworker> coworkerProvider2) {

        this.appInstallationManagerProvider = appInstallationManagerProvider;
        this.coworkerProvider = coworkerProvider2;
    }

    public static MembersInjector<GAIDUpdateWork> create(
            Provider<AppInstallationManager> appInstallationManagerProvider,
            Provider<GAIDUpdateCoworker> coworkerProvider2) {

        return new GAIDUpdateWork_MembersInjector(appInstallationManagerProvider, coworkerProvider2);
    }

    @Override
    public void injectMembers(GAIDUpdateWork instance) {
        // Hands the inherited field to the base-work injector. The coworker is set only after that
        // call returns without throwing.
        AppBandmasterNeededBaseWork_MembersInjector.injectAppInstallationManager(instance, appInstallationManagerProvider.get());
        injectCoworker(instance, coworkerProvider.get());
    }

    @InjectedFieldSignature("mobi.garlavel.jobs.work.GAIDUpdateWork.coworker")
    public static void injectCoworker(GAIDUpdateWork instance, GAIDUpdateCoworker coworker) {
        instance.coworker = coworker;
    }
}

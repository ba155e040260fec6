/*
 * Fills a SendTimezoneWork with the installation manager, through the shared base-work injector,
 * and with a TimezoneCoworker. Both providers are kept from construction and queried once per
 * injectMembers call, base field first.
 */
package mobi.garlavel.jobs.work;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.util.workmanager.AppBandmasterNeededBaseWork_MembersInjector;

@DaggerGenerated
public final class SendTimezoneWork_MembersInjector implements MembersInjector<SendTimezoneWork> {
    private final Provider<AppInstallationManager> appInstallationManagerProvider;
    /**
     * TimezoneCoworker is not imported, so it resolves to a type in this package.
     */
    private final Provider<TimezoneCoworker> coworkerProvider;

    public SendTimezoneWork_MembersInjector(
            Provider<AppInstallationManager> appInstallationManagerProvider,
            Provider<TimezoneCoworker> coworkerProvider2) {

        this.appInstallationManagerProvider = appInstallationManagerProvider;
        this.coworkerProvider = coworkerProvider2;
    }

    public static MembersInjector<SendTimezoneWork> create(
            Provider<AppInstallationManager> appInstallationManagerProvider,
            Provider<TimezoneCoworker> coworkerProvider2) {

        // Gives the same result as calling the public constructor, which it simply wraps.
        return new SendTimezoneWork_MembersInjector(appInstallationManagerProvider, coworkerProvider2);
    }

    @Override
    public void injectMembers(SendTimezoneWork instance) {
        AppBandmasterNeededBaseWork_MembersInjector.injectAppInstallationManager(instance, appInstallationManagerProvider.get());
        injectCoworker(instance, coworkerProvider.get());
    }

    @InjectedFieldSignature("mobi.garlavel.jobs.work.SendTimezoneWork.coworker")
    public static void injectCoworker(SendTimezoneWork instance, TimezoneCoworker coworker) {
        instance.coworker = coworker;
    }
}

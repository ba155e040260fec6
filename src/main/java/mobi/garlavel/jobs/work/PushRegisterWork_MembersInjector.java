/*
 * Populates a PushRegisterWork with three values: the installation manager on the shared base work
 * type, the push-register coworker and a PushRegisterLog. Each comes from its own provider, stored
 * at construction and read only when injectMembers runs. The injection order is fixed: base field,
 * then coworker, then log.
 */
package mobi.garlavel.jobs.work;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.jobs.coworkers.PushRegisterCoworker;
import mobi.garlavel.jobs.logs.PushRegisterLog;
import mobi.garlavel.util.workmanager.AppBandmasterNeededBaseWork_MembersInjector;

@DaggerGenerated
public final class PushRegisterWork_MembersInjector implements MembersInjector<PushRegisterWork> {
    private final Provider<AppInstallationManager> appInstallationManagerProvider;
    private final Provider<PushRegisterCoworker> coworkerProvider;
    private final Provider<PushRegisterLog> pushRegisterLogProvider;

    public PushRegisterWork_MembersInjector(
            Provider<AppInstallationManager> appInstallationManagerProvider,
            Provider<PushRegisterCoworker> coworkerProvider2,
            Provider<PushRegisterLog> pushRegisterLogProvider2) {

        this.appInstallationManagerProvider = appInstallationManagerProvider;
        this.coworkerProvider = coworkerProvider2;
        this.pushRegisterLogProvider = pushRegisterLogProvider2;
    }

    public static MembersInjector<PushRegisterWork> create(
            Provider<AppInstallationManager> appInstallationManagerProvider,
            Provider<PushRegisterCoworker> coworkerProvider2,
            Provider<PushRegisterLog> pushRegisterLogProvider2) {

        // The argument order must match the constructor: installation manager, coworker, log. The
        // three providers have distinct generic types, so swapping any two fails to compile.
        return new PushRegisterWork_MembersInjector(appInstallationManagerProvider, coworkerProvider2, pushRegisterLogProvider2);
    }

    @Override
    public void injectMembers(PushRegisterWork instance) {
        AppBandmasterNeededBaseWork_MembersInjector.injectAppInstallationManager(instance, appInstallationManagerProvider.get());
        injectCoworker(instance, coworkerProvider.get());
        // Runs last, so if an earlier provider throws, pushRegisterLog is never assigned.
        injectPushRegisterLog(instance, pushRegisterLogProvider.get());
    }

    @InjectedFieldSignature("mobi.garlavel.jobs.work.PushRegisterWork.coworker")
    public static void injectCoworker(PushRegisterWork instance, PushRegisterCoworker coworker) {
        instance.coworker = coworker;
    }

    @InjectedFieldSignature("mobi.garlavel.jobs.work.PushRegisterWork.pushRegisterLog")
    public static void injectPushRegisterLog(PushRegisterWork instance, PushRegisterLog pushRegisterLog) {
        instance.pushRegisterLog = pushRegisterLog;
    }
}

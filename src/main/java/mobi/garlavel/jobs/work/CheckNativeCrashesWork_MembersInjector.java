/*
 * Fills the two injectable fields of a CheckNativeCrashesWork that already exists: the
 * installation manager held on the shared base work type, and the crash-check coworker. The
 * constructor only stores the providers, and injectMembers reads them at the moment it runs.
 */
package mobi.garlavel.jobs.work;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.jobs.coworkers.CheckNativeCrashesCoworker;
import mobi.garlavel.util.workmanager.AppBandmasterNeededBaseWork_MembersInjector;

@DaggerGenerated
public final class CheckNativeCrashesWork_MembersInjector implements MembersInjector<CheckNativeCrashesWork> {
    /**
     * Its value is handed to the base-work injector rather than assigned here.
     */
    private final Provider<AppInstallationManager> appInstallationManagerProvider;
    private final Provider<CheckNativeCrashesCoworker> mCoworkerProvider;

    public CheckNativeCrashesWork_MembersInjector(
            Provider<AppInstallationManager> appInstallationManagerProvider,
            Provider<CheckNativeCrashesCoworker> mCoworkerProvider2) {

        this.appInstallationManagerProvider = appInstallationManagerProvider;
        this.mCoworkerProvider = mCoworkerProvider2;
    }

    public static MembersInjector<CheckNativeCrashesWork> create(
            Provider<AppInstallationManager> appInstallationManagerProvider,
            Provider<CheckNativeCrashesCoworker> mCoworkerProvider2) {

        return new CheckNativeCrashesWork_MembersInjector(appInstallationManagerProvider, mCoworkerProvider2);
    }

    @Override
    public void injectMembers(CheckNativeCrashesWork instance) {
        AppBandmasterNeededBaseWork_MembersInjector.injectAppInstallationManager(instance, appInstallationManagerProvider.get());
        // Runs after the base field is set, so if either provider throws, the exception escapes
        // and the instance keeps only the fields assigned so far.
        injectMCoworker(instance, mCoworkerProvider.get());
    }

    @InjectedFieldSignature("mobi.garlavel.jobs.work.CheckNativeCrashesWork.mCoworker")
    public static void injectMCoworker(CheckNativeCrashesWork instance, CheckNativeCrashesCoworker mCoworker) {
        instance.mCoworker = mCoworker;
    }
}

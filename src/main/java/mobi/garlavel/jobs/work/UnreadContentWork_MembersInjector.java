/*
 * Populates an UnreadContentWork with three values: the installation manager on the shared base
 * work type, a ContentIdsSender and a LogsFacade. The providers are stored at construction, and
 * each injectMembers call asks each one once, in the order base field, sender, logs facade.
 */
package mobi.garlavel.jobs.work;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.analytics.logs.LogsFacade;
import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.gallery.unreadprogress.backend.ContentIdsSender;
import mobi.garlavel.util.workmanager.AppBandmasterNeededBaseWork_MembersInjector;

@DaggerGenerated
public final class UnreadContentWork_MembersInjector implements MembersInjector<UnreadContentWork> {
    private final Provider<AppInstallationManager> appInstallationManagerProvider;
    private final Provider<ContentIdsSender> contentIdsSenderProvider;
    private final Provider<LogsFacade> logsFacadeProvider;

    /**
     * The first parameter has the same name as its field, so the this qualifier in the body is
     * what selects the field.
     */
    public UnreadContentWork_MembersInjector(
            Provider<AppInstallationManager> appInstallationManagerProvider,
            Provider<ContentIdsSender> contentIdsSenderProvider2,
            Provider<LogsFacade> logsFacadeProvider2) {

        this.appInstallationManagerProvider = appInstallationManagerProvider;
        this.contentIdsSenderProvider = contentIdsSenderProvider2;
        this.logsFacadeProvider = logsFacadeProvider2;
    }

    public static MembersInjector<UnreadContentWork> create(
            Provider<AppInstallationManager> appInstallationManagerProvider,
            Provider<ContentIdsSender> contentIdsSenderProvider2,
            Provider<LogsFacade> logsFacadeProvider2) {

        return new UnreadContentWork_MembersInjector(appInstallationManagerProvider, contentIdsSenderProvider2, logsFacadeProvider2);
    }

    @Override
    public void injectMembers(UnreadContentWork instance) {
        // Uses the base-work injector because that method accepts an UnreadContentWork, so the
        // installation manager field sits on the shared base type rather than being declared here.
        AppBandmasterNeededBaseWork_MembersInjector.injectAppInstallationManager(instance, appInstallationManagerProvider.get());
        injectContentIdsSender(instance, contentIdsSenderProvider.get());
        // The last step, so a throw from an earlier provider leaves logsFacade unset.
        injectLogsFacade(instance, logsFacadeProvider.get());
    }

    @InjectedFieldSignature("mobi.garlavel.jobs.work.UnreadContentWork.contentIdsSender")
    public static void injectContentIdsSender(UnreadContentWork instance, ContentIdsSender contentIdsSender) {
        instance.contentIdsSender = contentIdsSender;
    }

    @InjectedFieldSignature("mobi.garlavel.jobs.work.UnreadContentWork.logsFacade")
    public static void injectLogsFacade(UnreadContentWork instance, LogsFacade logsFacade) {
        instance.logsFacade = logsFacade;
    }
}

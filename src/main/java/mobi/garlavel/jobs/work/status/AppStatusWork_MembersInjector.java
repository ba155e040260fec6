/*
 * Fills an AppStatusWork with four values: the installation manager on the shared base work type,
 * an analytics data transmitter and two event work processors. The providers are stored at
 * construction without being read, and each injectMembers call asks each one once, in a fixed
 * order. The two processor providers feed fields whose names end in Sender rather than Processor,
 * so provider names and field names do not line up.
 */
package mobi.garlavel.jobs.work.status;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.analytics.AnalyticsDataTransmitter;
import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.jobs.work.status.sender.LogsEventsWorkProcessor;
import mobi.garlavel.jobs.work.status.sender.NewInnerStatsEventsWorkProcessor;
import mobi.garlavel.util.workmanager.AppBandmasterNeededBaseWork_MembersInjector;

@DaggerGenerated
public final class AppStatusWork_MembersInjector implements MembersInjector<AppStatusWork> {
    private final Provider<AppInstallationManager> appInstallationManagerProvider;
    private final Provider<AnalyticsDataTransmitter> analyticsDataTransmitterProvider;
    /**
     * Its value goes into the newInnerStatsEventsSender field.
     */
    private final Provider<NewInnerStatsEventsWorkProcessor> newInnerStatsEventsWorkProcessorProvider;
    /**
     * Its value goes into the logsEventsSender field.
     */
    private final Provider<LogsEventsWorkProcessor> logsEventsWorkProcessorProvider;

    public AppStatusWork_MembersInjector(
            Provider<AppInstallationManager> appInstallationManagerProvider,
            Provider<AnalyticsDataTransmitter> analyticsDataTransmitterProvider2,
            Provider<NewInnerStatsEventsWorkProcessor> newInnerStatsEventsWorkProcessorProvider2,
            Provider<LogsEventsWorkProcessor> logsEventsWorkProcessorProvider2) {

        this.appInstallationManagerProvider = appInstallationManagerProvider;
        this.analyticsDataTransmitterProvider = analyticsDataTransmitterProvider2;
        this.newInnerStatsEventsWorkProcessorProvider = newInnerStatsEventsWorkProcessorProvider2;
        this.logsEventsWorkProcessorProvider = logsEventsWorkProcessorProvider2;
    }

    public static MembersInjector<AppStatusWork> create(
            Provider<AppInstallationManager> appInstallationManagerProvider,
            Provider<AnalyticsDataTransmitter> analyticsDataTransmitterProvider2,
            Provider<NewInnerStatsEventsWorkProcessor> newInnerStatsEventsWorkProcessorProvider2,
            Provider<LogsEventsWorkProcessor> logsEventsWorkProcessorProvider2) {

        // Passes the four providers in constructor order. Each has a distinct generic type, so a
        // mix-up is a compile error.
        return new AppStatusWork_MembersInjector(appInstallationManagerProvider, analyticsDataTransmitterProvider2, newInnerStatsEventsWorkProcessorProvider2, logsEventsWorkProcessorProvider2);
    }

    @Override
    public void injectMembers(AppStatusWork instance) {
        // The order is base field, transmitter, inner-stats processor, then logs processor. A
        // throw from any provider stops the sequence and leaves every later field unset.
        AppBandmasterNeededBaseWork_MembersInjector.injectAppInstallationManager(instance, appInstallationManagerProvider.get());
        injectAnalyticsDataTransmitter(instance, analyticsDataTransmitterProvider.get());
        injectNewInnerStatsEventsSender(instance, newInnerStatsEventsWorkProcessorProvider.get());
        injectLogsEventsSender(instance, logsEventsWorkProcessorProvider.get());
    }

    @InjectedFieldSignature("mobi.garlavel.jobs.work.status.AppStatusWork.analyticsDataTransmitter")
    public static void injectAnalyticsDataTransmitter(AppStatusWork instance,
            AnalyticsDataTransmitter analyticsDataTransmitter) {
        instance.analyticsDataTransmitter = analyticsDataTransmitter;
    }

    @InjectedFieldSignature("mobi.garlavel.jobs.work.status.AppStatusWork.logsEventsSender")
    public static void injectLogsEventsSender(AppStatusWork instance,
            LogsEventsWorkProcessor logsEventsSender) {
        instance.logsEventsSender = logsEventsSender;
    }

    @InjectedFieldSignature("mobi.garlavel.jobs.work.status.AppStatusWork.newInnerStatsEventsSender")
    public static void injectNewInnerStatsEventsSender(AppStatusWork instance,
            NewInnerStatsEventsWorkProcessor newInnerStatsEventsSender) {
        instance.newInnerStatsEventsSender = newInnerStatsEventsSender;
    }
}

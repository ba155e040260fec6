/*
 * Dagger module for the analytics pipeline: one AnalyticsEventReporter per component, built on the
 * singleton InnerAnalyticsSender, is also handed out as AnalyticsTracker. The sender receives the
 * debug panel's notifier and filter through Providers, a job runner taken from JobRunnerProxy, and
 * several helpers built right here, including a no-op session tracker. The EventsNotification its
 * provider yields is the singleton from provideEventsNotification, already registered when first
 * built.
 */
package mobi.garlavel.di.module

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import analytics.AnalyticsTracker
import app.analytics.AnalyticsEventReporter
import app.analytics.InnerAnalyticsSender
import app.debugpanel.AnalyticsSwitch
import app.debugpanel.EventsFilter
import app.debugpanel.EventsNotification
import appinfo.AppInfoProvider
import appstate.ExperimentStore
import advertising.AdvertisingInfo
import cookies.CookieStore
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton
import mobi.garlavel.app.ApplicationStateController
import mobi.garlavel.international.manager.RegionManager
import mobi.garlavel.jobs.configuration.JobConfigurationManager
import mobi.garlavel.jobs.configuration.JobRunnerProxy
import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.notifications.NotificationsEnabledCache
import mobi.garlavel.notifications.channels.NotificationChannelCreator
import mobi.garlavel.secretKeeper.SecretKeeper
import mobi.garlavel.social.auth.AuthSessionManager
import prefs.Preferences
import resolvers.RawEventPropertyResolver
import sessiontracking.NoOpSessionTracker

/**
 * The app's analytics reporter and the sender under it: the reporter turns tracking calls into
 * events, the sender queues them and hands the batches to the jobs engine.
 */
@Module
class AnalyticsReporterModule {

    /**
     * RawEventPropertyResolver is passed without construction; the sender comes from
     * provideInnerAnalyticsSender below.
     */
    @Provides
    @Singleton
    fun provideAnalyticsEventReporter(sender: InnerAnalyticsSender): AnalyticsEventReporter =
        AnalyticsEventReporter(sender, RawEventPropertyResolver)

    /**
     * The reporter is also the tracker the settings screens report through.
     */
    @Provides
    fun provideAnalyticsTracker(reporter: AnalyticsEventReporter): AnalyticsTracker = reporter

    /**
     * The sender's batches go to the jobs engine, so the engine is configured first (only once
     * app-wide, whoever comes first).
     */
    @Provides
    @Singleton
    fun provideInnerAnalyticsSender(
        @Named(AppModule.NAME_APPLICATION_LIFECYCLE) lifecycleOwner: LifecycleOwner,
        eventsNotification: Provider<EventsNotification>,
        eventsFilter: Provider<EventsFilter>,
        regionManager: RegionManager,
        jobConfigurationManager: JobConfigurationManager,
        jobRunnerProxy: JobRunnerProxy,
        cookieStore: CookieStore,
        applicationStateController: ApplicationStateController,
        preferences: Preferences,
        notificationManager: NotificationManagerCompat,
        geoCriterion: GeoCriterion,
        secretKeeper: Provider<SecretKeeper>,
        advertisingInfo: AdvertisingInfo,
        experimentStore: ExperimentStore,
        authSessionManager: AuthSessionManager
    ): InnerAnalyticsSender {
        // Runs inside the @Singleton provider, so in this component it runs once, on the first
        // request for the sender, and before the job runner is read from jobRunnerProxy.
        jobConfigurationManager.configure()
        // The Provider arguments are handed over unresolved, so the notifier, the filter and the
        // secret keeper are created only when the sender calls get(). AnalyticsSwitch and
        // NotificationsEnabledCache are built fresh here around the injected preferences and
        // notification manager, and AppInfoProvider is passed without construction. Arguments are
        // positional, so their order must match the constructor.
        return InnerAnalyticsSender(
            lifecycleOwner,
            eventsNotification,
            eventsFilter,
            regionManager,
            jobRunnerProxy.jobRunner,
            NoOpSessionTracker(),
            cookieStore,
            applicationStateController,
            AnalyticsSwitch(preferences),
            NotificationsEnabledCache(notificationManager),
            geoCriterion,
            preferences,
            secretKeeper,
            advertisingInfo,
            experimentStore,
            authSessionManager,
            AppInfoProvider
        )
    }

    /**
     * One debug notifier for the app, registered on the process lifecycle.
     */
    @Provides
    @Singleton
    fun provideEventsNotification(
        context: Context,
        @Named(AppModule.NAME_APPLICATION_LIFECYCLE) lifecycle: Lifecycle,
        channelCreator: NotificationChannelCreator,
        notificationManager: NotificationManager,
        preferences: Preferences
    ): EventsNotification =
        EventsNotification(context, lifecycle, channelCreator, notificationManager, preferences).apply { register() }
}

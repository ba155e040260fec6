/*
 * Declares the application-wide singleton graph. The builder binds the application and the
 * UI-process lifecycle owner as instances, and build then creates the component. Provision methods
 * expose shared objects such as analytics, networking, storage, settings helpers and messenger
 * converters to code that cannot use field injection. plus opens an ActivityComponent for each
 * activity. The inject overloads fill members of objects the platform instantiates outside the
 * graph: the application, services, broadcast receivers and background work classes.
 */
package mobi.garlavel.di.component;

import co.milavia.bricks.nets.connection.ConnectivityMonitor;

import com.google.gson.Gson;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Singleton;

import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.analytics.inner.InnerStat;
import mobi.garlavel.analytics.time.TimeToStartState;
import mobi.garlavel.app.GarlaVelApplication;
import mobi.garlavel.app.controllers.VersionManager;
import mobi.garlavel.app.icon.interactors.AppIconInteractor;
import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.app.settings.backend.GarlaVelAppSettingsStorage;
import mobi.garlavel.app.settings.di.annotations.Experiments;
import mobi.garlavel.app.settings.di.AppSettingsModule;
import mobi.garlavel.app.start.StartupsInjectablesHolder;
import mobi.garlavel.debugpanel.NotificationWork;
import mobi.garlavel.debugpanel.ads.DebugMopubManager;
import mobi.garlavel.debugpanel.app.settings.di.DebugPanelAppSettingsModule;
import mobi.garlavel.debugpanel.di.DebugPanelModule;
import mobi.garlavel.di.deeplink.DeepLinkModule;
import mobi.garlavel.di.module.ActivityModule;
import mobi.garlavel.di.module.AnalyticsReporterModule;
import mobi.garlavel.di.module.AppAdModule;
import mobi.garlavel.di.module.AppModule;
import mobi.garlavel.di.module.ChatsAppModule;
import mobi.garlavel.di.module.DatabaseModule;
import mobi.garlavel.di.module.JobAppModuleImpl;
import mobi.garlavel.di.module.NetworkModule;
import mobi.garlavel.di.module.PerformanceModule;
import mobi.garlavel.di.module.SystemInfoModule;
import mobi.garlavel.di.module.SystemServicesModule;
import mobi.garlavel.forceupdate.PackageUpdateBroadcastReceiver;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.google.gcm.FcmService;
import mobi.garlavel.http.OkHttpClientFactory;
import mobi.garlavel.international.manager.RegionManager;
import mobi.garlavel.jobs.configuration.JobRunnerProxy;
import mobi.garlavel.jobs.work.CheckNativeCrashesWork;
import mobi.garlavel.jobs.work.GAIDUpdateWork;
import mobi.garlavel.jobs.work.InAppsBackendTransactionWork;
import mobi.garlavel.jobs.work.MediaCacheClearWork;
import mobi.garlavel.jobs.work.PushRegisterWork;
import mobi.garlavel.jobs.work.RealmCacheClearingWork;
import mobi.garlavel.jobs.work.SendTimezoneWork;
import mobi.garlavel.jobs.work.UnreadContentWork;
import mobi.garlavel.jobs.work.status.AppStatusWork;
import mobi.garlavel.lifecycle.UIAppLifecycleOwner;
import mobi.garlavel.messenger2.cache.ChatDataCleaner;
import mobi.garlavel.messenger2.cache.injection.MessengerDatabaseModule;
import mobi.garlavel.messenger2.converters.ChatSocketMessagesConverter;
import mobi.garlavel.messenger2.wamp.WampClientMessageFactory;
import mobi.garlavel.messenger2.wamp.WampServerMessageFactory;
import mobi.garlavel.notifications.NotificationClosedReceiver;
import mobi.garlavel.notifications.PushNotificationHandler;
import mobi.garlavel.notifications.handlers.featured.FeaturedNotificationService;
import mobi.garlavel.notifications.injection.NotificationModule;
import mobi.garlavel.orm.db.DaoProvider;
import mobi.garlavel.perftest.metrics.api.FrameLossExporterStateListener;
import mobi.garlavel.perftest.metrics.api.RenderTimeExporterStateListener;
import mobi.garlavel.rest.retrofit.GarlaVelPrivacyRequest;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;
import mobi.garlavel.safenet.SafetyNetWork;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.share.video.model.service.SaveContentService;
import mobi.garlavel.storage.FilesManipulator;
import mobi.garlavel.studio.publish.PublishGifService;
import mobi.garlavel.studio.publish.PublishService;
import mobi.garlavel.studio.publish.PublishVideoService;
import mobi.garlavel.util.workmanager.BaseWork;

/**
 * Singleton bindings from these modules live exactly as long as one built component. Building a
 * second AppComponent would create a second set of singletons, not share the first.
 */
@Singleton
@Component(modules = {
        AppModule.class,
        AppSettingsModule.class,
        DebugPanelAppSettingsModule.class,
        AppAdModule.class,
        AppModule.Bindings.class,
        DeepLinkModule.class,
        NotificationModule.class,
        SystemServicesModule.class,
        JobAppModuleImpl.class,
        SystemInfoModule.class,
        MessengerDatabaseModule.class,
        ChatsAppModule.class,
        DatabaseModule.class,
        NetworkModule.class,
        DebugPanelModule.class,
        PerformanceModule.class,
        AnalyticsReporterModule.class
})
public interface AppComponent {

    // For Singleton-scoped bindings, repeated calls to a getter return the same object. Unscoped
    // bindings may produce a new one on each call.
    InnerAnalytic getInnerAnalytic();

    InnerStat getInnerStat();

    VersionManager getVersionManager();

    OkHttpClientFactory getOkHttpClientFactory();

    FilesManipulator getFilesManipulator();

    PushNotificationHandler getPushNotificationHandler();

    ConnectivityMonitor getConnectivityMonitor();

    DebugMopubManager getDebugMopubManager();

    Gson getGson();

    DaoProvider getDatabaseProvider();

    RegionManager getRegionManager();

    ChatSocketMessagesConverter getChatSocketMessagesConverter();

    WampServerMessageFactory getWampServerMessageFactory();

    WampClientMessageFactory getWampClientMessageFactory();

    ChatDataCleaner getChatDataCleaner();

    // Also consumed through ElementFrequencyProvider_Factory, so the experiments helper and the
    // features helper reach activity-level code as well as direct callers here.
    GarlaVelAppExperimentsHelper getAppExperimentsHelper();

    // The experiments' stored snapshots, which AppDelegate swaps in before the graph builds what reads them.
    @Experiments
    GarlaVelAppSettingsStorage getExperimentsStorage();

    GarlaVelAppFeaturesHelper getAppFeaturesHelper();

    JobRunnerProxy getJobRunnerProxy();

    AuthSessionManager getAuthSessionManager();

    mobi.garlavel.inapp.BillingClientFactory getBillingClientFactory();

    TimeToStartState getTimeToStartState();

    AppInstallationManager getAppInstallationManager();

    RecommendedFeedCriterion getRecommendedFeedCriterion();

    FrameLossExporterStateListener getFrameLossExporterStateListener();

    RenderTimeExporterStateListener getRenderTimeExporterStateListener();

    GarlaVelRestRequest getGarlaVelRestRequest();

    GarlaVelRestRequestRx getGarlaVelRestRequestRx();

    GarlaVelPrivacyRequest getGarlaVelPrivacyRequest();

    // Each call creates a fresh ActivityComponent with its own ActivityScope bindings. The passed
    // ActivityModule supplies the activity-specific instances, so one component should be created
    // per activity instance.
    ActivityComponent plus(ActivityModule activityModule);

    // The application object is created by the platform, not by this graph, so its fields can only
    // be filled through this call.
    void inject(GarlaVelApplication garlaVelApplication);

    void inject(AppIconInteractor.AppIconResultReceiver resultReceiver);

    void inject(StartupsInjectablesHolder holder);

    // Work classes, services and receivers below are also instantiated by the platform, so each
    // one calls its matching overload to receive its dependencies.
    void inject(NotificationWork notificationWork);

    void inject(PackageUpdateBroadcastReceiver receiver);

    void inject(FcmService fcmService);

    void inject(NotificationClosedReceiver notificationClosedReceiver);

    void inject(CheckNativeCrashesWork checkNativeCrashesWork);

    void inject(GAIDUpdateWork gaidUpdateWork);

    void inject(InAppsBackendTransactionWork inAppsBackendTransactionWork);

    void inject(MediaCacheClearWork mediaCacheClearWork);

    void inject(PushRegisterWork pushRegisterWork);

    void inject(RealmCacheClearingWork realmCacheClearingWork);

    void inject(SendTimezoneWork sendTimezoneWork);

    void inject(UnreadContentWork unreadContentWork);

    void inject(AppStatusWork appStatusWork);

    void inject(FeaturedNotificationService featuredNotificationService);

    void inject(SafetyNetWork safetyNetWork);

    void inject(SaveContentService saveContentService);

    void inject(PublishGifService publishGifService);

    void inject(PublishService publishService);

    void inject(PublishVideoService publishVideoService);

    // Fills only the members declared on BaseWork and its supertypes. Work classes with their own
    // overloads above must use those overloads to get their own fields filled.
    void inject(BaseWork baseWork);

    // Both BindsInstance setters must be called before build. The built builder throws
    // IllegalStateException when a required bound instance is missing.
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(GarlaVelApplication application);
        /**
         * Binds the lifecycle owner of the UI process so singletons can observe when the UI
         * process starts and stops.
         */
        @BindsInstance
        Builder uiProcessLifecycle(UIAppLifecycleOwner owner);
        AppComponent build();
    }
}

/*
 * Builds ApplicationController objects for Dagger from twenty-four providers, one for each
 * constructor argument. The constructor only stores the providers. Each get() call resolves every
 * provider in a fixed order and hands the results to newInstance, which calls the
 * ApplicationController constructor with the same positional order. newInstance creates a new
 * controller on every call, so any sharing of one controller has to come from the scope the
 * component applies around this factory.
 */
package mobi.garlavel.app.controllers;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.appleft.FullscreenVideoAdActivityLifecycleCallbacks;
import mobi.garlavel.analytics.flyer.AppsFlyerLogger;
import mobi.garlavel.analytics.inner.InnerStat;
import mobi.garlavel.analytics.inner.InnerStatIntervalManager;
import mobi.garlavel.app.AppOpenSourceController;
import mobi.garlavel.app.ApplicationStateController;
import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade;
import mobi.garlavel.app.start.regular.FirstStartLifecycleStartup;
import mobi.garlavel.di.service.AppServiceLocator;
import mobi.garlavel.international.manager.RegionManager;
import mobi.garlavel.jobs.configuration.JobRunnerProxy;
import mobi.garlavel.main.ad.AdBlockerController;
import mobi.garlavel.map.GeoAnalyticsManager;
import mobi.garlavel.map.GeoCriterion;
import mobi.garlavel.map.GeoSender;
import mobi.garlavel.notifications.PushNotificationHandler;
import mobi.garlavel.privacy.PrivacyController;
import mobi.garlavel.push.register.PushRegisterManager;
import mobi.garlavel.safenet.SafetyNetManager;
import mobi.garlavel.timezone.TimezoneManager;

/**
 * Implements Dagger's Factory contract, so the component can call get() whenever it needs an
 * ApplicationController.
 */
@DaggerGenerated
public final class ApplicationController_Factory implements Factory<ApplicationController> {
    private final Provider<AppServiceLocator> serviceLocator;

    private final Provider<Application> application;

    private final Provider<AppsFlyerLogger> appsFlyerLogger;

    private final Provider<InnerStat> innerStat;

    private final Provider<AppOpenSourceController> appOpenSourceController;

    /**
     * This provider and the next one both supply AppSettingsManagerFacade and are kept apart only
     * by their position. Swapping them in the constructor, create or newInstance would still
     * compile but would put each facade in the other's constructor slot.
     */
    private final Provider<AppSettingsManagerFacade> settingsManagerFacade;

    private final Provider<AppSettingsManagerFacade> settingsManagerFacade2;

    private final Provider<RegionManager> regionManager;

    private final Provider<AppInstallationManager> appInstallationManager;

    private final Provider<PushRegisterManager> pushRegisterManager;

    private final Provider<JobRunnerProxy> jobRunnerProxy;

    private final Provider<SafetyNetManager> safetyNetManager;

    private final Provider<PrivacyController> privacyController;

    private final Provider<GeoSender> geoSender;

    private final Provider<ApplicationStateController> applicationStateController;

    private final Provider<VersionManager> versionManager;

    private final Provider<InnerStatIntervalManager> innerStatIntervalManager;

    private final Provider<PushNotificationHandler> pushNotificationHandler;

    private final Provider<GeoAnalyticsManager> geoAnalyticsManager;

    private final Provider<GeoCriterion> geoCriterion;

    private final Provider<TimezoneManager> timezoneManager;

    private final Provider<FirstStartLifecycleStartup.Init> firstStartInit;

    private final Provider<AdBlockerController> adBlockerController;

    private final Provider<FullscreenVideoAdActivityLifecycleCallbacks> fullscreenVideoCallbacks;

    /**
     * Only stores the providers and calls get() on none of them, so no dependency is built until
     * get() runs. Arguments are matched by position, so callers must pass them in exactly this
     * order.
     */
    public ApplicationController_Factory(Provider<AppServiceLocator> serviceLocator,
            Provider<Application> application, Provider<AppsFlyerLogger> appsFlyerLogger,
            Provider<InnerStat> innerStat, Provider<AppOpenSourceController> appOpenSourceController,
            Provider<AppSettingsManagerFacade> settingsManagerFacade,
            Provider<AppSettingsManagerFacade> settingsManagerFacade2,
            Provider<RegionManager> regionManager,
            Provider<AppInstallationManager> appInstallationManager,
            Provider<PushRegisterManager> pushRegisterManager,
            Provider<JobRunnerProxy> jobRunnerProxy, Provider<SafetyNetManager> safetyNetManager,
            Provider<PrivacyController> privacyController, Provider<GeoSender> geoSender,
            Provider<ApplicationStateController> applicationStateController,
            Provider<VersionManager> versionManager,
            Provider<InnerStatIntervalManager> innerStatIntervalManager,
            Provider<PushNotificationHandler> pushNotificationHandler,
            Provider<GeoAnalyticsManager> geoAnalyticsManager, Provider<GeoCriterion> geoCriterion,
            Provider<TimezoneManager> timezoneManager,
            Provider<FirstStartLifecycleStartup.Init> firstStartInit,
            Provider<AdBlockerController> adBlockerController,
            Provider<FullscreenVideoAdActivityLifecycleCallbacks> fullscreenVideoCallbacks) {
        this.serviceLocator = serviceLocator;
        this.application = application;
        this.appsFlyerLogger = appsFlyerLogger;
        this.innerStat = innerStat;
        this.appOpenSourceController = appOpenSourceController;
        this.settingsManagerFacade = settingsManagerFacade;
        this.settingsManagerFacade2 = settingsManagerFacade2;
        this.regionManager = regionManager;
        this.appInstallationManager = appInstallationManager;
        this.pushRegisterManager = pushRegisterManager;
        this.jobRunnerProxy = jobRunnerProxy;
        this.safetyNetManager = safetyNetManager;
        this.privacyController = privacyController;
        this.geoSender = geoSender;
        this.applicationStateController = applicationStateController;
        this.versionManager = versionManager;
        this.innerStatIntervalManager = innerStatIntervalManager;
        this.pushNotificationHandler = pushNotificationHandler;
        this.geoAnalyticsManager = geoAnalyticsManager;
        this.geoCriterion = geoCriterion;
        this.timezoneManager = timezoneManager;
        this.firstStartInit = firstStartInit;
        this.adBlockerController = adBlockerController;
        this.fullscreenVideoCallbacks = fullscreenVideoCallbacks;
    }

    /**
     * Resolves the providers afresh on each call. Any dependency that is not scoped in the
     * component therefore comes out as a new object per controller.
     */
    @Override
    public ApplicationController get() {
        // Java evaluates arguments left to right, so dependencies are resolved in the listed order
        // and any side effects of building them happen in that order. A provider that throws stops
        // resolution there, and no controller is created.
        return newInstance(serviceLocator.get(), application.get(), appsFlyerLogger.get(),
                innerStat.get(), appOpenSourceController.get(), settingsManagerFacade.get(),
                settingsManagerFacade2.get(), regionManager.get(), appInstallationManager.get(),
                pushRegisterManager.get(), jobRunnerProxy.get(), safetyNetManager.get(),
                privacyController.get(), geoSender.get(), applicationStateController.get(),
                versionManager.get(), innerStatIntervalManager.get(), pushNotificationHandler.get(),
                geoAnalyticsManager.get(), geoCriterion.get(), timezoneManager.get(), firstStartInit.get(),
                adBlockerController.get(), fullscreenVideoCallbacks.get());
    }

    /**
     * Static entry point the component uses to obtain the factory. It wraps the given providers in
     * a new factory and resolves none of them.
     */
    public static ApplicationController_Factory create(
            Provider<AppServiceLocator> serviceLocator, Provider<Application> application,
            Provider<AppsFlyerLogger> appsFlyerLogger, Provider<InnerStat> innerStat,
            Provider<AppOpenSourceController> appOpenSourceController,
            Provider<AppSettingsManagerFacade> settingsManagerFacade,
            Provider<AppSettingsManagerFacade> settingsManagerFacade2,
            Provider<RegionManager> regionManager,
            Provider<AppInstallationManager> appInstallationManager,
            Provider<PushRegisterManager> pushRegisterManager,
            Provider<JobRunnerProxy> jobRunnerProxy, Provider<SafetyNetManager> safetyNetManager,
            Provider<PrivacyController> privacyController, Provider<GeoSender> geoSender,
            Provider<ApplicationStateController> applicationStateController,
            Provider<VersionManager> versionManager,
            Provider<InnerStatIntervalManager> innerStatIntervalManager,
            Provider<PushNotificationHandler> pushNotificationHandler,
            Provider<GeoAnalyticsManager> geoAnalyticsManager,
            Provider<GeoCriterion> geoCriterion, Provider<TimezoneManager> timezoneManager,
            Provider<FirstStartLifecycleStartup.Init> firstStartInit,
            Provider<AdBlockerController> adBlockerController,
            Provider<FullscreenVideoAdActivityLifecycleCallbacks> fullscreenVideoCallbacks) {
        return new ApplicationController_Factory(serviceLocator, application, appsFlyerLogger, innerStat, appOpenSourceController, settingsManagerFacade, settingsManagerFacade2, regionManager, appInstallationManager, pushRegisterManager, jobRunnerProxy, safetyNetManager, privacyController, geoSender, applicationStateController, versionManager, innerStatIntervalManager, pushNotificationHandler, geoAnalyticsManager, geoCriterion, timezoneManager, firstStartInit, adBlockerController, fullscreenVideoCallbacks);
    }

    /**
     * Lets code that already holds resolved dependencies build the controller directly, without
     * providers. The values are forwarded unchanged, so nothing here checks them for null.
     */
    public static ApplicationController newInstance(AppServiceLocator serviceLocator,
            Application application, AppsFlyerLogger appsFlyerLogger, InnerStat innerStat,
            AppOpenSourceController appOpenSourceController,
            AppSettingsManagerFacade settingsManagerFacade,
            AppSettingsManagerFacade settingsManagerFacade2, RegionManager regionManager,
            AppInstallationManager appInstallationManager, PushRegisterManager pushRegisterManager,
            JobRunnerProxy jobRunnerProxy, SafetyNetManager safetyNetManager,
            PrivacyController privacyController, GeoSender geoSender,
            ApplicationStateController applicationStateController, VersionManager versionManager,
            InnerStatIntervalManager innerStatIntervalManager,
            PushNotificationHandler pushNotificationHandler, GeoAnalyticsManager geoAnalyticsManager,
            GeoCriterion geoCriterion, TimezoneManager timezoneManager,
            FirstStartLifecycleStartup.Init firstStartInit,
            AdBlockerController adBlockerController,
            FullscreenVideoAdActivityLifecycleCallbacks fullscreenVideoCallbacks) {
        // The argument order must match ApplicationController's constructor exactly. Because the
        // two facade arguments share a type, a mismatch between them would not be caught at
        // compile time.
        return new ApplicationController(serviceLocator, application, appsFlyerLogger, innerStat, appOpenSourceController, settingsManagerFacade, settingsManagerFacade2, regionManager, appInstallationManager, pushRegisterManager, jobRunnerProxy, safetyNetManager, privacyController, geoSender, applicationStateController, versionManager, innerStatIntervalManager, pushNotificationHandler, geoAnalyticsManager, geoCriterion, timezoneManager, firstStartInit, adBlockerController, fullscreenVideoCallbacks);
    }
}

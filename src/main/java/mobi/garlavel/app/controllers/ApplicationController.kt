/*
 * Drives app-wide startup and visibility work. The caller invokes onAppVisible, onAppUsable and
 * onAppInvisible as the app changes state, and these start or stop jobs, tracking, geo checks and
 * push registration. Feature and experiment params are fetched once the installation stream emits
 * an id, and refetched with forced requests after a region change. Activity callbacks registered
 * at construction send any screen other than splash or start back to splash until onUISessionReady
 * sets the shared uiSessionInited flag.
 */
package mobi.garlavel.app.controllers

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import co.`milavia`.bricks.ads.mopub.MopubFactorySettings
import co.`milavia`.bricks.ads.mopub.MopubViewFactory
import co.`milavia`.bricks.extras.activity.SimpleActivityLifecycleCallback
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.answers.AnalyticsWrapper
import mobi.garlavel.analytics.appleft.FullscreenVideoAdActivityLifecycleCallbacks
import mobi.garlavel.analytics.flyer.AppsFlyerLogger
import mobi.garlavel.analytics.inner.InnerStat
import mobi.garlavel.analytics.inner.InnerStatIntervalManager
import mobi.garlavel.analytics.time.TimeGapType
import mobi.garlavel.analytics.time.TimeToStartController
import mobi.garlavel.app.AppOpenSourceController
import mobi.garlavel.app.ApplicationStateController
import mobi.garlavel.app.Navigator
import mobi.garlavel.app.installation.AppInstallationManager
import mobi.garlavel.app.settings.di.annotations.Experiments
import mobi.garlavel.app.settings.di.annotations.Features
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade
import mobi.garlavel.app.start.regular.FirstStartLifecycleStartup
import mobi.garlavel.di.service.AppServiceLocator
import mobi.garlavel.international.manager.RegionManager
import mobi.garlavel.jobs.configuration.JobRunnerProxy
import mobi.garlavel.main.ad.AdBlockerController
import mobi.garlavel.map.GeoAnalyticsManager
import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.map.GeoSender
import mobi.garlavel.notifications.PushNotificationHandler
import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.push.register.PushRegisterManager
import mobi.garlavel.rest.content.Region
import mobi.garlavel.safenet.SafetyNetManager
import mobi.garlavel.splash.SplashActivity
import mobi.garlavel.splash.StartActivity
import mobi.garlavel.timezone.TimezoneManager
import mobi.garlavel.util.google.PlayServicesAvailabilityController

/**
 * Singleton scope keeps one instance per component, and with it one registration of the callbacks
 * added in init.
 */
@Singleton
class ApplicationController @Inject constructor(
        appServiceLocator: AppServiceLocator,
        private val application: Application,
        private val appsFlyerLogger: AppsFlyerLogger,
        private val innerStat: InnerStat,
        private val appOpenSourceController: AppOpenSourceController,
        @Features private val featuresManager: AppSettingsManagerFacade,
        @Experiments private val experimentsManager: AppSettingsManagerFacade,
        private val regionManager: RegionManager,
        private val appInstallationManager: AppInstallationManager,
        private val pushRegisterManager: PushRegisterManager,
        private val jobRunnerProxy: JobRunnerProxy,
        private val safetyNetManager: SafetyNetManager,
        private val privacyController: PrivacyController,
        private val geoSender: GeoSender,
        private val applicationStateController: ApplicationStateController,
        private val versionManager: VersionManager,
        private val innerStatIntervalManager: InnerStatIntervalManager,
        private val pushNotificationHandler: PushNotificationHandler,
        private val geoAnalyticsManager: GeoAnalyticsManager,
        private val geoCriterion: GeoCriterion,
        private val timezoneManager: TimezoneManager,
        private val firstStartLifecycleStartupInit: FirstStartLifecycleStartup.Init,
        private val adBlockedController: AdBlockerController,
        videoAdActivityLifecycleCallbacks: FullscreenVideoAdActivityLifecycleCallbacks?
) {
    private val timeToStartController: TimeToStartController = TimeToStartController.get()
    // Read by SplashRedirectLifecycleCallback; it stays false until onUISessionReady, and nothing
    // here sets it back to false.
    private var uiSessionInited = false

    init {
        application.registerActivityLifecycleCallbacks(videoAdActivityLifecycleCallbacks)
        application.registerActivityLifecycleCallbacks(SplashRedirectLifecycleCallback())
        // The observer's onCreate completes first-start init and sets up MopubViewFactory once the
        // UI lifecycle owner reports creation.
        appServiceLocator.uiAppLifecycleOwner.subscribeOnLifecycleEvents(FirstCreateLifecycleObserver())
    }

    fun onAppVisible() {
        jobRunnerProxy.jobRunner.runGAIDUpdater()
        // Media cache and vacuum jobs are cancelled while the app is visible; onAppInvisible
        // schedules the vacuum runner again.
        jobRunnerProxy.jobRunner.cancelMediaCacheClearJob()
        jobRunnerProxy.jobRunner.cancelVacuumRunner()
        safetyNetManager.init()
        applicationStateController.onAppVisible()
        versionManager.onStart()
        pushNotificationHandler.trackNotificationsEnabled()
        geoAnalyticsManager.trackGeoEnabled(geoCriterion.hasGeoPermission())
        pushRegisterManager.requestUpdate()
        geoSender.tryToStartGeoCheck()
        timezoneManager.updateTimezoneIfNeeded()
        // Each call adds a new subscription, and params are requested whenever the installation
        // stream emits an id.
        appInstallationManager.acceptedInstallationRx
                .subscribe(this::fetchParamsOnInstallation)
        // take(1) with an empty subscribe only triggers an UPDATE of the privacy acceptance state;
        // the emitted value is not used here.
        privacyController
                .getAccepted(PrivacyController.UpdateStrategy.UPDATE)
                .take(1)
                .subscribe()
        adBlockedController.onAppVisible()
    }

    fun onAppUsable() {
        innerStat.trackGooglePlayServicesAvailability(PlayServicesAvailabilityController.isGooglePlayServicesAvailable(application))
        appOpenSourceController.trackAppOpen()
        appsFlyerLogger.trackRetention()
    }

    fun onAppInvisible() {
        adBlockedController.onAppInvisible()
        innerStatIntervalManager.onAppInvisible()
        // Push registration is refreshed on both the visible and the invisible transition.
        pushRegisterManager.requestUpdate()
        geoSender.stop()
        applicationStateController.onAppInvisible()
        jobRunnerProxy.jobRunner.runVacuumRunner()
    }

    fun onRegionChanged() {
        // Waits for the installation id like onAppVisible, but resets updated params and forces
        // the request.
        appInstallationManager.acceptedInstallationRx
                .subscribe(this::refetchParamsAfterRegionChange)
    }

    private fun fetchParamsOnInstallation(installationId: String) {
        requestFeaturesAndExperiments(false)
    }

    private fun refetchParamsAfterRegionChange(installationId: String) {
        // The reset runs before the forced request, so managers with updated params are cleared
        // before they are asked again.
        resetUpdatedParams()
        requestFeaturesAndExperiments(true)
    }

    private fun requestFeaturesAndExperiments(forceRequest: Boolean) {
        regionManager.currentRegion.let {
            // Nothing is requested until a region is known, and only if at least one manager
            // accepts a request; forceRequest is passed to canBeRequested, so a region change can
            // pass the check with forceRequest true.
            if (it != null
                    && (featuresManager.canBeRequested(forceRequest) || experimentsManager.canBeRequested(forceRequest))
            ) {
                // The BACKEND timing gap starts only when neither manager is already running, so
                // an overlapping request does not restart the timer.
                if (!featuresManager.isAlreadyRunning && !experimentsManager.isAlreadyRunning) {
                    timeToStartController.start(TimeGapType.BACKEND)
                }
                // Both managers are asked even if only one passed canBeRequested, experiments
                // first and features second.
                experimentsManager.requestParams(forceRequest)
                featuresManager.requestParams(forceRequest)
                // A new timer controller is created for every request that passes the checks
                // above.
                FeaturesAndExperimentsTimerController(featuresManager, experimentsManager).requestStart()
            }
        }
    }

    private fun resetUpdatedParams() {
        // reset(true) is called only on managers whose params were already updated.
        if (experimentsManager.isParamsUpdated) {
            experimentsManager.reset(true)
        }
        if (featuresManager.isParamsUpdated) {
            featuresManager.reset(true)
        }
    }

    fun onRegionIdentified(country: Region) {
        // Stores the region's display name with spaces removed as the Region user property; for
        // example, "United States" becomes "UnitedStates".
        AnalyticsWrapper.setUserProperty(
                "Region",
                country.getRegionName(application).replace(" ", "")
        )
    }

    fun onUISessionReady() {
        uiSessionInited = true
    }

    @VisibleForTesting
    fun getExperimentsManagerFacade(): AppSettingsManagerFacade {
        return experimentsManager
    }

    @VisibleForTesting
    fun getFeaturesManagerFacade(): AppSettingsManagerFacade {
        return featuresManager
    }

    fun isUISessionInited() = uiSessionInited

    private inner class SplashRedirectLifecycleCallback : SimpleActivityLifecycleCallback() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Any activity created before the UI session is ready, other than SplashActivity or
            // StartActivity, is replaced: splash is started from the application context and the
            // activity is finished.
            if (activity !is SplashActivity && activity !is StartActivity && !uiSessionInited) {
                application.startActivity(Navigator.resetToSplash(application))
                activity.finish()
            }
        }
    }

    private inner class FirstCreateLifecycleObserver : DefaultLifecycleObserver {

        /**
         * Completes first-start init, installs default MoPub factory settings, then logs the
         * AppsFlyer second-open and conversion events.
         */
        override fun onCreate(owner: LifecycleOwner) {
            firstStartLifecycleStartupInit.complete()
            MopubViewFactory.setMopubFactorySettings(MopubFactorySettings())
            appsFlyerLogger.trackAppOpenedSecondTime()
            appsFlyerLogger.trackConversionAttributes()
        }

    }
}

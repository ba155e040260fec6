/*
 * Gathers Provider handles for the Init types of many startup classes into one object, whose
 * fields an injection framework fills through javax.inject field injection. Because every field is
 * a Provider, injecting the holder builds no Init object; one is only produced when a caller
 * invokes get() on the matching field, so each step is constructed when it is needed, or never if
 * it is not. The holder must be injected before any field is read, since reading an unassigned
 * lateinit property throws UninitializedPropertyAccessException. The class holds no logic, so
 * nothing here fixes the order in which the steps run.
 */
package mobi.garlavel.app.start

import javax.inject.Inject
import javax.inject.Provider

import mobi.garlavel.app.start.regular.ANRWatchdogManagerStartup
import mobi.garlavel.app.start.regular.AfterAcceptedInstallationStartup
import mobi.garlavel.app.start.regular.AfterExperimentsStartup
import mobi.garlavel.app.start.regular.AfterFeaturesStartup
import mobi.garlavel.app.start.regular.AfterFirstStartLifecycleStartup
import mobi.garlavel.app.start.regular.AppSigningStartup
import mobi.garlavel.app.start.regular.AppsFlyerLoggerStartup
import mobi.garlavel.app.start.regular.AuthSessionManagerStartup
import mobi.garlavel.app.start.regular.BitmapsStartup
import mobi.garlavel.app.start.regular.CommonLifecycleObserversStartup
import mobi.garlavel.app.start.regular.CommonManagersStartup
import mobi.garlavel.app.start.regular.ExperimentsStartup
import mobi.garlavel.app.start.regular.ExperimentsSwapStartup
import mobi.garlavel.app.start.regular.FeaturesStartup
import mobi.garlavel.app.start.regular.FeaturesSwapStartup
import mobi.garlavel.app.start.regular.FirstStartLifecycleStartup
import mobi.garlavel.app.start.regular.GlideStartup
import mobi.garlavel.app.start.regular.JobsStartup
import mobi.garlavel.app.start.regular.MediaCacheManagerStartup
import mobi.garlavel.app.start.regular.MopubProductParamsStartup
import mobi.garlavel.app.start.regular.NativeCrashesStartup
import mobi.garlavel.app.start.regular.OnAppCreatedStartup
import mobi.garlavel.app.start.regular.PrivacyStartup
import mobi.garlavel.app.start.regular.RegionStartup
import mobi.garlavel.app.start.regular.RootCheckerStartup
import mobi.garlavel.app.start.regular.SecretKeeperStartup
import mobi.garlavel.app.start.regular.SplashStartup
import mobi.garlavel.app.start.regular.StableLifecycleObserverStartup
import mobi.garlavel.app.start.regular.SystemInfoWatcherStartup
import mobi.garlavel.app.start.regular.VersionManagerStartup
import mobi.garlavel.app.start.regular.WebConfiguratorStartup
import mobi.garlavel.app.start.regular.WebViewLockFileCleanerStartup
import mobi.garlavel.app.start.regular.installation.AcceptedInstallationStartup
import mobi.garlavel.app.start.regular.installation.FetchedInstallationStartup
import mobi.garlavel.app.start.regular.installation.InstallationMigrationStartup

/**
 * Holds injected providers for the init steps of the application startups.
 */
class StartupsInjectablesHolder {
    /**
     * Calling get() returns an AcceptedInstallationStartup.Init; whether repeated calls return one
     * shared instance or fresh ones depends on how that type is scoped in the injection graph, not
     * on this holder.
     */
    @Inject
    lateinit var acceptedInstallationStartupInit: Provider<AcceptedInstallationStartup.Init>

    @Inject
    lateinit var mBitmapsStartupInit: Provider<BitmapsStartup.Init>

    @Inject
    lateinit var glideStartupInit: Provider<GlideStartup.Init>

    @Inject
    lateinit var webViewConfiguratorStartupInit: Provider<WebConfiguratorStartup.Init>

    /**
     * This field and the next are separate providers, so a caller can obtain the first-start Init
     * without constructing the after-first-start one, and the reverse.
     */
    @Inject
    lateinit var firstStartLifecycleStartupInit: Provider<FirstStartLifecycleStartup.Init>

    @Inject
    lateinit var afterFirstStartLifecycleStartupInit: Provider<AfterFirstStartLifecycleStartup.Init>

    @Inject
    lateinit var commonLifecycleObserversStartupInit: Provider<CommonLifecycleObserversStartup.Init>

    @Inject
    lateinit var stableLifecycleObserverStartupInit: Provider<StableLifecycleObserverStartup.Init>

    @Inject
    lateinit var commonManagersStartupInit: Provider<CommonManagersStartup.Init>

    @Inject
    lateinit var appSigningStartupInit: Provider<AppSigningStartup.Init>

    /**
     * Like every field here, this is written only by the injector; the holder neither resets nor
     * replaces it afterwards.
     */
    @Inject
    lateinit var fetchedInstallationStartupInit: Provider<FetchedInstallationStartup.Init>

    @Inject
    lateinit var versionManagerStartupInit: Provider<VersionManagerStartup.Init>

    @Inject
    lateinit var anrWatchdogManagerStartupInit: Provider<ANRWatchdogManagerStartup.Init>

    @Inject
    lateinit var appsFlyerLoggerStartupInit: Provider<AppsFlyerLoggerStartup.Init>

    @Inject
    lateinit var mopubProductParamsStartupInit: Provider<MopubProductParamsStartup.Init>

    @Inject
    lateinit var jobsStartupInit: Provider<JobsStartup.Init>

    /**
     * The features and after-features Inits are kept apart, so any sequencing between them must
     * come from whoever calls get() on each.
     */
    @Inject
    lateinit var featuresStartupInit: Provider<FeaturesStartup.Init>

    @Inject
    lateinit var afterFeaturesStartupInit: Provider<AfterFeaturesStartup.Init>

    @Inject
    lateinit var systemInfoWatcherStartupInit: Provider<SystemInfoWatcherStartup.Init>

    @Inject
    lateinit var rootCheckerStartupInit: Provider<RootCheckerStartup.Init>

    @Inject
    lateinit var secretKeeperStartupInit: Provider<SecretKeeperStartup.Init>

    @Inject
    lateinit var splashStartupInit: Provider<SplashStartup.Init>

    /**
     * ExperimentsStartup, ExperimentsSwapStartup and AfterExperimentsStartup each have their own
     * provider below, so obtaining one never forces creation of the others.
     */
    @Inject
    lateinit var experimentsStartupInit: Provider<ExperimentsStartup.Init>

    @Inject
    lateinit var onAppCreatedStartupInit: Provider<OnAppCreatedStartup.Init>

    @Inject
    lateinit var privacyStartupInit: Provider<PrivacyStartup.Init>

    @Inject
    lateinit var experimentsSwapStartupInit: Provider<ExperimentsSwapStartup.Init>

    @Inject
    lateinit var featuresSwapStartupInit: Provider<FeaturesSwapStartup.Init>

    @Inject
    lateinit var afterExperimentsStartupInit: Provider<AfterExperimentsStartup.Init>

    @Inject
    lateinit var authSessionManagerStartupInit: Provider<AuthSessionManagerStartup.Init>

    /**
     * Unlike its neighbours, this field name has no Init suffix; callers must use it as written.
     */
    @Inject
    lateinit var afterAcceptedInstallationStartup: Provider<AfterAcceptedInstallationStartup.Init>

    @Inject
    lateinit var regionStartupInit: Provider<RegionStartup.Init>

    @Inject
    lateinit var mediaCacheManagerStartupInit: Provider<MediaCacheManagerStartup.Init>

    @Inject
    lateinit var nativeCrashesStartupInit: Provider<NativeCrashesStartup.Init>

    /**
     * Reading this or any field before the holder is injected fails at once rather than yielding
     * null, because lateinit properties have no default value.
     */
    @Inject
    lateinit var installationMigrationStartupInit: Provider<InstallationMigrationStartup.Init>

    @Inject
    lateinit var webViewLockFileCleanerStartupInit: Provider<WebViewLockFileCleanerStartup.Init>
}

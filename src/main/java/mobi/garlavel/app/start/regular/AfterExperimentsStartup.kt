/*
 * Runs startup work that reads experiment settings, and lists ExperimentsStartup as its only
 * dependency. Init.performInit starts several independent jobs in one coroutineScope: thread
 * configuration, UI session setup, a badge-reset observer, experiment-driven settings and
 * experiment tracking. The menu and in-app initializers and the content refresh run in turn on the
 * IO dispatcher. performInit returns only when every launched job has finished.
 */
package mobi.garlavel.app.start.regular

import account.AccountUpdater
import ads.AdsExecutorSettings
import app.analytics.StatsProvider
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import coroutines.CoroutineDispatchers
import experimentanalytics.ExperimentsAnalytics
import app.experiments2.FetchThreadsSettings
import app.experiments.ExperimentSettings
import features.FeatureModules
import mobi.garlavel.inapp.InAppCriterion
import initializer.StartupInit
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lifecycles.addLifecycleObserver
import app.mainmenu.MenuExperimentsHelper
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup
import mobi.garlavel.gallery_new.fixedPositionContent.FixedPositionContentLoader
import co.`milavia`.start.Startup
import reminders.PushReminderSessionsCounter
import mobi.garlavel.app.session.UISessionManager
import mobi.garlavel.notifications.badge.BadgesManager
import subscription.PaidSubscriptionCriterion
import threads.FetchThreads

class AfterExperimentsStartup(
    context: Context,
    init: () -> Init
) : LazyMainProcessOnlyStartup(
    context,
    init
) {
    /**
     * Returned by dependencies, so ExperimentsStartup is the only startup this one declares it
     * depends on.
     */
    private val experimentStartups: List<Class<out Startup>> = listOf(ExperimentsStartup::class.java)

    override val dependencies: List<Class<out Startup>>
        get() = experimentStartups

    /**
     * Collaborators are injected. The Provider-wrapped ones are only resolved through get() at
     * their point of use, so a PushReminderSessionsCounter is obtained only when the reminder
     * experiment is enabled.
     */
    class Init @Inject constructor(
        private val uiSessionManager: UISessionManager,
        @param:Named("application") private val processLifecycle: Lifecycle,
        private val appExperimentsHelper: ExperimentSettings,
        private val experimentsAnalytics: ExperimentsAnalytics,
        private val innerAnalytic: StatsProvider,
        private val badgeFacade: BadgesManager,
        private val pushReminderSessionsCounter: Provider<PushReminderSessionsCounter>,
        private val menuCriterion: MenuExperimentsHelper,
        private val coroutinesDispatchersProvider: CoroutineDispatchers,
        private val fixedPositionContentLoaderImpl: Provider<FixedPositionContentLoader>,
        private val inAppCriterion: InAppCriterion,
        private val accountUpdater: AccountUpdater,
        private val paidSubscriptionCriterion: PaidSubscriptionCriterion
    ) : StartupInit {
        /**
         * Under coroutineScope's structured concurrency, a failure in any child cancels the other
         * children and is rethrown from performInit.
         */
        override suspend fun performInit() {

            coroutineScope {

                launch {
                    FetchThreads.configure(appExperimentsHelper.extraFetchThreadsExperiment)
                }

                launch {
                    uiSessionManager.init()
                }

                launch {
                    // The observer stays registered on the injected lifecycle, so every onResume
                    // sets the badge count back to 0, not just the first.
                    processLifecycle.addLifecycleObserver(object : DefaultLifecycleObserver {
                        override fun onResume(owner: LifecycleOwner) {
                            badgeFacade.forceSetBadge(0)
                        }
                    })
                }

                launch {
                    reportExperiment(appExperimentsHelper.extraFetchThreadsExperiment)
                }

                launch {
                    updateBadges(appExperimentsHelper)
                }

                launch {
                    innerAnalytic.innerEvents().trackExperiments(experimentsAnalytics.collectExperiments())
                }

                // withContext suspends the scope body rather than launching a job. The menu
                // initializer therefore finishes before the in-app check runs, and both finish
                // before the account update starts and the content refresh begins. The jobs
                // launched above may still be running during this.
                if (menuCriterion.isFeatureEnabled) {
                    withContext(coroutinesDispatchersProvider.io()) {
                        FeatureModules.menuModule()
                            .component()
                            .menuInitializer()
                            .initialize()
                    }
                }

                if (inAppCriterion.isEnabled()) {
                    withContext(coroutinesDispatchersProvider.io()) {
                        FeatureModules.inAppModule()
                            .component()
                            .inAppInitializer()
                            .initialize()
                    }
                }

                // The account update is launched, so it runs concurrently with the content refresh
                // below rather than before it.
                if (paidSubscriptionCriterion.isEnabled()) {
                    launch {
                        accountUpdater.update()
                    }
                }

                // This is the last step. The scope still waits for any launched jobs after this
                // refresh returns.
                withContext(coroutinesDispatchersProvider.io()) {
                    fixedPositionContentLoaderImpl.get().refresh()
                }

            }
        }

        private fun reportExperiment(
            experiment: FetchThreadsSettings
        ) {
            // Positions are applied only when their count matches the glide thread count. For
            // example, 3 positions with a count of 3 are applied, while 2 positions with a count
            // of 3 are skipped.
            if (experiment.isExtraFetchEnabled() && experiment.adsExecutorPositions.size == experiment.getGlideThreadCount()) {
                AdsExecutorSettings.applyPositions(experiment.adsExecutorPositions)
            }
        }

        private fun updateBadges(
            experimentsHelper: ExperimentSettings
        ) {
            // When the experiment is enabled, the counter is incremented once per performInit
            // call.
            if (experimentsHelper.pushesReminderPopupExperiment.isEnabled()) {
                pushReminderSessionsCounter.get().increment()
            }
        }
    }
}

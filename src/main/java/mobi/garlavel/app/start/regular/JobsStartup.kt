/*
 * Lazy startup that, once DI is ready, configures jobs and then starts the media cache and Realm
 * cache clearing jobs through the proxy's job runner.
 */
package mobi.garlavel.app.start.regular

import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import javax.inject.Inject
import mobi.garlavel.jobs.configuration.JobConfigurationManager
import mobi.garlavel.jobs.configuration.JobRunnerProxy

class JobsStartup(init: () -> Init) : LazyStartup(init) {

    class Init @Inject constructor(
        private val mJobConfigurationManager: JobConfigurationManager,
        private val jobRunnerProxy: JobRunnerProxy,
    ) : Initialization {
        override suspend fun performInit() {
            // Configuration runs before the two jobs are started, so they start under it.
            mJobConfigurationManager.configure()
            jobRunnerProxy.jobRunner.run {
                runMediaCacheClearJob()
                runRealmCacheClearingJob()
            }
        }
    }

    override val dependencies: List<Class<out Startup>> = listOf(DIStartup::class.java)
}

/*
 * Runs after the job system and an accepted installation are ready. It installs the native crash
 * handler first, then asks the job runner to check for crash dumps left by earlier runs.
 */
package mobi.garlavel.app.start.regular

import cn.zalrilin.breakpad.BreakpadManager
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import javax.inject.Inject
import mobi.garlavel.app.start.regular.installation.AcceptedInstallationStartup
import mobi.garlavel.jobs.configuration.JobRunnerProxy

/**
 * Starts catching native crashes, then has the ones a previous run left behind reported.
 */
class NativeCrashesStartup(init: () -> Init) : LazyStartup(init) {

    class Init @Inject constructor(
        private val breakpadManager: BreakpadManager,
        private val jobRunnerProxy: JobRunnerProxy
    ) : Initialization {
        override suspend fun performInit() {
            breakpadManager.setup()
            jobRunnerProxy.jobRunner.runCheckNativeCrashes()
        }
    }

    /**
     * The installation must be accepted before the check job is queued.
     */
    override val dependencies: List<Class<out Startup>> =
        listOf(JobsStartup::class.java, AcceptedInstallationStartup::class.java)
}

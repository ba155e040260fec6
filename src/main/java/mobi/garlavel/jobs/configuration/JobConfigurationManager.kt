package mobi.garlavel.jobs.configuration

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Configures the jobs engine once and hands the runner it gives to the JobRunnerProxy, through
 * which the app schedules its jobs.
 */
@Singleton
class JobConfigurationManager @Inject constructor(
    private val configurator: WorkManagerConfigurator,
    private val jobRunnerProxy: JobRunnerProxy
) {

    private var isConfigured = false

    @Synchronized
    fun configure() {
        if (isConfigured) {
            return
        }
        jobRunnerProxy.configure(configurator.configurate())
        isConfigured = true
    }
}

package mobi.garlavel.safenet

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.jobs.configuration.JobRunnerProxy

/**
 * Starts the device attestation once per process, the first time the app becomes visible.
 */
@Singleton
class SafetyNetManager @Inject constructor(
    private val jobRunnerProxy: JobRunnerProxy
) {

    private var started = false

    fun init() {
        if (started) return
        started = true
        jobRunnerProxy.jobRunner.safetyNetAttestation()
    }
}

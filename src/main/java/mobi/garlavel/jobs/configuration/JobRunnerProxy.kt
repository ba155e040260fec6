/*
 * Singleton holder for a JobRunner set later by configure; reading jobRunner before configure
 * throws, since the field is lateinit.
 */
package mobi.garlavel.jobs.configuration

import mobi.garlavel.jobs.runner.JobRunner
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class JobRunnerProxy @Inject constructor(
) {

    lateinit var jobRunner: JobRunner

    fun configure(jobRunner: JobRunner) {
        this.jobRunner = jobRunner
    }
}

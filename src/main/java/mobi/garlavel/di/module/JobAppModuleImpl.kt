package mobi.garlavel.di.module

import dagger.Binds
import dagger.Module

import mobi.garlavel.jobs.configuration.JobConfigurator
import mobi.garlavel.jobs.configuration.WorkManagerConfigurator

/**
 * The app's jobs engine: jobs run on WorkManager.
 */
@Module
abstract class JobAppModuleImpl {

    @Binds
    abstract fun bindJobConfigurator(configurator: WorkManagerConfigurator): JobConfigurator
}

package mobi.garlavel.forceupdate.di

import javax.inject.Qualifier

/**
 * Marks the presenter of the force-update popup.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForceUpdatePresenter

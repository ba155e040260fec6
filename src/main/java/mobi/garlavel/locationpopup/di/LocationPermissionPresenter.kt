package mobi.garlavel.locationpopup.di

import javax.inject.Qualifier

/**
 * Marks the presenter of the location permission popup.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LocationPermissionPresenter

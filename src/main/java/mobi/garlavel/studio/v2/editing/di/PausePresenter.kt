package mobi.garlavel.studio.v2.editing.di

import javax.inject.Qualifier

/**
 * Marks the StudioEditingModePresenter binding of the pause mode.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PausePresenter

package mobi.garlavel.studio.v2.preview.di

import javax.inject.Qualifier

/**
 * Marks the Presenter binding of the caption layer on the studio preview.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PreviewCaptionPresenter

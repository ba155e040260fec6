package mobi.garlavel.app.settings.di.annotations

import javax.inject.Qualifier

/**
 * Qualifies the app settings objects (facade, parser, storage, analytics, logger) of the
 * experiments.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Experiments

package analytics

/**
 * Marks a value a gallery screen gives the analytics as a parameter of its events (the source of
 * the screen, the name of its feed).
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
annotation class AnalyticsParam

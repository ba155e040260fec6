package annotations

/**
 * Marks a screen's method that takes the results of the activities it started.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class ActivityResultHandler

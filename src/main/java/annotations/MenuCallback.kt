package annotations

/**
 * Marks a method the framework calls for the options menu (prepare, item selected).
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class MenuCallback

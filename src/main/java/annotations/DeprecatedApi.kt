package annotations

/**
 * Marks code that overrides or calls a platform API deprecated at the target SDK, kept until it is
 * replaced.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.CONSTRUCTOR
)
annotation class DeprecatedApi

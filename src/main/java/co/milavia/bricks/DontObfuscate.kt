package co.milavia.bricks

/**
 * Marks a class whose names must survive code shrinking (Gson models, Room entities, Parcelables):
 * the keep rules match this annotation.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class DontObfuscate

package ads.config

/**
 * FlaggedConfig's members plus a timeout in milliseconds.
 */
interface FlaggedAdSettings : FlaggedConfig {
    val timeoutMillis: Long get() = 0L
}

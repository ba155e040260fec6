package lifecycle

/**
 * Marks a receiver of the application's lifecycle; the application keeps a provider of it.
 */
interface LifecycleNotifier

package navconfig

/**
 * Navigation settings of a nested navigation container; [back] steps back inside it.
 */
interface NavigationConfig {
    fun back()
}

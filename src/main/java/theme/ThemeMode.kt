package theme

/**
 * The theme a flavor starts with.
 */
enum class ThemeMode {
    DEFAULT,
}

package logging

/**
 * How much a flavor logs.
 */
enum class LogLevel {
    DEFAULT,
}

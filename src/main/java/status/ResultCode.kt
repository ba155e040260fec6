package status

/**
 * The result codes a REST callback is told, by their HTTP status.
 */
enum class ResultCode(val code: Int) {
    OK(200),
}

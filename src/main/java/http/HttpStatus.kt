package http

/**
 * HTTP status codes the app checks by name.
 */
enum class HttpStatus(val code: Int) {
    FORBIDDEN(403)
}

package co.`milavia`.bricks.utils

/**
 * HTTP status codes the app checks by name, with the ranges it tests response codes against.
 */
enum class HttpResponseCode(val code: Int) {
    OK(200),
    PARTIAL_CONTENT(206),
    FORBIDDEN(403),
    NOT_FOUND(404);

    companion object {

        /**
         * Every 2xx code.
         */
        @JvmStatic
        val successRange: IntRange = 200..299

        /**
         * Client and server errors: every 4xx and 5xx code.
         */
        @JvmStatic
        fun getCommonErrorRange(): IntRange = 400..599

        /**
         * The named code with this value, or null when the code has no name here.
         */
        @JvmStatic
        fun findByCode(code: Int): HttpResponseCode? = values().firstOrNull { it.code == code }
    }
}

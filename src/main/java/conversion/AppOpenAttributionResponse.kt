package conversion

/**
 * The answer to the app-open attribution: the attribution values on success, the error message
 * on failure, and how long the answer took.
 */
data class AppOpenAttributionResponse(
    val success: Boolean,
    val takenMs: Long,
    val values: Map<String, String>? = null,
    val error: String? = null
)

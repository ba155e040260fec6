package conversion

/**
 * The answer to the conversion data request: the data on success, the error message on failure,
 * and how long the answer took.
 */
data class ConversionDataResponse(
    val success: Boolean,
    val takenMs: Long,
    val data: Map<String, Any>? = null,
    val error: String? = null
)

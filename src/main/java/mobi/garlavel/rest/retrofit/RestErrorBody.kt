package mobi.garlavel.rest.retrofit

/**
 * The JSON body of an error response of the REST API, as Gson reads it.
 */
class RestErrorBody(
    val error: String? = null,
    val error_description: String = ""
)

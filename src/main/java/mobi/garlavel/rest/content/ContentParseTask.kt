package mobi.garlavel.rest.content

import com.google.gson.annotations.SerializedName

/**
 * A link being parsed on the server: polled by id until its state leaves "pending"; "success"
 * carries the result.
 */
class ContentParseTask(
    val id: String,
    val state: String? = null,
    @SerializedName("retry_after")
    val retrySec: Int? = null,
    @SerializedName("error_description")
    val errorDescription: String? = null,
    val result: ContentParseResult? = null
)

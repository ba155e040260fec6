package mobi.garlavel.rest.content

import com.google.gson.annotations.SerializedName

/**
 * The answer to parsing a link from another site: the content URLs when they are ready at once,
 * otherwise the task to poll.
 */
class ContentParseResult(
    @SerializedName("content_urls")
    val contentUrls: List<String>? = null,
    val task: ContentParseTask? = null
)

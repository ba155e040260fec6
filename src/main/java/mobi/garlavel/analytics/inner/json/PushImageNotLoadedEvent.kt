package mobi.garlavel.analytics.inner.json

import serialization.JsonFieldName

/**
 * The image of a push could not be loaded; code is the HTTP code or failure count of the load.
 */
class PushImageNotLoadedEvent(
    @JsonFieldName("properties")
    val properties: Properties
) : InnerStatEvent() {

    data class Properties(
        @JsonFieldName("push")
        val push: Push
    )

    data class Push(
        @JsonFieldName("code")
        val code: Int,
        @JsonFieldName("id")
        val pushId: Long?,
        @JsonFieldName("image_url")
        val imageUrl: String?,
        @JsonFieldName("template")
        val template: String?
    )

    companion object {
        @JvmStatic
        @JvmOverloads
        fun from(code: Int, pushId: Long?, imageUrl: String?, template: String? = null): PushImageNotLoadedEvent =
            PushImageNotLoadedEvent(Properties(Push(code, pushId, imageUrl, template)))
    }
}

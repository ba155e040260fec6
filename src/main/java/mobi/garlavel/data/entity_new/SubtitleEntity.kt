package mobi.garlavel.data.entity_new

import mobi.garlavel.rest.content.Subtitle

/**
 * A stored subtitle track of a video.
 */
data class SubtitleEntity(
    val url: String? = null,
    val language: String? = null
)

fun SubtitleEntity.fromEntity(): Subtitle = Subtitle(url, language)

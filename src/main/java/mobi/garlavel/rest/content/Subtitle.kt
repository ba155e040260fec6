package mobi.garlavel.rest.content

import com.google.gson.annotations.SerializedName
import mobi.garlavel.data.entity_new.SubtitleEntity

/**
 * One subtitle track of a video: the file url and its language.
 */
data class Subtitle(
    @SerializedName("url") val url: String? = null,
    @SerializedName("language") val language: String? = null,
)

/**
 * The stored form of a subtitle track; null for a track without a file.
 */
fun Subtitle.toEntity(): SubtitleEntity? = url?.let { SubtitleEntity(it, language) }

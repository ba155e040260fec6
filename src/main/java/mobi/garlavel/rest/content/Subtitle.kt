package mobi.garlavel.rest.content

import com.google.gson.annotations.SerializedName

/**
 * One subtitle track of a video: the file url and its language.
 */
data class Subtitle(
    @SerializedName("url") val url: String? = null,
    @SerializedName("language") val language: String? = null,
)

package mobi.garlavel.comments.models

import com.google.gson.annotations.SerializedName

/**
 * Width and height of attached content in pixels.
 */
data class ContentSize(
    @SerializedName("w") val w: Int,
    @SerializedName("h") val h: Int,
)

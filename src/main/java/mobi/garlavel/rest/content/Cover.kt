package mobi.garlavel.rest.content

import com.google.gson.annotations.SerializedName

/**
 * A stock profile cover the user can pick: its picture, the colour shown while it loads, and the
 * hash sent back when it is chosen.
 */
data class Cover(
    val url: String?,
    @SerializedName("bg_color")
    val bgColor: String?,
    val hash: String?
)

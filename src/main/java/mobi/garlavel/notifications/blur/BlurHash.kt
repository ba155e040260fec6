package mobi.garlavel.notifications.blur

import com.google.gson.annotations.SerializedName

/**
 * The BlurHash of a push picture, sent in the push "context" so a blurred placeholder can be shown
 * when the picture itself does not load.
 */
data class BlurHash(
    @SerializedName("hash")
    val hash: String? = null
)

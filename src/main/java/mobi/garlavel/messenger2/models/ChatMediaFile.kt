package mobi.garlavel.messenger2.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A media file of a chat message: its [url], the [thumb] url of its preview and the preview size.
 */
@Parcelize
data class ChatMediaFile(
    val url: String?,
    val thumb: String?,
    @ChatMediaFileType
    val type: String?,
    @SerializedName("thumb_width")
    val thumbWidth: Int,
    @SerializedName("thumb_height")
    val thumbHeight: Int
) : Parcelable

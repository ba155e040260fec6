package mobi.garlavel.messenger2.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * What the sender attaches to a message: the id the message had on the sender's device before the
 * server confirmed it, and the local file with its size while a media message is being sent.
 */
@Parcelize
data class ChatMessagePayload(
    @SerializedName("local_id")
    val localId: String?,
    @SerializedName("local_uri")
    val localUri: String?,
    @SerializedName("local_width")
    val localWidth: Int?,
    @SerializedName("local_height")
    val localHeight: Int?
) : Parcelable

package mobi.garlavel.studio.v2.main.model

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaption
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCrop
import mobi.garlavel.studio.v2.editing.viewmodel.StudioTrim

/**
 * A media picked in the studio: its id, where it lies, its mime type and where it came from
 * (source: "photos", "url", "share"...), with the edits made to it so far. thumbUri points at the
 * preview made when the edits are applied.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class StudioMediaContent(
    val id: String,
    val uri: Uri,
    val mimeType: String,
    val source: String,
    val thumbUri: Uri? = null,
    val caption: StudioCaption? = null,
    val crop: StudioCrop? = null,
    val trim: StudioTrim? = null,
    val mute: Boolean = false
) : Parcelable {

    val isCaptionApplied: Boolean
        get() = !caption?.text.isNullOrEmpty()

    val isCropApplied: Boolean
        get() = crop != null

    val isTrimApplied: Boolean
        get() = trim != null

    val isMuteApplied: Boolean
        get() = mute
}

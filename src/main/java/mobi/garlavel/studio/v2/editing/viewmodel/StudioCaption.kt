/*
 * Holds a caption's text, selection, placement, color scheme, optional size and URI as a
 * Parcelable value; defaults give an empty white top caption.
 */
package mobi.garlavel.studio.v2.editing.viewmodel

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class StudioCaption(
        val direction: StudioCaptionDirection = StudioCaptionDirection.TOP,
        val color: StudioCaptionColor = StudioCaptionColor.WHITE,
        val text: String = "",
        val selectionStart: Int = 0,
        val selectionEnd: Int = 0,
        val textSize: Float? = null,
        val captionUri: Uri? = null
) : Parcelable

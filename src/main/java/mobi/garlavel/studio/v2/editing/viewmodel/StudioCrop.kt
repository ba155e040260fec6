/*
 * A pair of Rect values made Parcelable by @Parcelize, so a crop can be stored in a
 * SavedStateHandle.
 */
package mobi.garlavel.studio.v2.editing.viewmodel

import android.graphics.Rect
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StudioCrop(
    val cropRect: Rect,
    val reverseCropRect: Rect
) : Parcelable

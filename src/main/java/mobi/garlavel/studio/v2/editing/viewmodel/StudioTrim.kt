/*
 * Trim bounds in milliseconds, made Parcelable by @Parcelize so they can be saved in state.
 */
package mobi.garlavel.studio.v2.editing.viewmodel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StudioTrim(
    val startMillis: Long,
    val endMillis: Long
) : Parcelable

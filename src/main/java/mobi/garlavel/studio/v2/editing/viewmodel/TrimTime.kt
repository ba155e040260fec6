package mobi.garlavel.studio.v2.editing.viewmodel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A time on the trim bar in milliseconds; UNSET_MILLIS when not set yet. isNeedToSeek asks the
 * player to seek to this time.
 */
@Parcelize
data class TrimTime(
    val timeMillis: Long = StudioTrimViewModel.UNSET_MILLIS,
    val isNeedToSeek: Boolean = false
) : Parcelable

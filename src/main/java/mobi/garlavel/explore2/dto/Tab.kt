package mobi.garlavel.explore2.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A tab of the explore screen: its id and the title it shows. Parcelable, so the tab list is kept
 * in the saved state.
 */
@Parcelize
data class Tab(
    val id: String,
    val title: String
) : Parcelable

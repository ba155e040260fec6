package mobi.garlavel.common.viewmodel

import kotlinx.android.parcel.Parcelize

/**
 * A smile given to the content with [contentId].
 */
@Parcelize
data class NewSmileAction(val contentId: String) : LastAction()

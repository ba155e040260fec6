package mobi.garlavel.common.viewmodel

import kotlinx.android.parcel.Parcelize

/**
 * An unsmile given to the content with [contentId].
 */
@Parcelize
data class NewUnSmileAction(val contentId: String) : LastAction()

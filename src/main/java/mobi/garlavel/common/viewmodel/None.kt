package mobi.garlavel.common.viewmodel

import kotlinx.android.parcel.Parcelize

/**
 * No action is waiting to be repeated.
 */
@Parcelize
object None : LastAction()

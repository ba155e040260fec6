/*
 * A parcelable LastAction that carries a phone number and its error message.
 */
package mobi.garlavel.common.viewmodel

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SendPhoneAction(
    val phone: String,
    val errorMessage: String
) : LastAction()

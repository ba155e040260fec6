/*
 * Parcelable data for the top-users element: an optional promotion status and a list of users.
 */
package mobi.garlavel.gallery.items.elements.users.top.users

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import mobi.garlavel.inapp.promote.account.model.entities.PromoteAccountStatus
import mobi.garlavel.rest.content.User

@Parcelize
data class TopUsersElementPayload(
		val status: PromoteAccountStatus?,
		val users: List<User>
) : Parcelable

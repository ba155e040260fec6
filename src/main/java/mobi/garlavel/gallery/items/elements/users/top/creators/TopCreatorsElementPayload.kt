package mobi.garlavel.gallery.items.elements.users.top.creators

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.garlavel.rest.content.User

/**
 * The creators of the top creators element. Parcelable so it can be stored in a Bundle.
 */
@Parcelize
data class TopCreatorsElementPayload(
		val users: List<User>
) : Parcelable

package mobi.garlavel.gallery.items.elements.users.compilation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.garlavel.rest.content.User

/**
 * The users compilation element: its title and users. Parcelable so it can be stored in a Bundle.
 */
@Parcelize
data class UsersCompilationElementPayload(
    val title: String?,
    val users: List<User>
) : Parcelable

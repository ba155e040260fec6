package mobi.garlavel.gallery.items.elements.invite.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An invitation the user sends from the invite friends dialog: the sender's name, the message and
 * the chosen contacts.
 */
@Parcelize
data class InviteData(
    val name: String,
    val message: String,
    val contacts: List<Parcelable>
) : Parcelable

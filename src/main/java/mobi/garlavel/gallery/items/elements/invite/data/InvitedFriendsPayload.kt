package mobi.garlavel.gallery.items.elements.invite.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The invitations sent from the invite friends element during this session.
 */
@Parcelize
data class InvitedFriendsPayload(
    val invites: List<InviteData>
) : Parcelable

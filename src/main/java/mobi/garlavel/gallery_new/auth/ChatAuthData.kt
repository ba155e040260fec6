package mobi.garlavel.gallery_new.auth

import kotlinx.parcelize.Parcelize
import mobi.garlavel.rest.content.GarlaVel

/**
 * Auth data of a share to chat started without authorization: the content to act on once signed in.
 */
@Parcelize
data class ChatAuthData(val content: GarlaVel) : GalleryAuthData()

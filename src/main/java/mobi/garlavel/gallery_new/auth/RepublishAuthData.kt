package mobi.garlavel.gallery_new.auth

import kotlinx.parcelize.Parcelize
import mobi.garlavel.rest.content.GarlaVel

/**
 * Auth data of a republish started without authorization: the content to act on once signed in.
 */
@Parcelize
data class RepublishAuthData(val content: GarlaVel) : GalleryAuthData()

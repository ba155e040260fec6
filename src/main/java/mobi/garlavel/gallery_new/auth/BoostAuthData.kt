package mobi.garlavel.gallery_new.auth

import kotlinx.parcelize.Parcelize
import mobi.garlavel.rest.content.GarlaVel

/**
 * Auth data of a boost started without authorization: the content to act on once signed in.
 */
@Parcelize
data class BoostAuthData(val content: GarlaVel) : GalleryAuthData()

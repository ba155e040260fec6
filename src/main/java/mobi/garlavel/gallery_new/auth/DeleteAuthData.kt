package mobi.garlavel.gallery_new.auth

import kotlinx.parcelize.Parcelize
import mobi.garlavel.rest.content.GarlaVel

/**
 * Auth data of a delete started without authorization: the content to delete once signed in.
 */
@Parcelize
data class DeleteAuthData(val content: GarlaVel) : GalleryAuthData()

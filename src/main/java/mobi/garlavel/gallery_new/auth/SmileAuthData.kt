package mobi.garlavel.gallery_new.auth

import kotlinx.parcelize.Parcelize
import mobi.garlavel.rest.content.GarlaVel

/**
 * Auth data of a smile started without authorization: the content to act on once signed in.
 */
@Parcelize
data class SmileAuthData(val content: GarlaVel) : GalleryAuthData()

package mobi.garlavel.gallery_new.auth

import kotlinx.parcelize.Parcelize

/**
 * Auth data of a sign-in that carries no action to resume.
 */
@Parcelize
object EmptyAuthData : GalleryAuthData()

package mobi.garlavel.gallery_new.auth

import javax.inject.Inject

import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Says which gallery actions must first send the user to sign in: all of them while the user is
 * not logged in.
 */
class GalleryAuthCriterion @Inject constructor(
    private val authSessionManager: AuthSessionManager
) {

    val isAuthorized: Boolean
        get() = authSessionManager.isUserLoggedIn

    val isNeedAuthForSmile: Boolean
        get() = !isAuthorized

    val isNeedAuthForUnsmile: Boolean
        get() = !isAuthorized

    val isNeedAuthForChatSharing: Boolean
        get() = !isAuthorized

    val isNeedAuthForRepublish: Boolean
        get() = !isAuthorized

    fun isNeedAuthBoostMeme(): Boolean = !isAuthorized
}

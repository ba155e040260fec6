package mobi.garlavel.gallery_new

import app.navigation.FragmentScreens

/**
 * A gallery of one user's content. The user comes in the arguments; the gallery is the viewer's
 * own when that user is the one logged in.
 */
abstract class NewUserGalleryFragment : NewGalleryFragment() {

    val isMyGallery: Boolean
        get() {
            val userId = getUserId()
            return userId != null && userId == mAuthSessionManager.authSession.uid
        }

    fun getUserId(): String? = arguments?.getString(FragmentScreens.ARG_USER_ID)
}

package mobi.garlavel.gallery

import app.navigation.FragmentScreens

/**
 * A gallery of one user's content in the older (pager) gallery. The user comes in the arguments.
 */
abstract class UserGalleryFragment : GalleryFragment() {

    fun getUserId(): String? = arguments?.getString(FragmentScreens.ARG_USER_ID)
}

/*
 * Opens the single-content gallery through the app router. It replaces the current screen when the
 * activity's last attached fragment is already a NewMonoGalleryFragment, and pushes a new one
 * otherwise, so repeated opens swap the gallery instead of stacking copies.
 */
package app.navigation2

import androidx.appcompat.app.AppCompatActivity
import app.navigation.AppRouter
import app.navigation.FragmentScreens
import mobi.garlavel.gallery.MonoGalleryIntentInfo
import mobi.garlavel.gallery_new.NewMonoGalleryFragment

class ActivityGalleryNavigator(
    private val activity: AppCompatActivity,
    private val router: AppRouter,
) : GalleryNavigator {

    private val isGalleryOnTop: Boolean
        get() {
            // An empty fragment list gives null, which fails the type check, so the gallery is
            // pushed.
            val fragment =
                activity.supportFragmentManager.fragments.lastOrNull()
            return fragment is NewMonoGalleryFragment
        }

    override fun openGallery(intentInfo: MonoGalleryIntentInfo) {
        if (isGalleryOnTop) {
            router.replaceScreen(FragmentScreens.monoGalleryScreen(intentInfo))
        } else {
            router.navigateTo(FragmentScreens.monoGalleryScreen(intentInfo))
        }
    }
}

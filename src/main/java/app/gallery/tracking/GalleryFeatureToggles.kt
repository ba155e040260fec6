/*
 * Reads gallery tracking switches from the app features config on every access, so config changes
 * take effect without rebuilding this object.
 */
package app.gallery.tracking

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.gallery_new.NewGalleryFragment

class GalleryFeatureToggles(private val appFeaturesHelper: GarlaVelAppFeaturesHelper) {

    val eventTimer
        get() = appFeaturesHelper.config.eventTimerMs

    val isTrackingEnabled get() = appFeaturesHelper.config.isEnabled

    /**
     * Matches on the simple class name, so the result is true only with tracking enabled and a
     * class named exactly NewFeaturedFragment.
     */
    fun isFeaturedGallery(aClass: Class<out NewGalleryFragment>): Boolean {
        return appFeaturesHelper.config.isEnabled && aClass.simpleName == "NewFeaturedFragment"
    }

    fun isFeatureCategory(category: String): Boolean {
        return appFeaturesHelper.config.isEnabled && category == "feat"
    }

}

/*
 * Declares the single entry point for opening the gallery from its intent info.
 */
package app.navigation2

import mobi.garlavel.gallery.MonoGalleryIntentInfo

interface GalleryNavigator {
    fun openGallery(intentInfo: MonoGalleryIntentInfo)
}

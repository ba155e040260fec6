/*
 * Satisfies GalleryNavigator by ignoring every request to open the gallery.
 */
package app.navigation2

import mobi.garlavel.gallery.MonoGalleryIntentInfo

class NoOpGalleryNavigator : GalleryNavigator {
    override fun openGallery(intentInfo: MonoGalleryIntentInfo) {

    }
}

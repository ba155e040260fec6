package mobi.garlavel.gallery

import javax.inject.Inject

/**
 * The banner ad source of a gallery screen, injected into the gallery screens.
 */
class BannerAdProvider @Inject constructor()

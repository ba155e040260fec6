/*
 * A do-nothing PagerLimiter: every init, reset, restore and trim call returns without effect, and
 * the limits it reports are one shared GalleryPositionLimits built with its default arguments.
 */
package mobi.garlavel.gallery.limiter

import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.state.data.GalleryPositionLimits

@GalleryScope
class FakePagerLimiter @Inject constructor() : PagerLimiter {

    private companion object {
        /**
         * Created once, so every read of galleryPositionLimits returns this same instance.
         */
        private val DEFAULT_LIMITS = GalleryPositionLimits()
    }

    override val galleryPositionLimits: GalleryPositionLimits
        get() = DEFAULT_LIMITS

    override fun init() = Unit

    override fun reset() = Unit

    override fun resetLeftBorder() = Unit

    override fun restoreState(positionLimits: GalleryPositionLimits) = Unit

    override fun restorePagerState() = Unit

    override fun resetTrimmedAd() = Unit

    override fun trimSavedAd() {}

    override fun trimMemory(position: Int) {}
}

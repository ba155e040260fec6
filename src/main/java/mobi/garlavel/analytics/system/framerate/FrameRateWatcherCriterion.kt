package mobi.garlavel.analytics.system.framerate

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Decides which frame callbacks count as a frame loss worth keeping.
 */
@Singleton
class FrameRateWatcherCriterion @Inject constructor() {

    fun isFrameLoss(skippedFrames: Int): Boolean = skippedFrames >= MIN_SKIPPED_FRAMES

    companion object {
        private const val MIN_SKIPPED_FRAMES = 1
    }
}

package mobi.garlavel.profile.experience

import javax.inject.Inject
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.config.ConfigProvider

/**
 * Whether a tap on the profile's meme experience opens the full meme experience screen; the
 * project's config decides.
 */
class MemeExperienceCriterion @Inject constructor() : Criterion {

    fun isSatisfied(): Boolean = ConfigProvider.currentConfig.isFullMemeExperienceEnabled
}

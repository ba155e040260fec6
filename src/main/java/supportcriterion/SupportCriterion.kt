package supportcriterion

import javax.inject.Inject
import mobi.garlavel.config.ConfigProvider

/**
 * Entries of the support screen that the app's config hides.
 */
class SupportCriterion @Inject constructor() {

    val isFaqHidden: Boolean
        get() = ConfigProvider.currentConfig.hideSupportFAQItem

    val isRateAppHidden: Boolean
        get() = ConfigProvider.currentConfig.hideRateAppItem
}

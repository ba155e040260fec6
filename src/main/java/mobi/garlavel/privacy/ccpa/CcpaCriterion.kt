package mobi.garlavel.privacy.ccpa

import mobi.garlavel.config.ConfigProvider

/**
 * CCPA is handled only where the project's config enables the CCPA request and the backend says that
 * it applies to the user.
 */
object CcpaCriterion {
    fun isApplicable(isCcpaApplicable: Boolean?): Boolean =
        ConfigProvider.currentConfig.isCCPARequestEnabled && isCcpaApplicable == true
}

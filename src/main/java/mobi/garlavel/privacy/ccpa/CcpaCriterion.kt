package mobi.garlavel.privacy.ccpa

/**
 * CCPA is handled only when the backend says that it applies to the user.
 */
object CcpaCriterion {
    fun isApplicable(isCcpaApplicable: Boolean?): Boolean = isCcpaApplicable == true
}

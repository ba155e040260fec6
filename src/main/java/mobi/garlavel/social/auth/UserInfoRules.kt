package mobi.garlavel.social.auth

import mobi.garlavel.model.UserInfo

/**
 * Which signed-in users the paid subscription checks apply to. The primary check takes every
 * active account (signed in, neither banned nor deleted); the secondary one narrows it to the
 * accounts whose set-up is done.
 */
object UserInfoRules {

    @JvmStatic
    fun passesPrimaryCheck(userInfo: UserInfo?): Boolean {
        if (userInfo == null) return false
        return !userInfo.uid.isNullOrEmpty() && !userInfo.isBanned && !userInfo.isDeleted
    }

    @JvmStatic
    fun passesSecondaryCheck(userInfo: UserInfo?): Boolean {
        if (userInfo == null) return false
        return passesPrimaryCheck(userInfo) && !userInfo.needAccountSetup
    }
}

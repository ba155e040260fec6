package mobi.garlavel.bans.moderator

/**
 * The screen BanUserViewController reports a ban request to.
 */
interface BanUserView {
    fun showProgress()

    fun hideProgress()

    fun onUserBanSuccess()

    fun showError(message: String)
}

/*
 * Callbacks through which BanUserPresenter drives the ban screen's progress and outcome.
 */
package app.ban

interface BanView {
    fun showLoading()

    fun hideLoading()

    fun showError(message: String)

    fun onBanSucceeded()
}

/*
 * The progress, success and error states a logout screen shows.
 */
package mobi.garlavel.social.auth.logout

import co.`milavia`.auth.entities.LogoutError

interface ILogoutView {
    fun showLogoutProgress()

    fun showLogoutSuccess()

    fun showLogoutError(logoutError: LogoutError)
}

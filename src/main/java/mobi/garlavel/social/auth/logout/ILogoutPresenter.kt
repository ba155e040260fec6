/*
 * The single call a logout screen makes to begin logging out.
 */
package mobi.garlavel.social.auth.logout

interface ILogoutPresenter {
    fun startLogout()
}

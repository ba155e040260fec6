package co.`milavia`.auth.logout

import io.reactivex.Observable

/**
 * Apple keeps no session on the device, so only the app's own logout runs.
 */
class AppleLogoutInteractor(
    private val logoutAction: () -> Observable<Any>
) : ILogoutInteractor {
    override fun performLogout(): Observable<Any> = logoutAction()
}

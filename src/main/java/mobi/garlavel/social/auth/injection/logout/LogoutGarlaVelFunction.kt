package mobi.garlavel.social.auth.injection.logout

import io.reactivex.Observable
import mobi.garlavel.social.auth.logout.util.CommonLogoutActions

/**
 * Adapts CommonLogoutActions.logoutGarlaVel to a no-argument function type, returning its Observable
 * as is.
 */
internal class LogoutGarlaVelFunction(
    private val actions: CommonLogoutActions
) : () -> Observable<Any> {

    override fun invoke() = actions.logoutGarlaVel()
}

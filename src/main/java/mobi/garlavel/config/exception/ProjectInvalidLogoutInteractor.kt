/*
 * performLogout logs nobody out; its Observable emits only an error whose message names this
 * class.
 */
package mobi.garlavel.config.exception

import co.`milavia`.auth.logout.ILogoutInteractor
import io.reactivex.Observable

class ProjectInvalidLogoutInteractor : ILogoutInteractor {
    override fun performLogout(): Observable<Any> {
        return Observable.error(RuntimeException("ProjectInvalidLogoutInteractor"))
    }
}

/*
 * Reads and sends the user's gender and birth date through the Users REST API as Rx streams, and
 * keeps a new-user flag in Prefs. Responses and errors are both mapped into RxResult values, so
 * subscribers receive failures as items instead of onError.
 */
package mobi.garlavel.dialog.user.data

import androidx.annotation.VisibleForTesting
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import co.`milavia`.bricks.utils.HttpResponseCode
import co.`milavia`.bricks.utils.RxResult
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse
import org.jsoup.HttpStatusException

/**
 * Tests can pass their own Users API through this constructor. The injected one always uses
 * GarlaVelRestRequestRx.Users.
 */
class UserDataRepository @VisibleForTesting constructor(private val rest: GarlaVelRestRequestRx.Users, private val prefs: Prefs) {

    @Inject
    constructor(prefs: Prefs) : this(GarlaVelRestRequestRx.Users, prefs)

    /**
     * A status outside successRange throws inside map. onErrorReturn then turns that exception
     * into an error RxResult, just like a network failure.
     */
    fun getUserData(): Observable<RxResult<UserData>> {
        return rest.getGenderAge().map(::mapUserDataResponse).onErrorReturn(::mapUserDataError)
    }

    /**
     * Returns false when the flag has never been stored. setNewUser writes the same key.
     */
    fun isNewUser(): Boolean {
        return prefs.getBoolean("PREF_IS_NEW_USER", false)
    }

    /**
     * Any response that arrives maps to ACTION_PERFORMED whatever its status. Only thrown errors
     * become error results.
     */
    fun sendUserData(gender: String?, birthDate: String?): Observable<RxResult<Any>> {
        return rest.putGenderAge(gender, birthDate).map(::mapActionPerformedResponse).onErrorReturn(::mapSendUserDataError)
    }

    fun setNewUser(value: Boolean) {
        prefs.putBoolean("PREF_IS_NEW_USER", value)
    }

    companion object {
        private fun mapUserDataResponse(response: RestResponse<UserData>): RxResult<UserData> {
            if (!HttpResponseCode.successRange.contains(response.status)) {
                throw HttpStatusException("bad request status", response.status, null)
            }
            // A successful response with null data yields UserData.EMPTY, never a null payload.
            return RxResult(response.data ?: UserData.EMPTY)
        }

        private fun mapUserDataError(error: Throwable): RxResult<UserData> {
            return RxResult(error)
        }

        private fun mapActionPerformedResponse(response: RestResponse<*>): RxResult<Any> {
            return RxResult(ACTION_PERFORMED)
        }

        private fun mapSendUserDataError(error: Throwable): RxResult<Any> {
            return RxResult(error)
        }
    }
}

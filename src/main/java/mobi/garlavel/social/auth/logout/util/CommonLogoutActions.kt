/*
 * Revokes the stored access token through the OAuth request when a user is logged in, and emits
 * ACTION_PERFORMED on success. When no user is logged in, it emits ACTION_PERFORMED at once. A
 * failed HTTP response is parsed from its JSON error body with Gson and turned into a LogoutError,
 * except for invalid_token. Any error in the revoke chain is passed to Assert.fail and then
 * re-emitted downstream.
 */
package mobi.garlavel.social.auth.logout.util

import android.content.Context
import co.`milavia`.auth.entities.LogoutError
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.reactivex.Observable
import io.reactivex.functions.Function
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.R
import mobi.garlavel.rest.retrofit.GarlaVelOAuthRequest
import mobi.garlavel.social.auth.AuthSessionManager
import retrofit2.Response

@Singleton
class CommonLogoutActions @Inject constructor(
    private val context: Context,
    private val gson: Gson,
    private val authSessionManager: AuthSessionManager,
    private val garlaVelOAuthRequest: GarlaVelOAuthRequest
) {

    fun logoutGarlaVel(): Observable<Any> =
        if (authSessionManager.isUserLoggedIn) {
            // authSession.accessToken is read only in this branch, after isUserLoggedIn has been
            // checked.
            garlaVelOAuthRequest.revokeToken(authSessionManager.authSession.accessToken)
                .map { response ->
                    checkResponse(response)
                    ACTION_PERFORMED
                }.onErrorResumeNext(Function { throwable: Throwable ->
                    val error = LogoutError.fromThrowable(throwable) {
                        context.getString(R.string.error_connection_general)
                    }
                    Assert.fail(error)
                    Observable.error<Any>(error)
                })
        } else {
            Observable.just(ACTION_PERFORMED)
        }

    /**
     * Throws rather than returning a result, so the map above turns a failed response into an
     * error that onErrorResumeNext handles.
     */
    private fun checkResponse(response: Response<*>) {
        if (!response.isSuccessful) {
            val errorBody = response.errorBody()
            // A failed response with no body gives an empty error code and the corrupted-response
            // message.
            if (errorBody == null) {
                throw LogoutError("", context.getString(R.string.error_api_response_corrupted))
            } else {
                val responseBody = gson.fromJson(errorBody.string(), ErrorBody::class.java)
                // An invalid_token error is not thrown, so that failed response ends as
                // ACTION_PERFORMED, just like a successful revoke.
                if (responseBody.error != INVALID_TOKEN_ERROR) {
                    throw LogoutError(
                        responseBody.error ?: "",
                        responseBody.errorDescription ?: context.getString(R.string.error_connection_general)
                    )
                }
            }
        }
    }

    /**
     * This is the Gson target for the error body. A field stays null when the JSON lacks it, and
     * the fallbacks above cover that case.
     */
    class ErrorBody {
        @SerializedName("error")
        var error: String? = null

        @SerializedName("error_description")
        var errorDescription: String? = null
    }

    companion object {
        private const val INVALID_TOKEN_ERROR = "invalid_token"
    }
}

/*
 * Wraps an authentication outcome as a status, optional data and an optional error. It adds
 * factories for success, error and cancel, plus status checks that accept null.
 */
package co.`milavia`.auth.status

import co.`milavia`.auth.exceptions.AuthCancelledException
import co.`milavia`.bricks.livedata.AbstractResource

class AuthResource<T> constructor(
        status: AuthStatus,
        data: T? = null,
        throwable: Throwable? = null
) : AbstractResource<T, AuthStatus>(status, data, throwable, emptyMap()) {

    /**
     * Builds a new resource from another resource's status, data and error.
     */
    constructor(authResource: AuthResource<T>)
            : this(authResource.status, authResource.data, authResource.error)


    companion object {

        fun <T> success(data: T?): AuthResource<T> {
            return AuthResource(AuthStatus.SUCCESS, data)
        }

        fun <T> error(data: T?, error: Throwable? = null): AuthResource<T> {
            return AuthResource(AuthStatus.ERROR, data, error)
        }

        fun <T> cancel(data: T?): AuthResource<T> {
            // Cancel always attaches a new AuthCancelledException, so its error is non-null even
            // though callers pass only data.
            return AuthResource(AuthStatus.CANCEL, data, AuthCancelledException())
        }

        /**
         * Syntax sugar for checking for [AuthStatus.SUCCESS] status
         */
        fun <T> isSuccess(authResource: AuthResource<T>?): Boolean {
            return authResource?.status == AuthStatus.SUCCESS
        }

        /**
         * Syntax sugar for checking that data is not `null`
         */
        fun <T> isDataNotNull(authResource: AuthResource<T>?): Boolean {
            return authResource?.data != null
        }

        fun <T> isSuccessWithData(authResource: AuthResource<T>?): Boolean {
            // True only when the status is SUCCESS and the data is non-null; a null resource gives
            // false because both checks use safe calls.
            return isSuccess(authResource) && isDataNotNull(authResource)
        }
    }

}

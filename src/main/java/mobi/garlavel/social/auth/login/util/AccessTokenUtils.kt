/*
 * Throws a LoginError with a localized message and an empty code when a token's string is null or
 * empty or its expiresIn is zero or below.
 */
package mobi.garlavel.social.auth.login.util

import android.content.Context
import android.text.TextUtils
import co.`milavia`.auth.entities.LoginError
import co.`milavia`.auth.rest.content.AccessToken
import mobi.garlavel.R

object AccessTokenUtils {
    fun throwIfExpired(context: Context, accessToken: AccessToken) {
        if (TextUtils.isEmpty(accessToken.accessToken) || accessToken.expiresIn <= 0L) {
            throw LoginError.error("", context.getString(R.string.error_api_access_token_is_null))
        }
    }
}

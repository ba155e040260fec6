/*
 * Loads the signed-in Facebook user's profile through a blocking Graph API me request and maps it
 * to a SocialToken for AuthSystem.FACEBOOK. fetchFacebookUser drives the flow: requestMeGraph
 * builds the field list, adding age_range only when age restriction is on, and retries once on a
 * transient error. The response is then sorted into success, a login-recoverable error handed up
 * for token refresh, or a plain error. toSocialToken checks the id, builds the avatar URL and
 * derives the too-young flag from minAge.
 */
package co.`milavia`.auth.user

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import androidx.annotation.WorkerThread

import co.`milavia`.auth.R
import co.`milavia`.auth.social.token.SocialToken
import co.`milavia`.auth.type.AuthSystem

import com.facebook.AccessToken
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.ImageRequest

import org.json.JSONObject

class FacebookUserFetcher(
    private val context: Context,
    private val minAge: Long
) {

    /**
     * Graph API field names, used both in the fields request parameter and to read the JSON reply.
     */
    object Fields {
        const val ID = "id"
        const val NAME = "name"
        const val EMAIL = "email"
        const val AGE_RANGE = "age_range"
        const val MIN = "min"
    }

    /**
     * Outcome of fetchFacebookUser; Error may hold a null throwable when the response carries no
     * exception.
     */
    sealed class FetchResult {
        data class Success(val token: SocialToken) : FetchResult()
        data class RecoverableError(val response: GraphResponse) : FetchResult()
        data class Error(val throwable: Throwable?) : FetchResult()
    }

    private fun buildAvatarUrl(uid: String, accessToken: String): String {
        // Width and height both use this one dimension, so the picture URI asks for a square
        // image.
        val size = context.resources.getDimensionPixelSize(R.dimen.avatar_preview_max_size)
        return ImageRequest.getProfilePictureUri(uid, size, size, accessToken).toString()
    }

    private fun requestMeGraph(token: AccessToken, withAgeRange: Boolean): GraphResponse {
        val request = GraphRequest.newMeRequest(token, null)
        val parameters = Bundle()

        val fields: StringBuilder = StringBuilder(Fields.ID)
            .append(",").append(Fields.NAME)
            .append(",").append(Fields.EMAIL)

        if (withAgeRange) {
            fields.append(",").append(Fields.AGE_RANGE)
        }

        parameters.putString("fields", fields.toString())
        request.parameters = parameters

        val response = request.executeAndWait()

        // При временной ошибке запрос повторяется один раз
        if (response.error?.category == FacebookRequestError.Category.TRANSIENT) {
            return request.executeAndWait()
        }

        return response
    }

    private fun isMinAgeBelowLimit(jsonObject: JSONObject): Boolean {
        // True only when min is present and below minAge; for example, with minAge 18, {"min": 13}
        // gives true, {"min": 21} gives false, and an empty object gives false.
        return jsonObject.length() > 0 && jsonObject.has(Fields.MIN) && jsonObject.getInt(Fields.MIN) < minAge
    }

    private fun toSocialToken(
        response: GraphResponse,
        token: AccessToken,
        withAgeRange: Boolean
    ): SocialToken {
        // Each missing piece of required data throws IllegalStateException, and fetchFacebookUser
        // calls this method outside its try block, so that exception reaches the caller of
        // fetchFacebookUser.
        val jsonObject = response.jsonObject ?: throw IllegalStateException()
        if (!jsonObject.has(Fields.ID)) {
            throw IllegalStateException()
        }
        val uid = jsonObject.getString(Fields.ID)
        if (TextUtils.isEmpty(uid)) {
            throw IllegalStateException()
        }
        val avatarUrl = buildAvatarUrl(uid, token.token)
        val name = if (jsonObject.has(Fields.NAME)) {
            jsonObject.getString(Fields.NAME)
        } else null
        val email = if (jsonObject.has(Fields.EMAIL)) {
            jsonObject.getString(Fields.EMAIL)
        } else null

        // Without an age_range field in the reply, the user counts as not too young even when age
        // restriction is enabled.
        val ageRestricted = if (withAgeRange && jsonObject.has(Fields.AGE_RANGE)) {
            val ageRange = jsonObject.getJSONObject(Fields.AGE_RANGE)
            isMinAgeBelowLimit(ageRange)
        } else {
            false
        }

        return SocialToken(
            authSystem = AuthSystem.FACEBOOK,
            token = token.token,
            isTooYoung = ageRestricted,
            secret = null,
            user = AuthUser(
                id = uid,
                avatarUrl = avatarUrl,
                name = name,
                email = email
            )
        )
    }

    /**
     * В случае, если ситуация была просто восстановимой, информация о последнем запросе подаётся наверх,
     * чтобы сначала обновить токен и только потом уже запрашивать повторно информацию
     */
    @WorkerThread
    fun fetchFacebookUser(
        accessToken: AccessToken,
        ageRestrictionEnabled: Boolean
    ): FetchResult {
        val response: GraphResponse = try {
            requestMeGraph(accessToken, ageRestrictionEnabled)
        } catch (e: Throwable) {
            return FetchResult.Error(e)
        }

        return when {
            response.error?.category == FacebookRequestError.Category.LOGIN_RECOVERABLE -> {
                FetchResult.RecoverableError(response)
            }

            response.error == null && response.jsonObject != null -> {

                FetchResult.Success(
                    toSocialToken(
                        response,
                        accessToken,
                        ageRestrictionEnabled
                    )
                )
            }

            else -> {
                // Covers any other error category, and also a reply with neither an error nor a
                // JSON body, in which case the throwable is null.
                FetchResult.Error(response.error?.exception)
            }
        }

    }
}

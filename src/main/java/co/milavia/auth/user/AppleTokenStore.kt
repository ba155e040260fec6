/*
 * Stores an Apple sign-in credential pair in a private SharedPreferences file and reads it back.
 * store writes the credential's access token and id token under two keys in one edit.
 * getStoredAccessToken returns a pair only when both keys are present. If only one key is present,
 * it clears the file, reports the state through Assert.fail, and returns null.
 */
package co.`milavia`.auth.user

import android.content.Context
import android.content.SharedPreferences

import co.`milavia`.bricks.Assert

import com.google.firebase.auth.OAuthCredential

class AppleTokenStore {

    private fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("apple.singin.prefs", Context.MODE_PRIVATE)
    }

    fun clear(context: Context) {
        getPreferences(context).edit().clear().apply()
    }

    fun getStoredAccessToken(context: Context): StoredAppleSignInToken? {
        val preferences = getPreferences(context)
        val accessToken = preferences.getString("apple.singin.access.token", null)
        val tokenSecret = preferences.getString("apple.singin.token.secret", null)

        return if (accessToken != null && tokenSecret != null) {
            StoredAppleSignInToken(
                accessToken,
                tokenSecret
            )
        } else if (accessToken != null || tokenSecret != null) {
            clear(context)
            Assert.fail("Incorrect apple sign in token state")
            null
        } else {
            null
        }
    }

    fun store(context: Context, credential: OAuthCredential) {
        val preferences = getPreferences(context).edit()
        preferences.putString("apple.singin.access.token", credential.accessToken)
        // SharedPreferences treats putString with a null value as a removal, so a credential
        // missing either token leaves only one key set, and the next read takes the mismatch
        // branch.
        preferences.putString("apple.singin.token.secret", credential.idToken)
        preferences.apply()
    }

    data class StoredAppleSignInToken(
        val accessToken: String,
        val tokenSecret: String
    )
}

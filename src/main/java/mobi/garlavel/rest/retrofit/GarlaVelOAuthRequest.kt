package mobi.garlavel.rest.retrofit

import android.content.Context
import co.`milavia`.auth.login.LoginCredentials
import co.`milavia`.auth.login.MigrationCredentials
import co.`milavia`.auth.rest.content.AccessToken
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.user.Person
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import lazy.LazyFactory
import retrofit2.Response
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The sign-in calls: getting an access token for a user (by email and password or by the token of
 * a social network), revoking it, moving an account to a new Google sign-in, and reading the age
 * range of a Google account from Google's People API.
 *
 * The token endpoint answers in the OAuth form {"access_token": .., "expires_in": ..}, not in the
 * API envelope; a failed sign-in is an HTTP error whose body is {"error": .., "error_description": ..}.
 */
@Singleton
class GarlaVelOAuthRequest @Inject constructor(private val retrofit: Retrofit) {

    private val googlePeople = LazyFactory.create {
        retrofit2.Retrofit.Builder()
            .baseUrl(GOOGLE_PEOPLE_ENDPOINT)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(GooglePeople::class.java)
    }

    /**
     * Signs in: EMAIL sends grant_type "password" with the email as username; a social system
     * sends its name in lower case as grant_type, with the network's token (and its secret, the
     * user's id there and a previous token, where known).
     */
    fun getTokenRx(context: Context, authSystem: AuthSystem, credentials: LoginCredentials): Observable<AccessToken> {
        val fields = LinkedHashMap<String, String>()
        if (authSystem == AuthSystem.EMAIL) {
            fields[FIELD_GRANT_TYPE] = GRANT_TYPE_PASSWORD
            credentials.email?.let { fields[FIELD_USERNAME] = it }
            credentials.password?.let { fields[FIELD_PASSWORD] = it }
        } else {
            fields[FIELD_GRANT_TYPE] = authSystem.name.lowercase()
            credentials.token?.let { fields[FIELD_TOKEN] = it }
            credentials.secret?.let { fields[FIELD_SECRET] = it }
            credentials.uid?.let { fields[FIELD_UID] = it }
            credentials.oldToken?.let { fields[FIELD_OLD_TOKEN] = it }
        }
        return api().getToken(fields)
    }

    /**
     * Ends the session of [token] on the server. The raw response is returned, so the caller can
     * read the error body of a refusal.
     */
    fun revokeToken(token: String?): Observable<Response<Void>> = api().revokeToken(token)

    /**
     * Moves the account signed in with an older Google token to the new Google sign-in.
     */
    fun performGoogleMigration(context: Context, credentials: MigrationCredentials): Observable<Any> =
        api().migrateGoogleAccount(credentials.uid, credentials.token, credentials.oldToken).map { it }

    /**
     * The signed-in Google account's age ranges, read with its OAuth [token].
     */
    fun getSelfPersonFromGoogle(token: String): Observable<Person> =
        googlePeople.value.getSelf("Bearer $token", PERSON_FIELDS)

    private fun api(): Retrofit.FunRestInterface = retrofit.rest.value

    private interface GooglePeople {
        @GET("v1/people/me")
        fun getSelf(@Header("Authorization") authorization: String, @Query("personFields") personFields: String): Observable<Person>
    }

    private companion object {
        const val GOOGLE_PEOPLE_ENDPOINT = "https://people.googleapis.com/"
        const val PERSON_FIELDS = "ageRanges"

        const val FIELD_GRANT_TYPE = "grant_type"
        const val FIELD_USERNAME = "username"
        const val FIELD_PASSWORD = "password"
        const val FIELD_TOKEN = "token"
        const val FIELD_SECRET = "secret"
        const val FIELD_UID = "uid"
        const val FIELD_OLD_TOKEN = "old_token"
        const val GRANT_TYPE_PASSWORD = "password"
    }
}

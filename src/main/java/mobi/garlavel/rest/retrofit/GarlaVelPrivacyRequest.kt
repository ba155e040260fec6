/*
 * Forwards privacy REST calls through the Privacy object to the PrivacyRetrofit of whichever
 * instance last called init. Every Privacy method reads the lateinit instance, so calling one
 * before init throws UninitializedPropertyAccessException.
 */
package mobi.garlavel.rest.retrofit

import mobi.garlavel.rest.gdpr.Gvl
import mobi.garlavel.rest.gdpr.PrivacyStatus
import okhttp3.Cache
import retrofit2.Response
import io.reactivex.Observable
import javax.inject.Inject

class GarlaVelPrivacyRequest @Inject constructor(private val privacyRetrofit: PrivacyRetrofit) {

    fun init() {
        // A later init replaces the earlier instance for all Privacy calls.
        instance = this
    }

    object Privacy {

        /**
         * True selects the cacheable endpoint, false the no-cache variant.
         */
        fun getPrivacyStatus(isCacheAllowed: Boolean): Observable<Response<RestResponse<PrivacyStatus>>> {
            return if (isCacheAllowed) {
                instance.privacyRetrofit.privacy.privacyStatus
            } else {
                instance.privacyRetrofit.privacy.privacyStatusNoCache
            }
        }

        fun getPrivacyStatusUrl(): String {
            // Plain string concatenation, so no separator is added between the endpoint and the
            // path.
            return instance.privacyRetrofit.serverEndpoint + "app/privacy_v2"
        }

        /**
         * Returns whatever cache the retrofit holder exposes, possibly null.
         */
        fun getPrivacyHttpCache(): Cache? {
            return instance.privacyRetrofit.httpCache
        }

        fun acceptPrivacy(permissions: String?): Observable<RestResponse<*>> {
            return instance.privacyRetrofit.privacy.acceptPrivacy(permissions)
        }

        fun getGvl(): Observable<RestResponse<Gvl>> {
            return instance.privacyRetrofit.privacy.gvl
        }

        fun putTCString(tcString: String): Observable<RestResponse<*>> {
            return instance.privacyRetrofit.privacy.putTCString(tcString)
        }

        fun deletePrivacyWithPermissions(permissions: String?): Observable<RestResponse<*>> {
            return instance.privacyRetrofit.privacy.deletePrivacyWithPermissions(permissions)
        }
    }

    companion object {
        private lateinit var instance: GarlaVelPrivacyRequest
    }
}

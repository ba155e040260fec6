/*
 * Starts the login screen for a result on behalf of a gallery action the user tried while signed
 * out, and lets the caller read that action back afterwards. Each public action method wraps the
 * content in its own GalleryAuthData type, or uses EmptyAuthData when the content is null. It then
 * passes that data with a reason string to startAuth, which puts both in the extras of the auth
 * intent. When the result arrives, map pulls the same data back out under the shared AUTH_DATA
 * key.
 */
package mobi.garlavel.gallery_new.auth

import android.app.Activity
import co.`milavia`.bricks.rx.ActivityResult
import co.`milavia`.bricks.utils.bundle.createBundle
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.auth.AuthActivity
import javax.inject.Inject

@GalleryScope
class GalleryAuthNavigator @Inject constructor(
    private val activity: Activity
) {

    companion object {
        /**
         * Request code for startActivityForResult; a result handler must match this value before
         * passing the result to map.
         */
        const val REQUEST_AUTH = 101000

        private const val AUTH_REASON = "mobi.garlavel.gallery_new.auth.GalleryAuthNavigator.AUTH_REASON"
        private const val AUTH_DATA = "mobi.garlavel.gallery_new.auth.GalleryAuthNavigator.AUTH_DATA"

        /**
         * Never returns null: a result with no intent, or with no AUTH_DATA extra, maps to
         * EmptyAuthData.
         */
        fun map(result: ActivityResult.Data): GalleryAuthData {
            val authData = result.data?.getParcelableExtra<GalleryAuthData>(AUTH_DATA)
            return authData ?: EmptyAuthData
        }
    }

    private fun startAuth(reason: String, data: GalleryAuthData) {
        // Both entries use the private keys, so map can only read data written through this
        // method.
        val extras = createBundle {
            set(AUTH_REASON, reason)
            set(AUTH_DATA, data)
        }

        activity.startActivityForResult(
            AuthActivity.createAuthIntent(activity, reason, extras),
            REQUEST_AUTH
        )
    }

    fun smile(content: GarlaVel?) {
        // The cast widens the type so both branches of the elvis share GalleryAuthData; a null
        // content still starts auth, just with EmptyAuthData.
        val data = content?.run { SmileAuthData(content) as GalleryAuthData }
            ?: run { EmptyAuthData }
        startAuth("smile_content", data)
    }

    fun unsmile(content: GarlaVel?) {
        val data = content?.run { UnsmileAuthData(content) as GalleryAuthData }
            ?: run { EmptyAuthData }
        startAuth("unsmile_content", data)
    }

    fun boost(content: GarlaVel?) {
        val data = content?.run { BoostAuthData(content) as GalleryAuthData }
            ?: run { EmptyAuthData }
        startAuth("boost_content", data)
    }

    fun delete(content: GarlaVel?) {
        val data = content?.run { DeleteAuthData(content) as GalleryAuthData }
            ?: run { EmptyAuthData }
        startAuth("delete_content", data)
    }

    fun chat(content: GarlaVel?) {
        val data = content?.run { ChatAuthData(content) as GalleryAuthData }
            ?: run { EmptyAuthData }
        startAuth("share_chat", data)
    }

    fun republish(content: GarlaVel?) {
        val data = content?.run { RepublishAuthData(content) as GalleryAuthData }
            ?: run { EmptyAuthData }
        startAuth("republish_content", data)
    }
}

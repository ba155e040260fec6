package content

import android.content.Context
import app.profile.AvatarUrlResolver
import mobi.garlavel.rest.content.User

/**
 * The avatar url a user is shown with on a screen, through the resolver (which puts placeholders
 * in store safe mode): the medium thumb, or the full avatar when there is no thumb.
 */
class AvatarUrlProvider private constructor(private val resolver: AvatarUrlResolver) {

    fun getAvatarUrl(user: User?): String? =
        resolver.resolveMediumThumb(user) ?: resolver.resolveUserAvatar(user)

    companion object {
        @JvmStatic
        fun create(context: Context, resolver: AvatarUrlResolver): AvatarUrlProvider = AvatarUrlProvider(resolver)
    }
}

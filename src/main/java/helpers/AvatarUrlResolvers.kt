package helpers

import android.content.Context
import app.profile.AvatarUrlResolver
import mobi.garlavel.rest.content.User

/**
 * Picks the avatar thumbnail that fits the screen density: large from xxhdpi, medium from xhdpi,
 * small below.
 */
object AvatarUrlResolvers {

    fun interface UserAvatarResolver {
        fun resolve(user: User?): String?
    }

    @JvmStatic
    fun forContext(context: Context, resolver: AvatarUrlResolver): UserAvatarResolver {
        val density = context.resources.displayMetrics.density
        return when {
            density >= 3f -> UserAvatarResolver { resolver.resolveLargeThumb(it) }
            density >= 2f -> UserAvatarResolver { resolver.resolveMediumThumb(it) }
            else -> UserAvatarResolver { resolver.resolveSmallThumb(it) }
        }
    }
}

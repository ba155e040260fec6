package mobi.garlavel.social.share.actions.utils

import android.content.Context
import android.content.pm.PackageManager
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.social.share.actions.ContentAction

/**
 * Social actions that have no icon resource (Instagram, VK, Odnoklassniki, LinkedIn) show the icon
 * of the installed app they share to. Other actions pass through unchanged.
 */
@FragmentScope
class SocialActionsImageDecorator @Inject constructor(
    private val context: Context
) {

    fun decorate(action: ContentAction): ContentAction {
        val packageName = when (action) {
            ContentAction.INSTAGRAM -> "com.instagram.android"
            ContentAction.VK -> "com.vkontakte.android"
            ContentAction.ODNOKLASSNIKI -> "ru.ok.android"
            ContentAction.LINKED_IN -> "com.linkedin.android"
            else -> return action
        }
        if (action.drawableIcon == null) {
            try {
                action.drawableIcon = context.packageManager.getApplicationIcon(packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                // Not installed: the action keeps no icon.
            }
        }
        return action
    }
}

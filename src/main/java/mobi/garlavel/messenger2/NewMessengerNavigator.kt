/*
 * Creates the messenger's screen fragments and starts the activities the messenger needs, all
 * through the single AppCompatActivity injected for the activity scope. getNewChat decides which
 * fragment to show: arguments naming a chat lead to the chat screen, and anything else leads to
 * the chat list. The methods that start an activity for a result pass the caller's request code,
 * so the outcome comes back to that same activity's onActivityResult. The companion's intent puts
 * the chat name under "PARAM_CHAT_NAME", the same key that getNewChat checks.
 */
package mobi.garlavel.messenger2

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.os.IntentsMonitor
import co.`milavia`.bricks.note.controller.NoteController
import com.dmitriy.tarasov.android.intents.IntentUtils
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.Navigator
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.messenger2.ui.ban.ChatBlockedFragment
import mobi.garlavel.messenger2.ui.chatlist.NewChatListFragment
import mobi.garlavel.messenger2.ui.chatscreen.ChatScreenFragment
import mobi.garlavel.messenger2.utils.ChatUtils
import mobi.garlavel.model.UserInfo
import mobi.garlavel.permission.PermissionActivity
import mobi.garlavel.social.auth.AuthActivity
import mobi.garlavel.studio.crop.fixed.FixedCropImageActivity
import mobi.garlavel.support.FeedbackActivity

@ActivityScope
class NewMessengerNavigator @Inject constructor(private val activity: AppCompatActivity) {
    /**
     * A null bundle becomes Bundle.EMPTY, so the fragment's arguments are never null.
     */
    private fun createChatScreenFragment(args: Bundle?): Fragment =
        ChatScreenFragment().apply {
            arguments = args ?: Bundle.EMPTY
        }

    fun getChatBlockedScreen(): Fragment = ChatBlockedFragment()

    fun getChatList(args: Bundle?): Fragment =
        NewChatListFragment().apply {
            arguments = args ?: Bundle.EMPTY
        }

    /**
     * For example, a bundle holding only "PARAM_CHAT_NAME" gives a ChatScreenFragment, while a
     * null bundle or one holding only "PARAM_CHAT_FROM_LINK" gives a NewChatListFragment.
     */
    fun getNewChat(args: Bundle?): Fragment {
        return when {
            // get() matches a value of any type, so the mere presence of either key is enough to
            // choose the chat screen.
            args != null && (args.get("PARAM_CHAT_NAME") != null || args.get("PARAM_CHAT") != null) -> {
                createChatScreenFragment(args)
            }
            else -> {
                getChatList(args)
            }
        }
    }

    fun openAuthActivityForResult(requestCode: Int, reason: String) {
        activity.startActivityForResult(AuthActivity.createAuthIntent(activity, reason), requestCode)
    }

    /**
     * With a null uri no activity starts; showErrorIfIntentNotFound only controls whether the
     * snackbar appears.
     */
    fun openCropImageActivity(contentUri: Uri?, requestCode: Int, showErrorIfIntentNotFound: Boolean = true) {
        if (contentUri != null) {
            val intent = Intent(activity, FixedCropImageActivity::class.java).also { intent ->
                intent.data = contentUri
                // These extras ask the crop screen for shape code 1, a result of at most 600 by
                // 600, and a fixed output file name.
                intent.putExtra("intent.crop_shape", 1)
                intent.putExtra("intent.crop_max_w", 600)
                intent.putExtra("intent.crop_max_h", 600)
                intent.putExtra("intent.crop_filename", "avatar_crop_fixed.jpg")
            }
            activity.startActivityForResult(intent, requestCode)
        } else {
            if (showErrorIfIntentNotFound) {
                NoteController.snacks().showNotification(activity, R.string.messenger_new_channel_no_avatar_found_error)
            }
        }
    }

    fun openFeedbackActivity() {
        activity.startActivity(Intent(activity, FeedbackActivity::class.java))
    }

    fun openPickImageFromExternal(requestCode: Int, showErrorIfIntentNotFound: Boolean = true) {
        val intent = IntentUtils.pickImageFromExternal()
        // Checking for a handler first avoids the ActivityNotFoundException that
        // startActivityForResult throws when nothing can handle the intent.
        if (IntentUtils.isIntentAvailable(activity, intent)) {
            activity.startActivityForResult(intent, requestCode)
        } else {
            if (showErrorIfIntentNotFound) {
                NoteController.snacks().showNotification(activity, R.string.error_no_intent_handler)
            }
        }
    }

    /**
     * Unlike the image picker, this method reports a missing handler with a toast, and it always
     * does so.
     */
    fun openPickMediaActivity(requestCode: Int) {
        // The picker asks for images or videos and also receives ChatUtils.SUPPORTED_FILE_TYPES.
        val intent = IntentUtils.getContent("image/*, video/*", ChatUtils.SUPPORTED_FILE_TYPES)
        IntentsMonitor.guardIntent(intent)
        if (IntentUtils.isIntentAvailable(activity, intent)) {
            activity.startActivityForResult(intent, requestCode)
        } else {
            NoteController.toasts().showNotification(activity, R.string.error_no_intent_handler)
        }
    }

    fun openProfile(uid: String) {
        // Only the uid is set on the UserInfo; Navigator builds the profile intent from it.
        val user = UserInfo().apply {
            this.uid = uid
        }
        val intent = Navigator.navigateToProfile(activity, user)
        activity.startActivity(intent)
    }

    fun startReadPermissionActivity(requestCode: Int) {
        val intent = Intent(activity, PermissionActivity::class.java)
        // The permission name travels under "intent.permission", and the grant result comes back
        // under requestCode.
        intent.putExtra("intent.permission", Manifest.permission.READ_EXTERNAL_STORAGE)
        activity.startActivityForResult(intent, requestCode)
    }

    fun startWritePermissionActivity(requestCode: Int) {
        val intent = Intent(activity, PermissionActivity::class.java)
        intent.putExtra("intent.permission", Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.startActivityForResult(intent, requestCode)
    }

    companion object {
        @JvmStatic
        fun createOpenChatIntentFromLink(context: Context, chatName: String): Intent? {
            return Intent(context, MenuActivity::class.java).apply {
                // CLEAR_TOP finishes any activities above an existing MenuActivity in the task
                // instead of stacking a second copy on top.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("intent.start_fragment", MainMenuItem.CHAT)
                putExtra("PARAM_CHAT_NAME", chatName)
                // The from-link flag is sent together with the chat name.
                putExtra("PARAM_CHAT_FROM_LINK", true)
            }
        }
    }
}

package mobi.garlavel.messenger2.ui.createchat

import android.app.Activity
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.dialog.AlertDialogRxFactory

/**
 * The confirmation and choice dialogs of the chat screens. Each emits the user's choice; a dialog
 * closed without a choice completes without a value.
 */
class ChatDialogsCreator @Inject constructor(
    private val activity: Activity,
    private val alertDialogRxFactory: AlertDialogRxFactory
) {

    /**
     * Emits the chosen mute period in milliseconds; Long.MAX_VALUE mutes for good.
     */
    fun createMuteChatDialog(): Observable<Long> {
        val titles = arrayOf<CharSequence>(
            activity.getString(R.string.messenger_mute_for_hour),
            activity.getString(R.string.messenger_mute_for_day),
            activity.getString(R.string.messenger_mute_for_week),
            activity.getString(R.string.messenger_mute_forever)
        )
        return alertDialogRxFactory.createSimpleArrayDialog(R.string.messenger_mute_dialog_title, titles)
            .map { MUTE_PERIODS[it] }
    }

    /**
     * Emits true when a group chat is chosen and false for an open chat.
     */
    fun createOpenOrGroupChatDialog(): Observable<Boolean> {
        val titles = arrayOf<CharSequence>(
            activity.getString(R.string.messenger_create_group_chat),
            activity.getString(R.string.messenger_create_open_chat)
        )
        return alertDialogRxFactory.createSimpleArrayDialog(R.string.messenger_create_chat_dialog_title, titles)
            .map { it == 0 }
    }

    /**
     * Emits once the removal of [nick] from the operators is confirmed.
     */
    fun createRemoveOperatorDialog(nick: String): Observable<Unit> =
        confirm(activity.getString(R.string.messenger_remove_operator_confirm, nick), R.string.messenger_remove_action)

    /**
     * Emits once the removal of [nick] from the chat is confirmed.
     */
    fun createKickUserDialog(nick: String): Observable<Unit> =
        confirm(activity.getString(R.string.messenger_kick_user_confirm, nick), R.string.messenger_remove_action)

    /**
     * Emits once leaving the chat is confirmed.
     */
    fun createLeaveChatDialog(): Observable<Unit> =
        confirm(activity.getString(R.string.messenger_leave_chat_confirm), R.string.messenger_leave_chat)

    /**
     * Emits once deleting the chat for all its members is confirmed.
     */
    fun createDeleteChatDialog(): Observable<Unit> =
        confirm(activity.getString(R.string.messenger_delete_chat_confirm), R.string.messenger_delete_chat)

    /**
     * Emits the chosen action of the admin's chat menu: 0 edit, 1 delete.
     */
    fun createAdminMenuDialog(): Observable<Int> {
        val titles = arrayOf<CharSequence>(
            activity.getString(R.string.messenger_edit_chat),
            activity.getString(R.string.messenger_delete_chat)
        )
        return alertDialogRxFactory.createSimpleArrayDialog(R.string.messenger_chat_settings_title, titles)
    }

    private fun confirm(message: String, positiveTitle: Int): Observable<Unit> =
        alertDialogRxFactory.createSimpleDialog(
            message,
            activity.getString(positiveTitle),
            activity.getString(R.string.messenger_cancel)
        )
            .filter { it }
            .map { Unit }

    companion object {
        private val MUTE_PERIODS = longArrayOf(
            TimeUnit.HOURS.toMillis(1),
            TimeUnit.DAYS.toMillis(1),
            TimeUnit.DAYS.toMillis(7),
            Long.MAX_VALUE
        )
    }
}

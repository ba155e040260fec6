/*
 * Builds a bottom sheet dialog of chat actions for one chat but does not show it. It inflates the
 * sheet's content from a layout, then sets the mute row's icon and label from the chat's muted
 * state.
 */
package mobi.garlavel.messenger2.ui.chatlist

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import mobi.garlavel.R
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.isMuted

object ChatActionsDialogCreator {

    fun createDialog(view: View, chat: Chat): BottomSheetDialog {
        val bottomSheetView =
            LayoutInflater.from(view.context)
                .inflate(R.layout.messenger_chatlist_bottom_sheet, null)
        val dialog = BottomSheetDialog(view.context)
        dialog.setContentView(bottomSheetView)

        // A muted chat gets the unmute label and an unmuted chat the mute label, so the row offers
        // the opposite of the current state.
        if (chat.isMuted()) {
            // findViewById on the dialog finds these rows only because setContentView has already
            // run.
            dialog.findViewById<ImageView>(R.id.ivMute)!!.setImageResource(R.drawable.messenger_mute_dialog_item)
            dialog.findViewById<TextView>(R.id.tvMuteText)!!.text =
                view.resources.getString(R.string.messenger_unmute_menu_item)
        } else {
            dialog.findViewById<ImageView>(R.id.ivMute)!!.setImageResource(R.drawable.messenger_unmute_dialog_item)
            dialog.findViewById<TextView>(R.id.tvMuteText)!!.text =
                view.resources.getString(R.string.messenger_mute_menu_item)
        }

        return dialog
    }

}

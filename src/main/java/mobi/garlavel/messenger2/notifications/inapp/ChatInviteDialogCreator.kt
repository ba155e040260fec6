/*
 * Builds the in-app chat invite dialog. createDialog inflates the invite layout into an
 * AlertDialog that the user cannot cancel. It makes the window background transparent and pins the
 * window full-width below the action bar. It then fills in the invite text and binds four click
 * targets. Each click first plays the controller's exit animation on the window's decor view, and
 * only when that animation ends does it emit on the caller's matching subject.
 */
package mobi.garlavel.messenger2.notifications.inapp

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.tuyenmonkey.textdecorator.TextDecorator
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.notifications.InnerNotificationController

@ActivityScope
class ChatInviteDialogCreator @Inject constructor(
    private val activity: Activity,
    private val innerNotificationController: InnerNotificationController,
) {

    /**
     * Used as the window's y offset so the dialog sits just below the action bar.
     */
    private val actionBarHeight: Int = activity.resources.getDimensionPixelSize(R.dimen.actionBarHeight)
    private val notificationPadding = activity.resources.getDimensionPixelSize(R.dimen.notificationPadding)

    /**
     * The callback runs only after the exit animation ends, so subscribers hear of a click once
     * the dialog has animated away.
     */
    private fun animateOutWithEndAction(view: View, function: () -> Unit) {
        innerNotificationController.animateOut(view, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                function.invoke()
            }
        })
    }

    private fun bindClickListeners(
        dialogView: View,
        decor: View,
        closeSubject: PublishSubject<Unit>,
        acceptSubject: PublishSubject<Unit>,
        rejectSubject: PublishSubject<Unit>,
        openChatSubject: PublishSubject<Unit>,
    ) {
        // Each button animates the decor view, not the inflated layout, so the whole window slides
        // out; nothing here dismisses the dialog itself.
        dialogView.findViewById<Button>(R.id.btnAcceptInvite)!!.setOnClickListener {
            animateOutWithEndAction(decor) { acceptSubject.onNext(Unit) }
        }
        dialogView.findViewById<Button>(R.id.btnRejectInvite)!!.setOnClickListener {
            animateOutWithEndAction(decor) { rejectSubject.onNext(Unit) }
        }
        dialogView.findViewById<ImageButton>(R.id.ivClose)!!.setOnClickListener {
            animateOutWithEndAction(decor) { closeSubject.onNext(Unit) }
        }
        // A click on the dialog body outside the buttons opens the chat, since the clickable child
        // buttons take their own clicks first.
        dialogView.setOnClickListener {
            animateOutWithEndAction(decor) { openChatSubject.onNext(Unit) }
        }
    }

    private fun bindInviteText(dialogView: View, chatTitle: String, inviter: String) {
        val inviteFrom = activity.getString(R.string.messenger_admin_message_invite_you, inviter)
        val tvTitle: TextView = dialogView.findViewById<TextView>(R.id.tvInviteText)!!

        // The bold span covers indexes 0 up to the nick's length, so it matches the nick only if
        // the formatted string starts with it. For inviter "bob", characters 0 to 2 are bolded.
        TextDecorator.decorate(tvTitle, inviteFrom)
            .setTextStyle(Typeface.BOLD, 0, inviter.length)
            .build()

        dialogView.findViewById<TextView>(R.id.tvChatTitle)!!.text = chatTitle
    }

    fun createDialog(
        title: String,
        inviterNick: String,
        closeSubject: PublishSubject<Unit>,
        acceptSubject: PublishSubject<Unit>,
        rejectSubject: PublishSubject<Unit>,
        openChatSubject: PublishSubject<Unit>,
    ): AlertDialog {
        val builder = AlertDialog.Builder(activity)
        val view = activity.layoutInflater.inflate(R.layout.invite_dialog, null)
        builder.setView(view)
        val dialog = builder.create()
        // decor is null only when the dialog has no window; the later `!!` would then throw, so a
        // window is expected right after create().
        val decor
            : View? = dialog.window?.let { window ->
            val decorView = window.decorView.apply {
                // Clearing the background and padding the decor view leaves a transparent margin
                // of notificationPadding around the layout.
                background = null
                setPadding(notificationPadding, notificationPadding, notificationPadding, notificationPadding)
            }
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Top-left gravity with y set to actionBarHeight anchors the window under the action
            // bar, and MATCH_PARENT width stretches it across the screen.
            window.attributes.apply {
                gravity = Gravity.TOP or Gravity.LEFT
                y = actionBarHeight
            }
            decorView
        }
        // Neither outside touches nor back dismiss the dialog, so the listeners bound below are
        // its only way out.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        bindInviteText(view, title, inviterNick)
        bindClickListeners(view, decor!!, closeSubject, acceptSubject, rejectSubject, openChatSubject)
        return dialog
    }
}

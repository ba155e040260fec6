/*
 * Turns a long press on a chat message into a context menu with copy and report actions. attach
 * reads a Payload from the arguments and passes a LongPressSource to a GestureDetector as its
 * listener; the shared longPress stream drives two chains. The first chain forwards touches on the
 * glass view to the message containers and cancels them once a long press fires. The second chain
 * builds the menu, shows it, and runs the chosen action. A report asks for a reason, calls the
 * manager on the io scheduler and shows the outcome on the main thread; every subscription is
 * handed to addDisposable.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog

import co.`milavia`.bricks.extras.utils.ClipboardCompat
import co.`milavia`.bricks.note.controller.NoteController

import com.jakewharton.rxbinding3.view.touches

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.dialog.AlertDialogRxFactory
import mobi.garlavel.view.menu.MenuItem

class ChatMessageItemContextMenuPresenter @Inject constructor(
    private val activity: Activity,
    private val alertDialogRxFactory: AlertDialogRxFactory,
    private val manager: ChatMessageReportManager
) : BasePresenter() {

    var getMessageType: () -> String? = { null }

    /**
     * Nothing appears until subscription, because fromAction defers show(). The Completable then
     * waits 500 ms on the main thread, and doFinally dismisses the dialog whether it completes,
     * fails or is disposed.
     */
    private fun showSuccessDialog(): Completable {
        return AlertDialog.Builder(activity, R.style.Theme_GarlaVel_Dialog_Progress_Blue)
            .setView(R.layout.success_dialog)
            .setCancelable(false)
            .create()
            .apply { setCanceledOnTouchOutside(false) }
            .run {
                Completable
                    .fromAction { show() }
                    .delay(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .doFinally { dismiss() }
            }
    }

    private fun copyMessageText(context: Context, payload: Payload): Completable {
        // The notification string is used both as the clip label and as the toast text, so copying
        // and confirming always share one message.
        return Completable.fromAction {
            val feedActionCopyLinkSuccessNotification =
                context.getString(R.string.feed_action_copy_link_success_notification)
            ClipboardCompat.copyText(context, feedActionCopyLinkSuccessNotification, payload.messageText.toString())
            NoteController.toasts().showNotification(context, feedActionCopyLinkSuccessNotification)
        }
    }

    /**
     * COPY is always listed before REPORT. Empty text together with canBan false yields an empty
     * list, and attach then shows no dialog.
     */
    private fun createContextMenuItems(payload: Payload): List<ChatItemContextMenu> {
        return mutableListOf<ChatItemContextMenu>().apply {
            if (payload.messageText.isNotEmpty()) {
                add(ChatItemContextMenu.COPY)
            }
            if (payload.canBan) {
                add(ChatItemContextMenu.REPORT)
            }
        }
    }

    /**
     * switchMapCompletable means that picking another reason disposes a report still in flight,
     * along with its progress dialog.
     */
    private fun processReport(view: View, payload: Payload): Completable {
        return showReportDialog()
            .switchMapCompletable { menu ->
                val type = when (menu) {
                    ChatItemReportMenu.SPAM -> "spam"
                    ChatItemReportMenu.GORE -> "gore"
                    ChatItemReportMenu.CP -> "cp"
                }
                manager.reportMessage(payload.messageId, type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { result ->
                        if (!result.hasError() && result.hasData()) {
                            val reported = result.data
                            if (reported) {
                                // The success dialog is subscribed on its own, so its 500 ms
                                // display does not hold the progress dialog open.
                                showSuccessDialog()
                                    .subscribe()
                                    .run { addDisposable(this) }
                            }
                            else {
                                NoteController.toasts().showNotification(
                                    view.context,
                                    view.context.getString(R.string.chat_message_context_menu_report_too_frequent_request)
                                )
                            }
                        }
                        else {
                            NoteController.snacks().showNotification(
                                view,
                                view.context.getString(R.string.error_connection_general)
                            )
                        }
                    }
                    .ignoreElement()
                    .withProgressDialog()
            }
    }

    private fun showContextDialog(list: List<ChatItemContextMenu>): Observable<ChatItemContextMenu> {
        return alertDialogRxFactory.createMenuBottomSheetDialog(list)
    }

    /**
     * Labels follow enum declaration order, so the index the dialog returns maps straight back
     * through values. Picking the second entry gives GORE, which processReport sends as "gore".
     */
    private fun showReportDialog(): Observable<ChatItemReportMenu> {
        val values = ChatItemReportMenu.values()
        return alertDialogRxFactory
            .createSimpleArrayDialog(
                R.string.feed_action_abuse_work,
                values.map<ChatItemReportMenu, CharSequence> { activity.getString(it.title) }.toTypedArray()
            )
            .map { values[it] }

    }

    /**
     * The dialog is built when this is called, which is once per chosen reason. It is shown on
     * subscribe and cancelled on completion, error or disposal.
     */
    private fun Completable.withProgressDialog(): Completable {
        return AlertDialog.Builder(activity, R.style.Theme_GarlaVel_Dialog_Progress_Blue)
            .setView(R.layout.progress_dialog)
            .setCancelable(false)
            .create()
            .apply { setCanceledOnTouchOutside(false) }
            .run {
                this@withProgressDialog
                    .doOnSubscribe { show() }
                    .doFinally { cancel() }
            }
    }

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        // The key is this class's qualified name; !! throws if the caller did not put a Payload
        // under it.
        val payload: Payload =
            args.getParcelable("mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMessageItemContextMenuPresenter")!!

        // One LongPressSource feeds both chains below, so a single long press both cancels the
        // forwarded gesture and opens the menu.
        val longPressSource = LongPressSource()
        val gestureDetector = GestureDetector(view.context, longPressSource)
        val contextMenuGlass = view.findViewById<View>(R.id.vContextMenuGlass)
        // Forward touches on the glass to the message views; a long press cancels the ongoing gesture.
        contextMenuGlass!!.touches { true }
            .doOnNext { gestureDetector.onTouchEvent(it) }
            .switchMap { motionEvent ->
                Observable.merge(
                    Observable.just(motionEvent),
                    longPressSource
                        .longPress
                        .map {
                            // obtain makes a copy, so the touch already forwarded keeps its own
                            // action while the copy carries ACTION_CANCEL. Because of switchMap,
                            // this only fires if the long press arrives before the next touch
                            // event.
                            MotionEvent
                                .obtain(motionEvent)
                                .apply { action = MotionEvent.ACTION_CANCEL }
                        }
                )
            }
            .filter(MotionEventFilter())
            .subscribe { motionEvent ->
                view.findViewById<FrameLayout>(R.id.fl)?.dispatchTouchEvent(motionEvent)
                // Both containers receive the same event, and ?. skips whichever one this layout
                // lacks.
                view.findViewById<RelativeLayout>(R.id.viewOwnMsgTranslationContainer)?.dispatchTouchEvent(motionEvent)
            }
            .run { addDisposable(this) }

        // Each long press rebuilds the menu from the same payload, and switchMap drops the stream
        // of any menu left open by an earlier press.
        longPressSource
            .longPress
            .map { createContextMenuItems(payload) }
            .switchMap { menuItems ->
                if (menuItems.isEmpty()) Observable.empty()
                else showContextDialog(menuItems)
            }
            .switchMapCompletable { menu ->
                when (menu) {
                    ChatItemContextMenu.COPY -> copyMessageText(view.context, payload)
                    ChatItemContextMenu.REPORT -> processReport(view, payload)
                }
            }
            .subscribe()
            .run { addDisposable(this) }
    }

    /**
     * Icon and title are resource ids that satisfy MenuItem for the bottom sheet.
     */
    enum class ChatItemContextMenu(override val icon: Int, override val title: Int) : MenuItem {

        COPY(R.drawable.copy_link, R.string.chat_message_context_menu_copy),
        REPORT(R.drawable.report, R.string.chat_message_context_menu_report)
    }

    /**
     * Declaration order sets the order of the report dialog and the index mapping in
     * showReportDialog, so reordering these entries changes which reason each row sends.
     */
    enum class ChatItemReportMenu(override val title: Int) : MenuItem {

        SPAM(R.string.chat_message_context_menu_report_child_spam),
        GORE(R.string.chat_message_context_menu_report_child_tragedy),
        CP(R.string.chat_message_context_menu_report_child_pornography)
    }
}

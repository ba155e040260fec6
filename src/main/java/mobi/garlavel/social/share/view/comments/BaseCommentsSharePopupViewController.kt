/*
 * Runs the comment share sheet. showCommentsActionsSheet subscribes to the comment actions stream
 * on a computation thread. Each SharingData it emits reaches the main thread, where the subclass's
 * createSheetView and fillSheetView build a fresh dialog. Only one dialog is tracked in
 * activeSheet, and opening a new one dismisses the previous one. The attached flag, set by attach
 * and cleared by detach, gates both showing and dismissing. A picked action either copies a
 * comment link with a notification and analytics event, or goes to ShareController.
 */
package mobi.garlavel.social.share.view.comments

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.utils.ClipboardCompat
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.ShareController
import sharing.ShareDestination
import mobi.garlavel.social.share.ShareUtils
import mobi.garlavel.social.share.actions.ContentAction
import mobi.garlavel.social.share.actions.ContentActionListener
import mobi.garlavel.social.share.actions.ContentActionsManager
import mobi.garlavel.social.share.actions.SharingData
import mobi.garlavel.util.SnackHelper
import mobi.garlavel.view.CustomBottomSheetDialog

abstract class BaseCommentsSharePopupViewController(
    private val activity: Activity, private val contentActionsManager: ContentActionsManager,
    private val trackingValueProvider: TrackingValueProvider, private val fragment: Fragment,
    private val innerAnalytic: InnerAnalytic, private val shareController: ShareController, private val snackHelper: SnackHelper
) : CommentsSharePopupViewController {

    /**
     * Holds every sharing-data subscription. detach clears it, and a cleared CompositeDisposable
     * still accepts new subscriptions after a later attach.
     */
    private val disposables = CompositeDisposable()
    private var attached = false
    private var activeSheet: CustomBottomSheetDialog? = null

    /**
     * The sheet is closed first, so it is already gone before the clipboard copy or the share flow
     * starts.
     */
    private fun onCommentActionSelected(funny: GarlaVel, action: ContentAction, comment: Comment) {
        dismissActiveSheet()
        if (ContentAction.COPY == action) {
            val url = ShareUtils.makeShareCommentLink(funny, ShareDestination.COPY_LINK, comment)
            ClipboardCompat.copyText(activity, activity.getString(R.string.sharing_copy_link_label), url)
            snackHelper.showNotification(activity, R.string.feed_action_copy_link_success_notification)

            // In this class, only the copy branch records the comment-shared event. The comment
            // date is sent in its toString form.
            innerAnalytic.innerEvents().trackCommentShared(
                trackingValueProvider.getCategory(),
                funny.id,
                trackingValueProvider.getValue(),
                "cl",
                comment.id,
                comment.is_reply,
                comment.date.toString(),
                comment.parent_comm_id,
                comment.getState(),
                funny.getFeedSource(trackingValueProvider.getCategory())
            )
        } else {
            shareController.shareComment(fragment, funny, action, comment, trackingValueProvider.getCategory())
        }
    }

    /**
     * The view is built and filled even when detached; only the dialog creation is skipped. The
     * dismissal runs while attached, so it really closes any previous sheet.
     */
    private fun showActiveSheet(data: SharingData, listener: ContentActionListener) {
        val sheetView = createSheetView()
        fillSheetView(sheetView, data, listener)
        if (!attached) return

        dismissActiveSheet()
        CustomBottomSheetDialog(activity, R.style.BottomSheetDialog).apply {
            setContentView(sheetView)
            // The dismiss listener may fire after another dialog has become active, so the handler
            // checks identity before clearing.
            setOnDismissListener { onSheetDismissed(it) }
        }.also {
            it.show()
            activeSheet = it
        }
    }

    private fun onSheetDismissed(di: DialogInterface) {
        // Reference equality keeps a newer sheet tracked when an older one's dismiss callback
        // arrives late.
        if (activeSheet === di) activeSheet = null
    }

    /**
     * Each call adds a subscription, and every emission replaces the current sheet with a new one.
     */
    private fun subscribeToSharingData(observable: Observable<SharingData>, listener: ContentActionListener) {
        observable.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onSharingDataReceived(listener, it) }
            .addToDisposable(disposables)
    }

    private fun onSharingDataReceived(contentActionListener: ContentActionListener, sharingData: SharingData) {
        showActiveSheet(sharingData, contentActionListener)
    }

    override fun attach() {
        attached = true
    }

    /**
     * Subscriptions are cleared first, so no new sheet arrives. The dismissal runs while attached
     * is still true, because dismissActiveSheet returns early when detached. Only then is the flag
     * cleared.
     */
    override fun detach() {
        disposables.clear()
        dismissActiveSheet()
        attached = false
    }

    override fun dismissActiveSheet() {
        // When detached this returns without touching activeSheet, so the reference is neither
        // dismissed nor cleared.
        if (!attached) return
        activeSheet?.takeIf { it.isShowing }?.dismiss()
        activeSheet = null
    }

    /**
     * The content's abused flag and its file-sharing ability are passed to the actions manager.
     * The listener captures this content and comment for the later selection.
     */
    override fun showCommentsActionsSheet(content: GarlaVel, comment: Comment) {
        subscribeToSharingData(
            contentActionsManager.getCommentActions(content.isAbused(), content.canBeSharedAsFile()),
            object : ContentActionListener {
                override fun onItemClick(action: ContentAction) {
                    onCommentActionSelected(content, action, comment)
                }
            })
    }

    /**
     * Subclasses supply the sheet layout and bind the received items and click listener into it.
     * Both are called on the main thread, once per emission.
     */
    protected abstract fun createSheetView(): View
    protected abstract fun fillSheetView(view: View, sharingData: SharingData, listener: ContentActionListener)
}

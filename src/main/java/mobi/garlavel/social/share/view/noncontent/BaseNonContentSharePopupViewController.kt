/*
 * Shows a bottom sheet of profile actions and passes each picked action to a listener supplied by
 * the caller. showActionsSheet subscribes to the manager's profile actions. Each emitted
 * SharingData is built into a subclass view on the main thread and shown in a new dialog that
 * replaces any open one. Sheets are shown only between attach and detach. detach closes the
 * current sheet and drops the pending subscriptions.
 */
package mobi.garlavel.social.share.view.noncontent

import android.app.Activity
import android.view.View
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.R
import mobi.garlavel.social.share.actions.ContentActionListener
import mobi.garlavel.social.share.actions.ContentActionsManager
import mobi.garlavel.social.share.actions.SharingData
import mobi.garlavel.view.CustomBottomSheetDialog

abstract class BaseNonContentSharePopupViewController(private val activity: Activity, private val contentActionsManager: ContentActionsManager) :
        NonContentSharePopupViewController {

    private val disposables = CompositeDisposable()
    private var attached = false
    private var activeSheet: CustomBottomSheetDialog? = null

    override fun attach() {
        attached = true
    }

    /**
     * Dismissal must come before attached is set to false, because dismissActiveSheet returns
     * early when detached.
     */
    override fun detach() {
        dismissActiveSheet()
        attached = false
        disposables.run { clear() }
    }

    /**
     * While detached, this does nothing and leaves activeSheet untouched.
     */
    override fun dismissActiveSheet() {
        if (!attached) return

        activeSheet?.run {
            if (isShowing) dismiss()
        }
        activeSheet = null
    }

    /**
     * Each call adds a new subscription. Earlier ones keep running until detach, and every
     * emission replaces the sheet on screen.
     */
    override fun showActionsSheet(listener: ContentActionListener) {
        subscribeToSharingData(contentActionsManager.getProfileActions(), listener)
    }

    private fun initAndShowActiveSheet(sharingData: SharingData, contentActionListener: ContentActionListener) {
        val contentView = createContentView()
        bindSharingView(contentView, sharingData, contentActionListener)

        if (!attached) return

        dismissActiveSheet()

        val dialog = CustomBottomSheetDialog(activity, R.style.BottomSheetDialog)
        dialog.setContentView(contentView)

        // Cleared only if this dialog is still the current one, so closing an older sheet cannot
        // drop the reference to a newer one.
        dialog.setOnDismissListener {
            if (activeSheet === dialog) activeSheet = null
        }

        dialog.show()
        activeSheet = dialog
    }

    protected abstract fun createContentView(): View

    protected abstract fun bindSharingView(container: View, sharingData: SharingData, contentActionListener: ContentActionListener)

    private fun subscribeToSharingData(observable: Observable<SharingData>, contentActionListener: ContentActionListener) {
        val disposable = observable
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { sharingData -> initAndShowActiveSheet(sharingData, contentActionListener) }
        disposable.addToDisposable(disposables)
    }

}

/*
 * Shows a bottom sheet of native ad actions and opens the report flow when REPORT is picked.
 * showAdNativeSheet subscribes to the manager's native ad actions. Each emitted SharingData
 * reaches the main thread, where the subclass builds and binds a view and a new dialog replaces
 * any open one. The gallery UX state is frozen while a sheet is shown and unfrozen when the dialog
 * closes or the controller detaches. Sheets appear only between attach and detach.
 */
package mobi.garlavel.social.share.view.nativead

import android.app.Activity
import android.view.View
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.R
import mobi.garlavel.ads.report.NativeAdReportController
import mobi.garlavel.gallery.ux.GalleryUXStateController
import mobi.garlavel.social.share.actions.ContentAction
import mobi.garlavel.social.share.actions.ContentActionListener
import mobi.garlavel.social.share.actions.ContentActionsManager
import mobi.garlavel.social.share.actions.SharingData
import mobi.garlavel.view.CustomBottomSheetDialog

abstract class BaseNativeAdSharePopupViewController(private val activity: Activity,
                                                    private val contentActionsManager: ContentActionsManager,
                                                    private val nativeAdReportController: NativeAdReportController,
                                                    private val galleryUXStateController: GalleryUXStateController) :
        NativeAdSharePopupViewController {

    private val disposables = CompositeDisposable()
    private var attached = false
    private var activeSheet: CustomBottomSheetDialog? = null

    /**
     * Builds and binds the view before checking attached. While detached, the emission is dropped
     * and nothing is frozen or shown.
     */
    private fun initAndShowActiveSheet(sharingData: SharingData, contentActionListener: ContentActionListener) {

        val contentView = createContentView()
        bindSharingView(contentView, sharingData, contentActionListener)

        if (!attached) return

        galleryUXStateController.run { freeze() }

        // Closes any earlier sheet, so activeSheet refers to at most one open dialog.
        dismissActiveSheet()

        val dialog = CustomBottomSheetDialog(activity, R.style.BottomSheetDialog)
        dialog.setContentView(contentView)

        // Runs on any dismissal of this dialog, so the unfreeze follows it however it closes. The
        // reference is cleared only if no newer sheet has replaced it.
        dialog.setOnDismissListener {
            galleryUXStateController.run { unfreeze() }
            if (activeSheet === dialog) activeSheet = null
        }

        dialog.show()
        // Stored after show so that dismissActiveSheet and detach can close this dialog later.
        activeSheet = dialog
    }

    protected abstract fun createContentView(): View

    protected abstract fun bindSharingView(container: View, sharingData: SharingData, contentActionListener: ContentActionListener)

    private var adNativeListener: ContentActionListener = object : ContentActionListener {
        override fun onItemClick(action: ContentAction) {
            handleAction(action)
        }
    }

    /**
     * A null or non-REPORT action has no effect, because the comparison with REPORT is false.
     */
    private fun handleAction(action: ContentAction?) {
        if (ContentAction.REPORT == action) {
            nativeAdReportController.run { goToReport() }
        }
    }

    override fun showAdNativeSheet() {
        val nativeAdShareObservable = contentActionsManager.getNativeAdActions()
        subscribeToSharingData(nativeAdShareObservable, adNativeListener)
    }

    private fun subscribeToSharingData(observable: Observable<SharingData>,
                                       contentActionListener: ContentActionListener) {
        // The source is subscribed on the computation scheduler, but sheets are built on the main
        // thread because they create views and dialogs.
        val disposable = observable
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { sharingData -> initAndShowActiveSheet(sharingData, contentActionListener) }
        disposable.addToDisposable(disposables)
    }

    override fun attach() {
        attached = true
    }

    /**
     * dismissActiveSheet must run before attached is cleared, since it does nothing once detached.
     * clear() drops the subscriptions but leaves the composite usable after a later attach.
     */
    override fun detach() {
        dismissActiveSheet()
        attached = false
        disposables.run { clear() }
        galleryUXStateController.run { unfreeze() }
    }

    override fun dismissActiveSheet() {
        if (!attached) return

        activeSheet?.run {
            if (isShowing) dismiss()
        }
        activeSheet = null
    }

}

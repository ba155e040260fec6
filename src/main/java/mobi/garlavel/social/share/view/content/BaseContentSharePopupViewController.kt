/*
 * Shows a bottom sheet of actions for a GarlaVel item and routes the chosen action into sharing.
 * Each show method gets an Observable of SharingData from ContentActionsManager, builds it on the
 * computation scheduler, and on the main thread asks the subclass to create and bind the sheet
 * view. It then opens the view in a CustomBottomSheetDialog with the gallery UX frozen and logs a
 * viewed event. The attached flag, set by attach and cleared by detach, gates showing, dismissing
 * and sharing, and only one dialog is kept in activeSheet at a time.
 */
package mobi.garlavel.social.share.view.content

import android.app.Activity
import android.view.View

import co.`milavia`.bricks.utils.addToDisposable

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery.ux.GalleryUXStateController
import mobi.garlavel.gallery_new.criterions.DeleteOwnContentCriterion
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.actions.ContentAction
import mobi.garlavel.social.share.actions.ContentActionListener
import mobi.garlavel.social.share.actions.ContentActionsManager
import mobi.garlavel.social.share.actions.SharingActionsController
import mobi.garlavel.social.share.actions.SharingData
import mobi.garlavel.view.CustomBottomSheetDialog

abstract class BaseContentSharePopupViewController(
    private val activity: Activity,
    private val contentActionsManager: ContentActionsManager,
    private val trackingValueProvider: TrackingValueProvider,
    private val innerAnalytic: InnerAnalytic,
    private val galleryUXStateController: GalleryUXStateController,
    private val sharingActionsController: SharingActionsController,
    private val deleteOwnContentCriterion: DeleteOwnContentCriterion
) : ContentSharePopupViewController {

    /**
     * Holds every pending sharing-data subscription so detach can cancel them all at once.
     */
    private val disposables = CompositeDisposable()
    private var attached = false
    /**
     * The dialog currently shown, set to null by dismissActiveSheet or by that dialog's own
     * dismiss listener.
     */
    private var activeSheet: CustomBottomSheetDialog? = null

    /**
     * hasAll receives withoutSocialActions: true only for showAppDataSheetWithoutSocial, false for
     * the other two sheets.
     */
    protected abstract fun bindSheetContent(
        sheetView: View,
        sharingData: SharingData,
        actionListener: ContentActionListener,
        hasAll: Boolean
    )

    /**
     * Called once per sheet, before the attached check, so a view may be built and then thrown
     * away.
     */
    protected abstract fun createSheetView(): View

    override fun attach() {
        sharingActionsController.attach()
        attached = true
    }

    override fun detach() {
        // Called while attached is still true, so the guard lets the sheet be dismissed.
        dismissActiveSheet()
        attached = false
        // clear disposes pending subscriptions so data arriving after detach never opens a sheet,
        // yet keeps the container usable for a later attach.
        disposables.clear()
        sharingActionsController.detach()
        // Runs even when no sheet was open, so the gallery is left unfrozen after detach.
        galleryUXStateController.unfreeze()
    }

    override fun dismissActiveSheet() {
        // While detached, activeSheet is left as it is.
        if (!attached) return
        activeSheet?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        // Cleared even when the dialog was already hidden.
        activeSheet = null
    }

    override fun showAppDataSheet(content: GarlaVel) {
        subscribeToSharingData(
            content,
            contentActionsManager.getGarlaVelActions(
                content,
                deleteOwnContentCriterion.canDeleteOwnContent
            ),
            object : ContentActionListener {
                override fun onItemClick(action: ContentAction) {
                    performAction(content, action)
                }
            },
            false
        )
    }

    override fun showAppDataSheetWithoutSocial(content: GarlaVel, canDeleteOwnContent: Boolean?) {
        subscribeToSharingData(
            content,
            contentActionsManager.getGarlaVelActionsWithoutSocial(
                content,
                canDeleteOwnContent ?: deleteOwnContentCriterion.canDeleteOwnContent
            ),
            object : ContentActionListener {
                override fun onItemClick(action: ContentAction) {
                    performAction(content, action)
                }
            },
            true
        )
    }

    override fun showDisabledActionsSheet(content: GarlaVel) {
        subscribeToSharingData(
            content,
            contentActionsManager.getGarlaVelActions(
                content,
                deleteOwnContentCriterion.canDeleteOwnContent
            ),
            object : ContentActionListener {
                // Taps reach this no-op listener, so the actions are listed but do nothing here.
                override fun onItemClick(action: ContentAction) = Unit
            },
            false
        )
    }

    private fun performAction(
        content: GarlaVel,
        action: ContentAction
    ) {
        // The sheet is closed before the attached check, so a tap after detach does nothing at
        // all.
        dismissActiveSheet()
        if (!attached) return

        sharingActionsController.makeShare(content, action)
    }

    private fun subscribeToSharingData(
        content: GarlaVel,
        sharingDataObservable: Observable<SharingData>,
        contentActionListener: ContentActionListener,
        withoutSocialActions: Boolean
    ) {
        // Action data is built on the computation scheduler, while the sheet is bound and shown on
        // the main thread.
        sharingDataObservable
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { contentActions ->
                onSharingDataReceived(
                    content,
                    contentActionListener,
                    withoutSocialActions,
                    contentActions
                )
            }
            .addToDisposable(disposables)
    }

    private fun onSharingDataReceived(
        content: GarlaVel,
        contentActionListener: ContentActionListener,
        withoutSocialActions: Boolean,
        contentActions: SharingData
    ) {
        initAndShowActiveSheet(content, contentActions, contentActionListener, withoutSocialActions)
    }

    private fun initAndShowActiveSheet(
        content: GarlaVel,
        contentActions: SharingData,
        contentActionListener: ContentActionListener,
        withoutSocialActions: Boolean
    ) {
        val sharePopupView = createSheetView()
        bindSheetContent(sharePopupView, contentActions, contentActionListener, withoutSocialActions)
        // After detach the freshly bound view is discarded and no dialog, freeze or analytics
        // event follows.
        if (!attached) return
        galleryUXStateController.freeze()
        // Closes any earlier sheet so that activeSheet tracks only the new dialog.
        dismissActiveSheet()
        activeSheet =
            CustomBottomSheetDialog(activity, R.style.BottomSheetDialog).also { dialog ->
                dialog.setContentView(sharePopupView)
                dialog.setOnDismissListener {
                    galleryUXStateController.unfreeze()
                    // The identity check keeps an older dialog's dismiss from clearing a newer
                    // sheet that replaced it.
                    if (activeSheet === dialog) activeSheet = null
                }
                dialog.show()
            }

        // The flag picks the event: option-popup for the sheet without social actions,
        // sharing-popup otherwise.
        if (withoutSocialActions) {
            innerAnalytic
                .innerEvents()
                .trackContentOptionPopupViewedViewed(
                    trackingValueProvider.category,
                    content.id,
                    trackingValueProvider.value,
                    content.getFeedSource(trackingValueProvider.category)
                )
        } else {
            innerAnalytic
                .innerEvents()
                .trackContentSharingPopupViewed(
                    trackingValueProvider.category,
                    content.id,
                    trackingValueProvider.value,
                    null,
                    content.getFeedSource(trackingValueProvider.category)
                )
        }
    }
}

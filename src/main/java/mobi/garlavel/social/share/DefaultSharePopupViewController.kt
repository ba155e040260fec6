/*
 * Turns an Observable of SharingData into a bottom sheet. subscribeToSharingData loads the data on
 * the computation scheduler and passes it to showSheet on the main thread, and showSheet first
 * closes any current sheet. attached gates showing, detach cancels pending loads and closes the
 * sheet, and activeSheet tracks the single open dialog. bind and unbind behave exactly like attach
 * and detach.
 */
package mobi.garlavel.social.share

import android.app.Activity
import android.view.View

import co.`milavia`.bricks.utils.addToDisposable

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.actions.ContentAction
import mobi.garlavel.social.share.actions.ContentActionsManager
import mobi.garlavel.social.share.actions.SharingAdapter
import mobi.garlavel.social.share.actions.SharingData
import mobi.garlavel.social.share.view.BottomSheetViewBinder
import mobi.garlavel.view.CustomBottomSheetDialog

/**
 * The share popup of a screen that is no gallery: one bottom sheet at a time, shown only between
 * attach/bind and detach/unbind. show offers the social destinations with copy and send; the
 * chosen action goes to the listener.
 */
@FragmentScope
class DefaultSharePopupViewController @Inject constructor(
    private val activity: Activity,
    private val bottomSheetViewBinder: BottomSheetViewBinder,
    private val contentActionsManager: ContentActionsManager
) : SharePopupViewController {

    /**
     * Holds every pending load. clear in detach cancels them but, unlike dispose, leaves the
     * container usable after a later attach.
     */
    private val disposables = CompositeDisposable()
    private var attached = false
    private var activeSheet: CustomBottomSheetDialog? = null

    override fun attach() {
        attached = true
    }

    override fun detach() {
        disposables.clear()
        hidePopup()
        attached = false
    }

    override fun bind() = attach()

    override fun unbind() = detach()

    override fun show(listener: (ContentAction) -> Unit) {
        // false marks this as the sheet with the social destinations.
        subscribeToSharingData(contentActionsManager.getProfileActions(), false, listener)
    }

    override fun hide() = hidePopup()

    override fun hidePopup() {
        // Dismisses only a dialog that is still showing, and forgets it either way.
        activeSheet?.run {
            if (isShowing) dismiss()
        }
        activeSheet = null
    }

    /**
     * The app actions of the content; a click only closes the sheet, since this screen has no
     * gallery to run content actions in.
     */
    override fun showAppDataSheetWithoutSocial(content: GarlaVel, canDeleteOwnContent: Boolean) {
        // The empty listener means a tap only closes the sheet, through the adapter callback in
        // showSheet.
        subscribeToSharingData(
            contentActionsManager.getGarlaVelActionsWithoutSocial(content, canDeleteOwnContent),
            true
        ) { }
    }

    private fun subscribeToSharingData(
        observable: Observable<SharingData>,
        withoutSocialActions: Boolean,
        listener: (ContentAction) -> Unit
    ) {
        observable
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { sharingData -> showSheet(sharingData, withoutSocialActions, listener) }
            .addToDisposable(disposables)
    }

    private fun showSheet(sharingData: SharingData, withoutSocialActions: Boolean, listener: (ContentAction) -> Unit) {
        // Data that arrives after detach is dropped and shows no sheet.
        if (!attached) return
        // Keeps one sheet at a time: a second show replaces the first.
        hidePopup()

        val contentView = activity.layoutInflater.inflate(R.layout.gallery_share_sheet, null, false)
        // The sheet closes before the listener runs, so a sheet the listener opens is not closed
        // right away.
        val sharingAdapter = SharingAdapter { action ->
            hidePopup()
            listener(action)
        }
        sharingAdapter.setItems(sharingData.sharingItems)
        bottomSheetViewBinder.bindBottomSheet(contentView, sharingAdapter, withoutSocialActions)

        val dialog = CustomBottomSheetDialog(activity, R.style.BottomSheetDialog)
        dialog.setContentView(contentView)
        // Compares by identity because a dismiss callback can arrive after a newer sheet became
        // active. Example: showSheet dismisses sheet A and makes B active; A's callback then sees
        // B and leaves it.
        dialog.setOnDismissListener {
            if (activeSheet === dialog) activeSheet = null
        }
        dialog.show()
        // Recorded only after show, so hidePopup before this point ignores the new dialog.
        activeSheet = dialog
    }
}

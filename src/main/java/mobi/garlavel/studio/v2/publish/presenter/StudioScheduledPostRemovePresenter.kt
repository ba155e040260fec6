/*
 * Removes a content item when the remove view is clicked. Each click shows a progress dialog and
 * calls removeContent on the io scheduler for the id given in the attach arguments. On success, on
 * the main thread, the dialog is hidden, the activity finished and the profile grid flagged for
 * refresh. On failure, the dialog is hidden, the error is reported, and retry() resubscribes so
 * later clicks still work.
 */
package mobi.garlavel.studio.v2.publish.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.ContentProgressDialogController
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.profile.ProfileUpdateHelper
import mobi.garlavel.studio.publish.repository.RemoveRepository
import mobi.garlavel.studio.v2.main.exceptions.StudioAnalyzableException
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer

class StudioScheduledPostRemovePresenter @Inject constructor(
        private val activity: Activity,
        private val removeRepository: RemoveRepository,
        private val contentProgressDialogController: ContentProgressDialogController,
        private val profileUpdateHelper: ProfileUpdateHelper,
        private val studioErrorConsumer: StudioErrorConsumer
) : SimpleViewPresenter() {

    companion object {
        const val CONTENT_ID_KEY = "content_id_key"
    }

    private val rootView get() = getViewHolder().containerView

    /**
     * switchMap discards a removal still in progress when the button is clicked again and starts a
     * new one.
     */
    private fun bindRemoveButton(contentId: String) {
        val saveBtn: View = rootView!!.findViewById(R.id.tvRemove)!!
        saveBtn
                .clicks()
                .doOnNext {
                    contentProgressDialogController.show(true)
                }
                .switchMap {
                    removeRepository
                            .removeContent(contentId)
                            .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    // Runs before retry() resubscribes, so each failed removal hides the dialog
                    // and is reported once.
                    contentProgressDialogController.hide(true)
                    studioErrorConsumer.accept(StudioAnalyzableException(it, "error", "upload"))
                }
                .retry()
                .subscribe {
                    contentProgressDialogController.hide(true)
                    // The refresh flag is still set after finish() in this same callback.
                    activity.finish()
                    profileUpdateHelper.isNeedToRefreshProfileGrid = true
                }.addDisposable()
    }

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        // Throws when the key is absent, because a null result cannot be cast to String.
        val contentId = args.get(CONTENT_ID_KEY) as String

        bindRemoveButton(contentId)

        // The controller is attached here, and detachInternal detaches it.
        contentProgressDialogController.attach()
    }

    override fun NewBaseControllerViewHolder.detachInternal() {
        contentProgressDialogController.detach()
    }
}

/*
 * Saves edits to an existing content item when the save view is clicked. Each click reads the tags
 * from the tag group and the location, subscriber-only flag and scheduled time from the shared
 * view model. It passes them through the restrictions controller and sends a patch for the content
 * id given in the attach arguments. When no scheduled time is set, a one-button alert is shown
 * first and the save runs once the alert emits. A progress dialog covers the request; success
 * flags the profile grid for refresh and finishes the activity.
 */
package mobi.garlavel.studio.v2.publish.presenter

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import co.garlavel.imort.taggroup.TagViewGroup
import com.google.gson.Gson
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.ContentProgressDialogController
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.dialog.AlertDialogRxFactory
import mobi.garlavel.profile.ProfileUpdateHelper
import mobi.garlavel.studio.publish.repository.PatchRepository
import mobi.garlavel.studio.v2.main.controller.StudioRestrictionsController
import mobi.garlavel.studio.v2.main.exceptions.StudioAnalyzableException
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.main.model.StudioPublishContent
import mobi.garlavel.studio.v2.publish.viewmodel.StudioPublishViewModel

/**
 * attachInternal must run first, since it binds the click stream and attaches the progress dialog
 * controller that every later step uses.
 */
class StudioScheduledPostEditActionPresenter @Inject constructor(
        private val activity: Activity,
        private val gson: Gson,
        private val alertDialogRxFactory: AlertDialogRxFactory,
        private val patchRepository: PatchRepository,
        private val contentProgressDialogController: ContentProgressDialogController,
        private val profileUpdateHelper: ProfileUpdateHelper,
        private val studioErrorConsumer: StudioErrorConsumer,
        private val studioPublishViewModel: Lazy<StudioPublishViewModel>,
        private val studioRestrictionsController: StudioRestrictionsController
) : SimpleViewPresenter() {

    companion object {
        /**
         * attachInternal reads the content id under this key; a missing or non-String value makes
         * the cast there throw.
         */
        const val CONTENT_ID_KEY = "content_id_key"
    }

    /**
     * Nullable, but bindSaveButton and savePost assert it with !!, so both need the container view
     * to exist.
     */
    private val rootView get() = getViewHolder().containerView
    /**
     * Dagger's Lazy creates the view model on the first get() and returns that same instance on
     * every later access.
     */
    private val viewModel: StudioPublishViewModel get() = studioPublishViewModel.get()

    /**
     * switchMap drops a save still in flight when the button is clicked again. Errors are handled
     * in doOnError, and retry() then resubscribes to the clicks, so the button keeps working after
     * a failure.
     */
    private fun bindSaveButton(contentId: String) {
        val saveBtn: View = rootView!!.findViewById(R.id.tvSave)!!
        saveBtn
                .clicks()
                .switchMap {
                    // -1 means the post has no scheduled date
                    if (viewModel.scheduledPostDateTimeSec == -1L) showUnscheduledPostAlert(contentId) else savePost(contentId)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    // Runs before retry() resubscribes, so the dialog is hidden and the error
                    // reported once for each failed attempt.
                    contentProgressDialogController.hide(true)
                    studioErrorConsumer.accept(StudioAnalyzableException(it, "error", "upload"))
                }
                .retry()
                .subscribe {
                    // The success path hides the dialog, sets the refresh flag for the profile
                    // grid, then closes the screen.
                    contentProgressDialogController.hide(true)
                    profileUpdateHelper.isNeedToRefreshProfileGrid = true
                    activity.finish()
                }.addDisposable()
    }

    /**
     * fromCallable defers reading the tags and view model until subscription, so the values are
     * those present when the save actually starts.
     */
    private fun savePost(contentId: String): Observable<Any> {
        return Observable
                .fromCallable {
                    // The patch step below reads only the id from the content; the empty Uri and
                    // the two fixed strings just fill the constructor.
                    StudioPublishContent(
                            content = StudioMediaContent(
                                    contentId,
                                    Uri.EMPTY,
                                    "text/plain",
                                    "url"
                            ),
                            tags = rootView!!.findViewById<TagViewGroup>(R.id.tvgTags)!!.getTags(),
                            location = viewModel.chosenLocation,
                            isForSubscribersOnly = viewModel.isForSubscribersOnly ?: false,
                            scheduledPostDateTimeSec = if (viewModel.scheduledPostDateTimeSec != -1L) {
                                viewModel.scheduledPostDateTimeSec
                            } else {
                                // The -1 "no date" marker is sent as 0. For example, -1 becomes 0,
                                // while 3600 is sent as 3600.
                                0L
                            }
                    )
                }.doOnSubscribe {
                    // Shows the dialog when the chain is subscribed; on the unscheduled path that
                    // is after the alert emits.
                    contentProgressDialogController.show(true)
                }.switchMap {
                    // Whatever item the restrictions controller emits is what the patch step
                    // sends.
                    studioRestrictionsController.proceedPublication(it)
                }.switchMap {
                    // Tags are sent as Gson JSON, and lat and lon are null when no location was
                    // chosen. The request runs on the io scheduler, and bindSaveButton moves the
                    // result back to the main thread.
                    patchRepository.patchContent(
                            it.content.id,
                            gson.toJson(it.tags),
                            it.isForSubscribersOnly,
                            it.scheduledPostDateTimeSec,
                            lat = it.location?.latitude,
                            lon = it.location?.longitude
                    ).subscribeOn(Schedulers.io())
                }
    }

    /**
     * A save starts for each item the dialog observable emits; if it completes without emitting,
     * nothing is saved.
     */
    private fun showUnscheduledPostAlert(contentId: String): Observable<Any> {
        return alertDialogRxFactory
                .createOneButtonSimpleDialog(
                        R.string.studio_evranor_scheduled_post_now_alert_text,
                        R.string.general_got_it,
                        R.string.studio_evranor_scheduled_text
                )
                .switchMap {
                    savePost(contentId)
                }
    }

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        // Throws when the key is absent, because a null result cannot be cast to String.
        val contentId = args.get(CONTENT_ID_KEY) as String

        bindSaveButton(contentId)

        contentProgressDialogController.attach()
    }

    override fun NewBaseControllerViewHolder.detachInternal() {
        contentProgressDialogController.detach()
    }
}

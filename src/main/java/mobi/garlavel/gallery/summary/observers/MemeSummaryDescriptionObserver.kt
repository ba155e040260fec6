/*
 * Turns each status of a description update into UI. Loading shows a progress dialog. Success
 * writes the new text back into the view model's content. Failure sends the error to
 * requestErrorConsumer. init registers one snackbar note per error kind (network, REST, general)
 * on that consumer.
 */
package mobi.garlavel.gallery.summary.observers

import android.app.Activity

import androidx.annotation.StringRes
import androidx.lifecycle.Observer

import co.`milavia`.bricks.note.controller.NoteController

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.gallery.summary.MemeSummaryViewModel
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.messenger.ui.common.ProgressDialogController
import mobi.garlavel.rest.RequestErrorConsumer

class MemeSummaryDescriptionObserver @Inject constructor(
        private val activity: Activity,
        private val viewModel: MemeSummaryViewModel,
        private val progressDialogController: ProgressDialogController,
        private val requestErrorConsumer: RequestErrorConsumer) : Observer<Resource<String?>?> {

    private fun applyDescription(description: String?){
        // Does nothing when no content is loaded. Reassigning the same mutated instance still
        // makes the content LiveData notify its observers, so the description binder redraws with
        // the new text.
        viewModel.content?.let {
            it.description = description
            viewModel.content = it
        }
    }

    private fun showErrorNote(@StringRes textRes: Int) {
        NoteController.snacks().showNotification(activity, textRes)
    }

    override fun onChanged(resource: Resource<String?>?) {
        if (Resource.isSuccess(resource)) {
            progressDialogController.hideDialog()
            applyDescription(resource?.data)
        } else if (Resource.isLoading(resource)) {
            progressDialogController.showDialog()
        } else if (Resource.isError(resource)) {
            progressDialogController.hideDialog()
            requestErrorConsumer.accept(resource?.error)
        } else if (Resource.isCancelled(resource)) {
            // A cancelled request only closes the dialog and leaves the content unchanged.
            progressDialogController.hideDialog()
        }
    }

    init {
        requestErrorConsumer.setNetErrorConsumer { netError -> showErrorNote(R.string.error_connection_general) }
        requestErrorConsumer.setRestErrorConsumer { error -> showErrorNote(R.string.error_api_wrong_code) }
        requestErrorConsumer.setGeneralErrorConsumer { throwable -> showErrorNote(R.string.error_webapps_general) }
    }
}

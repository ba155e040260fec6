/*
 * Drives the description block of the summary screen: it binds content to the view while visible,
 * opens ContentDescriptionActivity to edit the text, and sends the returned description to the
 * view model. The patch status observer is registered with observeForever, so it stays active
 * until detach removes it. visibilityChanged reads viewHolder, so attach must run first.
 */
package mobi.garlavel.gallery.summary.presenters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import javax.inject.Inject

import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.gallery.items.ActivityResultListener
import mobi.garlavel.gallery.items.ActivityResultManager
import mobi.garlavel.gallery.summary.MemeSummaryViewModel
import mobi.garlavel.gallery.summary.binders.MemeSummaryDescriptionBinder
import mobi.garlavel.gallery.summary.observers.MemeSummaryDescriptionObserver
import mobi.garlavel.gallery.summary.viewholders.MemeSummaryDescriptionViewHolder
import mobi.garlavel.studio.publish.description.ContentDescriptionActivity
import mobi.garlavel.util.viewholder.safeUnbind

class MemeSummaryDescriptionPresenter @Inject constructor(
        private val activityResultManager: ActivityResultManager,
        private val binder: MemeSummaryDescriptionBinder,
        private val viewModel: MemeSummaryViewModel,
        private val observer: MemeSummaryDescriptionObserver,
        private val context: Context) : Presenter {

    private lateinit var viewHolder: MemeSummaryDescriptionViewHolder
    /**
     * Built once so that the same instance is added in attach and removed in detach.
     */
    private val resultListener = ActivityResultCallbackListener(::handleActivityResult)

    override fun attach(view: View, args: Bundle) {
        viewHolder = MemeSummaryDescriptionViewHolder(view).apply {
            onClickAction = ::onEditClicked
        }
        activityResultManager.addListener(resultListener)
        viewModel.patchStatusData.observeForever(observer)
    }

    override fun detach() {
        viewModel.patchStatusData.removeObserver(observer)
        activityResultManager.removeListener(resultListener)
        viewHolder.safeUnbind()
    }

    fun visibilityChanged(visible: Boolean) {
        if (visible) {
            binder.attach(viewHolder)
            binder.bindLiveData(viewModel.contentData)
        } else {
            binder.unbindData( viewHolder)
            binder.detach(viewHolder)
        }
    }

    private fun onEditClicked() {
        startActivity(Intent(context, ContentDescriptionActivity::class.java).apply {
            // Passes the current text, or an empty string when there is no content or description,
            // under the same key the result is read back from.
            putExtra(DESCRIPTION_EXTRA_KEY, viewModel.content?.description.orEmpty())
        })
    }

    private fun handleActivityResult(description: String?) {
        // Ignores a result that arrives while an earlier update is still running, so only one
        // patch is in flight. With no content loaded, nothing is sent.
        if (viewModel.isPatchRunning()) {
            return
        }
        viewModel.content?.let { viewModel.updateDescription(it.id, description) }
    }

    private fun startActivity(intent: Intent) {
        activityResultManager.startActivityForResult(intent, REQUEST_CODE_EDIT)
    }

    private class ActivityResultCallbackListener internal constructor(private val resultCallback: (String?) -> Unit) : ActivityResultListener {
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // Only results carrying this presenter's request code, RESULT_OK and an Intent are
            // handled, so a cancelled edit leaves the description alone.
            if (requestCode == REQUEST_CODE_EDIT && resultCode == Activity.RESULT_OK && data != null) {
                val description = data.getStringExtra(DESCRIPTION_EXTRA_KEY)
                resultCallback.invoke(description)
            }
        }
    }

    companion object {
        private const val REQUEST_CODE_EDIT = 12013
        private const val DESCRIPTION_EXTRA_KEY = "DESCRIPTION_EXTRA_KEY"
    }
}

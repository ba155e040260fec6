/*
 * Handles the toolbar's confirm action. The binder observes the description LiveData, and a click
 * hands the current description back to the calling activity as RESULT_OK, then finishes it.
 * detach undoes attach's binder setup in reverse and needs attach to have run first.
 */
package mobi.garlavel.studio.publish.description.presenters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.studio.publish.description.ContentDescriptionViewModel
import mobi.garlavel.studio.publish.description.binders.ContentDescriptionToolbarBinder
import mobi.garlavel.studio.publish.description.holders.ContentDescriptionToolbarViewHolder
import mobi.garlavel.util.viewholder.safeUnbind
import javax.inject.Inject

class ContentDescriptionToolbarPresenter
@Inject constructor(
    private val viewModel: ContentDescriptionViewModel,
    private val binder: ContentDescriptionToolbarBinder,
    private val activity: Activity,
) : Presenter {

    private lateinit var viewHolder: ContentDescriptionToolbarViewHolder

    private fun onActionViewClicked() {
        val intent = Intent().apply {
            // A description that was never set is sent as an empty string, so the caller never
            // receives a null extra.
            putExtra("DESCRIPTION_EXTRA_KEY", viewModel.descriptionData.value ?: "")
        }

        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun attach(view: View, args: Bundle) {
        viewHolder = ContentDescriptionToolbarViewHolder(view).apply {
            onClickAction = ::onActionViewClicked
        }
        binder.attach(viewHolder)
        binder.bindLiveData(viewModel.descriptionData)
    }

    override fun detach() {
        binder.unbindData(viewHolder)
        binder.detach(viewHolder)
        viewHolder.safeUnbind()
    }

}

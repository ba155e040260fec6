/*
 * Fills the description block from a content item, hiding it when there is nothing to show and
 * letting only the item's creator see the edit control.
 */
package mobi.garlavel.gallery.summary.binders

import android.view.View

import co.`milavia`.bricks.extras.utils.ViewUtils

import javax.inject.Inject

import mobi.garlavel.arch.view.binder.BaseLiveDataViewBinder
import mobi.garlavel.gallery.summary.viewholders.MemeSummaryDescriptionViewHolder
import mobi.garlavel.rest.content.GarlaVel

class MemeSummaryDescriptionBinder @Inject constructor() : BaseLiveDataViewBinder<MemeSummaryDescriptionViewHolder, GarlaVel?>() {
    override fun bindData(viewHolder: MemeSummaryDescriptionViewHolder, data: GarlaVel?) {
        // Hidden when the description is null or empty, or when the item is neither video nor GIF.
        // A null flag counts as false, so a null flag alone never hides the block.
        if (data?.description.isNullOrEmpty() || (data?.isVideoContent?.not()?: false && data?.isGifContent?.not()?: false)) {
            viewHolder.descriptionContainer.visibility = View.GONE
            return
        }
        viewHolder.descriptionContainer.visibility = View.VISIBLE
        // isCreatedByMe decides the edit control's visibility, and null is treated as false.
        ViewUtils.setViewVisibility(viewHolder.editDescription, data?.isCreatedByMe ?: false)

        viewHolder.contentDescription.text = data?.description
    }
}

/*
 * Binds a content item's description and created-by-me marker into a view holder, hiding the
 * container when there is nothing to show.
 */
package ui.description

import android.view.View
import holders.DescriptionViewHolder
import co.`milavia`.bricks.extras.utils.ViewUtils
import delegates.AdapterDelegate
import mobi.garlavel.rest.content.GarlaVel

class DescriptionDelegate : AdapterDelegate<DescriptionViewHolder, GarlaVel>() {

    public override fun bind(viewHolder: DescriptionViewHolder, data: GarlaVel?) {
        // The description is only shown for non-text video or gif content
        if (data == null || data.isTextContent || data?.description.isNullOrEmpty() || data?.isVideoContent != true && data?.isGifContent != true) {
            viewHolder.descriptionContainer().visibility = View.GONE
            return
        }
        viewHolder.descriptionContainer().visibility = View.VISIBLE
        // data is non-null here because the guard above returns on null.
        ViewUtils.setCreatedByMe(viewHolder.createdByMeView(), data.isCreatedByMe)
        viewHolder.descriptionTextView().text = data.description
    }

}

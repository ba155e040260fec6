/*
 * View holder for a collective grid cell whose three overlay image views ButterKnife injects; the
 * binder sets their images and visibility on each bind.
 */
package mobi.garlavel.gallery.items.elements.collective

import android.view.View
import android.widget.ImageView

import butterknife.BindView

import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder

class ElementCollectiveItemViewHolder(view: View) : BaseControllerViewHolder(view) {

    /**
     * lateinit, so reading it before injection throws.
     */
    @BindView(R.id.content_type_icon)
    lateinit var contentTypeIcon: ImageView

    @BindView(R.id.repub_type_icon)
    lateinit var repubTypeIcon: ImageView

    @BindView(R.id.image_view_pin_content)
    lateinit var pinContent: ImageView
}

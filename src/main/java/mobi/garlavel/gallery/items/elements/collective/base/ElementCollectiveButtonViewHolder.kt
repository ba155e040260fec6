/*
 * View holder exposing one Button that ButterKnife injects from the elementCollectiveButton id;
 * reading it before injection throws, since the field is lateinit.
 */
package mobi.garlavel.gallery.items.elements.collective.base

import android.view.View
import android.widget.Button

import butterknife.BindView

import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder

class ElementCollectiveButtonViewHolder(view: View) : BaseControllerViewHolder(view) {

    @BindView(R.id.elementCollectiveButton)
    lateinit var elementCollectiveButton: Button
}

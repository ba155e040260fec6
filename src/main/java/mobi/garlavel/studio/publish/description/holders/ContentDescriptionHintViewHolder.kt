/*
 * View holder for the descriptionHint TextView. The lateinit field is set only when ButterKnife
 * binds, and reading it before then throws UninitializedPropertyAccessException.
 */
package mobi.garlavel.studio.publish.description.holders

import android.view.View
import android.widget.TextView
import butterknife.BindView
import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder

class ContentDescriptionHintViewHolder(itemView: View) : BaseControllerViewHolder(itemView) {

    @BindView(R.id.descriptionHint)
    lateinit var descriptionHint: TextView
}

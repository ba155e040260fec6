/*
 * Binds the current description text to the visibility of the hint.
 */
package mobi.garlavel.studio.publish.description.binders

import android.view.View
import javax.inject.Inject
import mobi.garlavel.arch.view.binder.BaseLiveDataViewBinder
import mobi.garlavel.studio.publish.description.holders.ContentDescriptionHintViewHolder

/**
 * The hint is shown while the description is empty.
 */
class ContentDescriptionHintBinder @Inject constructor() : BaseLiveDataViewBinder<ContentDescriptionHintViewHolder, String?>() {

    override fun bindData(viewHolder: ContentDescriptionHintViewHolder, data: String?) {
        // Both null and "" count as empty and show the hint. Any other text, even spaces, hides it
        // with GONE, so it takes no layout space.
        viewHolder.descriptionHint.visibility = if (data.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}

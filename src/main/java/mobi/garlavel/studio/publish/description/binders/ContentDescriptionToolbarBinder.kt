package mobi.garlavel.studio.publish.description.binders

import javax.inject.Inject
import mobi.garlavel.arch.view.binder.BaseLiveDataViewBinder
import mobi.garlavel.studio.publish.description.holders.ContentDescriptionToolbarViewHolder

/**
 * The toolbar action saves the description; it is enabled once there is a description to send.
 */
class ContentDescriptionToolbarBinder @Inject constructor() : BaseLiveDataViewBinder<ContentDescriptionToolbarViewHolder, String?>() {

    override fun bindData(viewHolder: ContentDescriptionToolbarViewHolder, data: String?) {
        viewHolder.actionView.isEnabled = data != null
    }
}

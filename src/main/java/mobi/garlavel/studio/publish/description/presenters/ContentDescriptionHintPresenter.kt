/*
 * Shows the description hint by pairing a view holder with a binder that observes the view model's
 * description LiveData. detach must follow attach, since it reads the lateinit holder, and it
 * undoes setup in reverse: it unbinds the data, detaches the binder, then unbinds the holder.
 */
package mobi.garlavel.studio.publish.description.presenters

import android.os.Bundle
import android.view.View
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.studio.publish.description.ContentDescriptionViewModel
import mobi.garlavel.studio.publish.description.binders.ContentDescriptionHintBinder
import mobi.garlavel.studio.publish.description.holders.ContentDescriptionHintViewHolder
import mobi.garlavel.util.viewholder.safeUnbind
import javax.inject.Inject

class ContentDescriptionHintPresenter
@Inject constructor(
    private val viewModel: ContentDescriptionViewModel,
    private val binder: ContentDescriptionHintBinder,
) : Presenter {

    private lateinit var viewHolder: ContentDescriptionHintViewHolder

    override fun attach(view: View, args: Bundle) {
        viewHolder = ContentDescriptionHintViewHolder(view)
        binder.attach(viewHolder)
        binder.bindLiveData(viewModel.descriptionData)
    }

    override fun detach() {
        binder.unbindData(viewHolder)
        binder.detach(viewHolder)
        viewHolder.safeUnbind()
    }

}

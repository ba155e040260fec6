/*
 * Binds one tag suggestion row. It shows the tag text and, on a tap, sends the tag through the
 * fragment's shared tag choice interactions to whatever listens for chosen tags.
 */
package mobi.garlavel.studio.v2.publish.adapter

import android.widget.TextView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.rest.content.Tag
import mobi.garlavel.studio.v2.publish.interactions.StudioPublishTagChoiceInteractions

/**
 * One suggested tag; a tap adds it to the tags field.
 */
class StudioPublishTagItemViewBinder @Inject constructor(
    private val tagChoiceInteractions: StudioPublishTagChoiceInteractions
) : ViewBinder<NewBaseControllerViewHolder, Tag> {

    override fun bindData(viewHolder: NewBaseControllerViewHolder, data: Tag) {
        val tvTag = viewHolder.view.findViewById<TextView>(R.id.tvTagSuggestion)
        // The !! throws at once if the row layout lacks this view.
        tvTag!!.text = data.tag
        // The listener captures this row's tag. It is replaced on rebind and cleared in
        // unbindData, so a recycled row never sends a stale tag.
        viewHolder.view.setOnClickListener { tagChoiceInteractions.tagChosen(data.tag) }
    }

    override fun unbindData(viewHolder: NewBaseControllerViewHolder) {
        viewHolder.view.setOnClickListener(null)
    }
}

/*
 * Holds the bound views of a meme summary's description row and forwards taps on the edit control
 * to a callback set by whoever binds the holder.
 */
package mobi.garlavel.gallery.summary.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.emoji.widget.EmojiTextView
import butterknife.BindView
import butterknife.OnClick
import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder

class MemeSummaryDescriptionViewHolder(itemView: View) : BaseControllerViewHolder(itemView) {

    @BindView(R.id.contentDescription)
    lateinit var contentDescription: EmojiTextView
    @BindView(R.id.descriptionContainer)
    lateinit var descriptionContainer: ViewGroup
    @BindView(R.id.editDescription)
    lateinit var editDescription: View

    /**
     * Stays null until the owner assigns it, so a tap before then does nothing.
     */
    var onClickAction: (() -> Unit)? = null

    @OnClick(R.id.editDescription)
    protected fun onEditDescriptionClicked() {
        onClickAction?.invoke()
    }

    override fun unbind() {
        // Cleared before the base unbind so a recycled holder no longer calls the previous owner's
        // action.
        onClickAction = null
        super.unbind()
    }
}

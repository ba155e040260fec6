/*
 * Shows a fixed list of entries in a RecyclerView, where each entry builds, binds and recycles its
 * own view holder. The view type equals the position, so onCreateViewHolder can look up the entry
 * that owns each holder and store it on the holder for onViewRecycled to use. onPositionSelected
 * tells the previous entry it is hidden and the new one it is visible.
 */
package mobi.garlavel.gallery.tutorials.highlight.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class TutorialAdapter(private val tutorialEntries: List<TutorialEntry>) : RecyclerView.Adapter<TutorialAdapter.TutorialViewHolder>() {
    interface TutorialEntry {
        fun getButtonText(): CharSequence

        fun createViewHolder(parent: ViewGroup): TutorialViewHolder

        fun bindViewHolder(viewHolder: TutorialViewHolder)

        fun onEntryVisible() {}

        fun onEntryInvisible() {}

        fun recycleViewHolder() {}
    }

    open class TutorialViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var tutorialEntry: TutorialEntry
    }

    fun getButton(position: Int): CharSequence = tutorialEntries[position].getButtonText()

    override fun getItemCount(): Int = tutorialEntries.size
    /**
     * A position of -1 means no entry, so that side gets no callback.
     */
    fun onPositionSelected(oldPosition: Int, newPosition: Int) {
        if (oldPosition != -1) {
            tutorialEntries[oldPosition].onEntryInvisible()
        }
        if (newPosition != -1) {
            tutorialEntries[newPosition].onEntryVisible()
        }
    }

    override fun onBindViewHolder(holder: TutorialViewHolder, position: Int) {
        tutorialEntries[position].bindViewHolder(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialViewHolder =
            tutorialEntries[viewType].let {
                // The holder records the entry that created it; tutorialEntry is lateinit, so
                // onViewRecycled depends on this assignment.
                it.createViewHolder(parent).apply { tutorialEntry = it }
            }

    override fun onViewRecycled(holder: TutorialViewHolder) {
        holder.tutorialEntry.recycleViewHolder()
        super.onViewRecycled(holder)
    }

    /**
     * Each position is its own view type, so a holder is never reused across positions. For
     * example, position 2 gives type 2, and entry 2 creates that holder.
     */
    override fun getItemViewType(position: Int): Int = position
}

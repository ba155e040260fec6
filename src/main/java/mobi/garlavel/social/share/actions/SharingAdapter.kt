/*
 * Shows a list of sharing entries in a RecyclerView and uses each entry's layout resource as its
 * view type, so the holder factory can build the matching row; taps go to the click callback given
 * at construction.
 */
package mobi.garlavel.social.share.actions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SharingAdapter(
    private val clickAction: (ContentAction) -> Unit
) : RecyclerView.Adapter<SharingItemViewHolder>() {

    private val items: ArrayList<SharingItem> = arrayListOf()

    override fun getItemCount(): Int = items.size

    /**
     * The layout id doubles as the view type; for example, a BUTTON item yields its button layout,
     * which onCreateViewHolder then receives.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type.layoutId
    }

    fun isItemIsTheButton(position: Int): Boolean {
        // getOrNull makes an out-of-range position return false instead of throwing.
        return items.getOrNull(position)?.type == SharingItemType.BUTTON
    }

    fun setItems(items: List<SharingItem>) {
        this.items.clear()
        this.items += items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SharingItemViewHolder, position: Int) {
        when (holder) {
            is SharingItemViewHolder.SharedActionItemViewHolder -> {
                // ActionSharingItem is the only subclass of the sealed SharingItem, so this cast
                // holds for every item.
                val item = items[position] as SharingItem.ActionSharingItem
                holder.bind(item.action, clickAction)
            }
            is SharingItemViewHolder.SharedButtonActionItemViewHolder -> {
                val item = items[position] as SharingItem.ActionSharingItem
                holder.bind(item.action, clickAction)
            }
            is SharingItemViewHolder.SharedLinearActionItemViewHolder -> {
                val item = items[position] as SharingItem.ActionSharingItem
                holder.bind(item.action, clickAction)
            }
            else -> throw IllegalArgumentException("not supported view holder ${holder::class.simpleName} at $position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SharingItemViewHolder {
        return SharingItemViewHolder.create(parent, viewType)
    }
}

/*
 * Feeds a fixed list of purchase rows into a RecyclerView; each row inflates item_billing_row and
 * its holder fills it from the item at that position.
 */
package mobi.garlavel.inapp.billing_screen

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R

class BillingAdapter(val items: List<BillingAdapterItem>, val context: Context) :
    RecyclerView.Adapter<BillingItemViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: BillingItemViewHolder, position: Int) {
        viewHolder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillingItemViewHolder {
        // Inflated with attachToRoot false so the RecyclerView adds the row itself; the cast
        // requires the layout root to be a ViewGroup.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_billing_row, parent, false) as ViewGroup
        return BillingItemViewHolder(view)
    }

}

/*
 * Shows preference rows in a RecyclerView and reports how many are checked. Replacing the list and
 * tapping a row both trigger a recount through one shared callback that is handed to each holder.
 */
package mobi.garlavel.prefer.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R

class AppPreferencesAdapter(private val onItemsChecked: (Int) -> Unit) : RecyclerView.Adapter<PreferHolder>() {

    /**
     * Scans the whole list on every call, so each tap reports the new total rather than a change.
     */
    private val onCheckedCountChanged = {
        onItemsChecked(preferences.filter {
            it.checked
        }.size)
    }

    var preferences: List<AppPreferencesData> = listOf()
        set(value) {
            field = value
            // Reports the count before redrawing: assigning three items with one checked reports 1
            // at once.
            onCheckedCountChanged()
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return preferences.size
    }

    override fun onBindViewHolder(holder: PreferHolder, position: Int) {
        holder.bind(preferences[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreferHolder {
        return PreferHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_app_preference, parent, false),
                onCheckedCountChanged
        )
    }

    override fun onViewRecycled(holder: PreferHolder) {
        holder.unbind()
    }
}

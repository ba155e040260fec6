/*
 * Shows a list of menu entries as RecyclerView rows inflated from menu_item and passes a tapped
 * entry to the menuItemSelected callback. onCreateViewHolder inflates each row. onBindViewHolder
 * fills it through bindIcon and bindTitle, then attaches a click listener for that row's current
 * item.
 */
package mobi.garlavel.view.menu

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import co.`milavia`.bricks.extras.utils.ViewUtils

import mobi.garlavel.R
import mobi.garlavel.util.ui.inflateView

class MenuRecyclerViewAdapter<T : MenuItem>(
        private val menu: List<T>,
        private val menuItemSelected: (T) -> Unit = {}
) : RecyclerView.Adapter<MenuRecyclerViewAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return menu.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val menuItem = menu[position]
        bindIcon(holder, menuItem)
        bindTitle(holder, menuItem)

        // The listener is replaced on every bind, so a click reports the item now shown in the
        // row, not one bound to it earlier.
        holder.itemView.setOnClickListener {
            onItemClick(menuItem, it)
        }
    }

    private fun bindIcon(holder: ViewHolder, menuItem: MenuItem) {
        val icon = menuItem.icon
        // Null and View.NO_ID both mean no icon. The else branch then hides the image and clears
        // it, so a reused row does not keep an earlier item's drawable.
        if (icon != null && icon != View.NO_ID) {
            ViewUtils.setViewVisibility(holder.itemView.findViewById<ImageView>(R.id.ivIcon), true)
            holder.itemView.findViewById<ImageView>(R.id.ivIcon)!!.setImageDrawable(AppCompatResources.getDrawable(holder.context, icon))
        } else {
            ViewUtils.setViewVisibility(holder.itemView.findViewById<ImageView>(R.id.ivIcon), false)
            holder.itemView.findViewById<ImageView>(R.id.ivIcon)!!.setImageDrawable(null)
        }
    }

    private fun bindTitle(holder: ViewHolder, menuItem: MenuItem) {
        val title = menuItem.title
        // Clearing the text in the else branch keeps a reused row from showing a stale title.
        if (title != null && title != View.NO_ID) {
            holder.itemView.findViewById<TextView>(R.id.tvTitle)!!.text = holder.context.getString(title)
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvTitle)!!.text = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateView(R.layout.menu_item))
    }

    private fun onItemClick(menuItem: T, view: View) = menuItemSelected(menuItem)


    class ViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        val context: Context
            get() = itemView.context
    }
}

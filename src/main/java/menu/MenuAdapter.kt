/*
 * Shows a fixed list of menu items in a RecyclerView and reports taps through the menuItemSelected
 * callback. onCreateViewHolder inflates one menu_item row, whose holder looks up the title and
 * icon views once. onBindViewHolder then fills those views from the item at that position. Each
 * bind sets both views and the click listener again, so a recycled row does not keep an earlier
 * item's icon, text or handler.
 */
package menu

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gnext.x.R
import drawables.DrawableLoader
import ui.view.inflate
import co.`milavia`.bricks.extras.utils.ViewUtils

/**
 * The menu list is only read here, by index in onBindViewHolder and by size in getItemCount.
 */
class MenuAdapter<T : MenuItem2>(
    private val menu: List<T>,
    private val menuItemSelected: (T) -> Unit
) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    class MenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val context: Context
            get() = itemView.context
        /**
         * The !! throws when the holder is created if the inflated layout has no tvTitle or
         * ivIcon.
         */
        val titleView: TextView = view.findViewById(R.id.tvTitle)!!
        val iconView: ImageView = view.findViewById(R.id.ivIcon)!!

    }

    private fun bindIcon(holder: MenuViewHolder, item: MenuItem2) {
        val icon = item.icon
        // A value of -1 is treated like null, so icon = -1 hides the view and clears its drawable.
        if (icon != null && icon != -1) {
            holder.iconView.also {
                ViewUtils.setVisible(it, true)
                it.setImageDrawable(DrawableLoader.getDrawable(holder.context, icon))
            }
        } else {
            holder.iconView.also {
                ViewUtils.setVisible(it, false)
                it.setImageDrawable(null)
            }
        }
    }

    private fun bindTitle(holder: MenuViewHolder, item: MenuItem2) {
        val title = item.title
        // The -1 check matches bindIcon, and either case clears the text.
        if (title != null && title != -1) {
            holder.titleView.text = holder.context.getString(title)
        } else {
            holder.titleView.text = null
        }
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val item = menu[position]

        bindIcon(holder, item)
        bindTitle(holder, item)

        holder.itemView.setOnClickListener {
            menuItemSelected.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val inflater = parent.inflate(R.layout.menu_item)
        return MenuViewHolder(inflater)
    }

    override fun getItemCount(): Int {
        return menu.size
    }
}

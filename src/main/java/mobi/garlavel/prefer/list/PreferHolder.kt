/*
 * Binds one preference row: it sets the label, loads the icon with Glide and flips the data item's
 * checked flag on tap. The checked state shows as an activated root and a different text colour.
 * Unbind clears the listener and cancels the image load before the view is reused.
 */
package mobi.garlavel.prefer.list

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import mobi.garlavel.R

class PreferHolder(item: View, private val onItemCheckChanged: () -> Unit) : RecyclerView.ViewHolder(item) {

    private val root = item
    private val icon = item.findViewById<ImageView>(R.id.ivAppPreferenceItemIcon)!!
    private val text = item.findViewById<TextView>(R.id.ivAppPreferenceItemText)!!
    /**
     * Kept so unbind can cancel this row's pending or shown image; null while unbound.
     */
    private var imageTarget: ViewTarget<ImageView, Drawable>? = null

    fun bind(appPreferencesData: AppPreferencesData) {
        updateCheckedState(appPreferencesData.checked)
        root.setOnClickListener { onItemClick(appPreferencesData, this, it) }
        text.text = appPreferencesData.preference.name
        imageTarget = Glide.with(root).asDrawable().load(appPreferencesData.preference.icon).into(icon)
    }

    fun unbind() {
        root.setOnClickListener(null)
        Glide.with(root).clear(imageTarget)
        imageTarget = null
    }

    private fun onItemClick(appPreferencesData: AppPreferencesData, holder: PreferHolder, view: View) {
        // Mutates the same object held in the adapter's list, so the adapter's recount sees the
        // change without reassigning preferences.
        appPreferencesData.checked = !appPreferencesData.checked
        holder.updateCheckedState(appPreferencesData.checked)
        holder.onItemCheckChanged()
    }

    private fun updateCheckedState(checked: Boolean) {
        root.isActivated = checked
        text.setTextColor(
                ContextCompat.getColor(text.context,
                        if (checked) R.color.color_button_primary_background else R.color.color_text_primary)
        )
    }
}

/*
 * Binds each category row to a checkable text view that shows the category name, its enabled state
 * and a checkbox drawable. A click does not toggle the view itself. It blocks further clicks and
 * reports the opposite of the current checked state to the interactions object. The row only shows
 * its new state once the adapter binds fresh data. Both drawables are loaded once, when the binder
 * is built, and every row reuses them.
 */
package mobi.garlavel.studio.publish.categories

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.arch.view.holder.ViewHolder
import mobi.garlavel.studio.publish.categories.PublishMemeCategoriesAdapter.Item
import mobi.garlavel.view.EmojiCheckedTextView

class PublishMemeCategoriesItemViewBinder @Inject constructor(
    context: Context,
    private val interactions: PublishMemeCategoriesInteractions
) : ViewBinder<ViewHolder, Item> {
    private val checkedDrawable: Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.ic_checkbox_blue)
    private val uncheckedDrawable: Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.ic_checkbox_unchecked)

    override fun unbindData(viewHolder: ViewHolder) {
        // The listener is cleared so a recycled view cannot report the category of the row it
        // showed before; the !! throws if the layout lacks this view.
        viewHolder.containerView?.findViewById<EmojiCheckedTextView>(R.id.ectvPublishMemeCategory)!!.setOnClickListener(null)
        super.unbindData(viewHolder)
    }

    override fun bindData(viewHolder: ViewHolder, data: Item) {
        val ectvView = viewHolder.containerView?.findViewById<EmojiCheckedTextView>(R.id.ectvPublishMemeCategory)!!

        ectvView.run {
            isEnabled = data.isEnabled
            applyCheckedState(data.isSelected)
            // Clicking is turned back on at every bind, because a click turns it off until fresh
            // data arrives.
            isClickable = true
            text = data.category.name
            // The listener captures this bind's data, so the category it reports is the one bound
            // here.
            setOnClickListener { view -> onCategoryClicked(this, data, view) }
        }
    }

    private fun EmojiCheckedTextView.onCategoryClicked(
        view: EmojiCheckedTextView,
        data: Item,
        clickedView: View
    ) {
        // Turning off clicking blocks repeated taps while the change is in flight.
        view.isClickable = false
        // The view's checked state is left as it is here, so the next tap, once clicking is back
        // on, still sends the opposite of what is shown.
        interactions.onCategorySelectedChanged(data.category, !view.isChecked)
    }

    private fun EmojiCheckedTextView.applyCheckedState(checked: Boolean) {
        // The drawable goes in the start (left) slot and may be null if the resource failed to
        // load.
        setCompoundDrawablesWithIntrinsicBounds(
            if (checked) checkedDrawable else uncheckedDrawable,
            null, null, null
        )
        isChecked = checked
    }
}

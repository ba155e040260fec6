/*
 * Shows a category's name and formatted item count in a list row, and passes that category to the
 * click callback when the row is tapped. Text views are obtained through lazyValue holders and
 * read via the public getters. Bind sets a fresh click listener each time, and unbind removes it
 * so a recycled row does not report its old category.
 */
package categories

import android.view.View
import android.widget.TextView

import categorylist.CategoryItem

import com.gnext.x.R

import formatting.formatCount

import mobi.garlavel.rest.content.Category

import utils.lazyValue

import viewholders.BaseViewHolder

class CategoryViewHolder(view: View, onClickListener: (Category) -> Unit) :
    BaseViewHolder<CategoryItem>(view) {
    private val onCategoryClick = onClickListener
    private val nameView = lazyValue { findNameView() }
    private val countView = lazyValue { findCountView() }

    override fun bind(item: CategoryItem) {
        val category = item.category
        // The listener captures this bind's category, so rebinding the row to another item
        // replaces which category a tap reports.
        itemView.setOnClickListener { onCategoryClicked(category) }
        getNameView().setText(category.name)
        getCountView().setText(category.itemsCount.formatCount())
    }

    override fun unbind() {
        // Clearing the listener leaves the text as is; the next bind overwrites it.
        itemView.setOnClickListener(null)
    }

    private fun findCountView() = itemView.findViewById<TextView>(R.id.tvCategoryCount)

    private fun findNameView() = itemView.findViewById<TextView>(R.id.etvCategoryName)

    fun getCountView(): TextView = countView.value

    fun getNameView(): TextView = nameView.value

    private fun onCategoryClicked(category: Category) {
        onCategoryClick.invoke(category)
    }
}

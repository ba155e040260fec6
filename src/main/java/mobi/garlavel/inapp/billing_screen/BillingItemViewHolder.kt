/*
 * Fills one purchase row with a title chosen by sku, a status line that reads active in blue or
 * processing in white_75, and an optional text line. Every bind sets each view in both branches,
 * because RecyclerView reuses row views and any value left unset would carry over from an earlier
 * row.
 */
package mobi.garlavel.inapp.billing_screen

import android.view.View
import android.widget.TextView
import co.`milavia`.bricks.Assert
import mobi.garlavel.R
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder

class BillingItemViewHolder(private val view: View) : RecyclerViewBaseHolder<BillingAdapterItem>(view) {

    override fun bind(inAppPurchase: BillingAdapterItem, position: Int) {
        bindTitle(inAppPurchase)
        bindStatus(inAppPurchase)
        bindText(inAppPurchase)
    }

    private fun bindStatus(inAppPurchase: BillingAdapterItem) {
        // Active rows come from backend purchases or validated local ones; all others show as
        // processing.
        if (inAppPurchase.isActive) {
            itemView.findViewById<TextView>(R.id.purchaseStatus)!!.text =
                view.context.getString(R.string.my_purchases_cell_active)
            itemView.findViewById<TextView>(R.id.purchaseStatus)!!.setTextColor(view.context.resources.getColor(
                R.color.blue))
        } else {
            itemView.findViewById<TextView>(R.id.purchaseStatus)!!.text =
                view.context.getString(R.string.my_purchases_cell_processing)
            itemView.findViewById<TextView>(R.id.purchaseStatus)!!.setTextColor(view.context.resources.getColor(
                R.color.white_75))
        }
    }

    private fun bindText(inAppPurchase: BillingAdapterItem) {
        val typeText = inAppPurchase.text
        // Rows with no text, such as those not built from a backend purchase, hide the line
        // entirely.
        if (typeText.isEmpty()) {
            itemView.findViewById<TextView>(R.id.purchaseText)!!.visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.purchaseText)!!.visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.purchaseText)!!.text = inAppPurchase.text
        }
    }

    private fun bindTitle(inAppPurchase: BillingAdapterItem) {
        // The nick_color sku and both color nick subscriptions share the username color title.
        itemView.findViewById<TextView>(R.id.purchaseTitle)!!.text = when (inAppPurchase.sku) {
            "content_boost" -> view.context.getString(
                R.string.my_purchases_type_boost_content
            )
            "nick_color" -> {
                view.context.getString(
                    R.string.profile_username_color_title
                )
            }
            "promote_account" -> view.context.getString(
                R.string.promote_account_list_item_title
            )
            "color_nick_subscription_month", "color_nick_subscription_week" -> {
                view.context.getString(
                    R.string.profile_username_color_title
                )
            }
            else -> {
                // Any other sku is passed to Assert.fail and the title is left empty.
                Assert.fail("Wrong sku")
                ""
            }
        }

    }

}

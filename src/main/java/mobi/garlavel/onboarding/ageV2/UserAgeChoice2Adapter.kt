/*
 * Shows a fixed list of age ranges as buttons in a RecyclerView, one item per AgeRange entry, and
 * reports a tap through onAgeRangeSelected with the range's lower bound rather than its label. The
 * enum order sets both the item count and which range each position binds, so reordering entries
 * reorders the buttons.
 */
package mobi.garlavel.onboarding.ageV2

import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import mobi.garlavel.R
import mobi.garlavel.util.ui.inflateView

class UserAgeChoice2Adapter : RecyclerView.Adapter<UserAgeChoice2Adapter.VH>() {

    /**
     * Set by the owner before taps arrive; while it is null, clicks do nothing, and clearing it
     * drops the reference to the owner's lambda.
     */
    var onAgeRangeSelected: ((age: Int) -> Unit)? = null

    override fun getItemCount(): Int = AgeRange.values().size

    /**
     * With the seven ranges below, this is true only for position 6.
     */
    fun isLastPosition(position: Int): Boolean = position == itemCount - 1

    override fun onBindViewHolder(holder: VH, position: Int) {
        val ageRange = AgeRange.values()[position]
        holder.bind(ageRange.label, ageRange.lowBorder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(parent.inflateView(R.layout.item_age_selector))
    }

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(ageRange: String, lowBorder: Int) {
            with(itemView) {
                val bAgeSelectorButton = findViewById<View>(R.id.bAgeSelectorButton)
                (bAgeSelectorButton as Button).text = ageRange
                // use lowBorder as age for sending
                bAgeSelectorButton.setOnClickListener {
                    this@UserAgeChoice2Adapter.onAgeRangeSelected?.invoke(lowBorder)
                }
            }
        }
    }

    private enum class AgeRange(
        val label: String,
        val lowBorder: Int
    ) {
        EIGHTEEN_TWENTY_ONE("18-21", 18),
        TWENTY_TWO_TWENTY_SEVEN("22-27", 22),
        TWENTY_EIGHT_THIRTY_FIVE("28-35", 28),
        THIRTY_SIX_FORTY_FIVE("36-45", 36),
        FORTY_SIX_FIFTY_FIVE("46-55", 46),
        FIFTY_SIX_SIXTY_FIVE("56-65", 56),
        SIXTY_SIX_PLUS("66+", 66);
    }
}

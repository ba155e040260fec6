/*
 * Lists every BanReason as the form's first step. A tap adds the reason's name under ARG_REASON to
 * the incoming arguments and opens BanDurationTypesFragment with them.
 */
package mobi.garlavel.bans.moderator

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R
import mobi.garlavel.bans.BanReason

/**
 * First step of the ban form: the reason.
 */
class BanReasonFragment : BanFragment(), BanReasonsAdapter.OnItemClickListener {

    override val titleResId: Int
        get() = R.string.ban_moderator_title

    override val captionResId: Int
        get() = R.string.ban_moderator_reason_caption

    override fun createAdapter(): RecyclerView.Adapter<*> =
        BanReasonsAdapter(arrayListOf(*BanReason.values()), context, this)

    override fun onItemClick(item: BanReason) {
        // BanUserFragment reads this name back with BanReason.valueOf.
        openNextStep(BanDurationTypesFragment(), Bundle().apply { putString(ARG_REASON, item.name) })
    }
}

/*
 * Lists every BanDurationType as the form's second step. A tap records the chosen name in the
 * arguments and hands them, with the user, content and reason gathered so far, to BanUserFragment.
 */
package mobi.garlavel.bans.moderator

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R

/**
 * Second step of the ban form: how long the ban lasts.
 */
class BanDurationTypesFragment : BanFragment(), BanDurationAdapter.OnItemClickListener {

    override val titleResId: Int
        get() = R.string.ban_moderator_title

    override val captionResId: Int
        get() = R.string.ban_moderator_duration_caption

    /**
     * The adapter gets the values in enum declaration order, and its clicks come back to
     * onItemClick here.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> =
        BanDurationAdapter(arrayListOf(*BanDurationType.values()), context, this)

    override fun onItemClick(item: BanDurationType) {
        // Only the name is stored; BanUserFragment turns it back into the enum with
        // BanDurationType.valueOf.
        openNextStep(BanUserFragment(), Bundle().apply { putString(ARG_DURATION, item.name) })
    }
}

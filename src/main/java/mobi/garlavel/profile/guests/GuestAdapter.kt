/*
 * Supplies guest rows to a feed list. Each holder it creates is a GuestHolder that shares the
 * fragment, the resource storage and the achievements criterion, and the adapter acts as the
 * holder's click listener.
 */
package mobi.garlavel.profile.guests

import android.view.View

import androidx.fragment.app.Fragment

import co.`milavia`.bricks.views.recycler.RecyclerOnItemClickListener

import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion
import mobi.garlavel.gallery.common.AbstractFeedAdapter
import mobi.garlavel.gallery.common.AdapterItem
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder
import mobi.garlavel.rest.content.Guest
import mobi.garlavel.rest.content.GuestFeed

internal class GuestAdapter(
        fragment: Fragment,
        layout: Int,
        recyclerOnItemClickListener: RecyclerOnItemClickListener,
        private val resourceStorage: ResourceStorage,
        private val achievementsSystemCriterion: AchievementsSystemCriterion
) : AbstractFeedAdapter<Guest?, GuestFeed?>(fragment, layout, recyclerOnItemClickListener) {

    override fun createViewHolder(view: View?, viewType: Int): RecyclerViewBaseHolder<AdapterItem> {
        return GuestHolder(fragment, view, this, resourceStorage, achievementsSystemCriterion)
    }

    override fun onItemViewRecycled(holder: RecyclerViewBaseHolder<AdapterItem>?) {
        // A null holder is ignored. Otherwise unbind clears the avatar request, so a late image
        // cannot land in a reused row.
        holder?.unbind()
    }
}

/*
 * Holds the invites screen view and hands the presenter's adapter to its RecyclerView; unbind does
 * nothing.
 */
package mobi.garlavel.messenger2.ui.invites

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder

class ChatInvitesViewHolder(view: View) : NewBaseControllerViewHolder(view) {

    fun setAdapter(adapter: ChatInvitesAdapter) {
        // Either !! throws if the container is null or rvInvites is missing.
        containerView!!.findViewById<RecyclerView>(R.id.rvInvites)!!.adapter = adapter
    }

    override fun unbind() = Unit
}

/*
 * Binds the chat sources adapter to the user list, then clears it on unbind; both calls throw if
 * the container or list view is missing.
 */
package mobi.garlavel.messenger2.ui.createchat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder

class CreateChatViewHolder(view: View) : NewBaseControllerViewHolder(view) {

    fun setAdapter(adapter: ChatSourcesAdapter) {
        containerView?.findViewById<RecyclerView>(R.id.rvCreateChatUsers)!!.adapter = adapter
    }

    override fun unbind() {
        containerView?.findViewById<RecyclerView>(R.id.rvCreateChatUsers)!!.adapter = null
    }
}

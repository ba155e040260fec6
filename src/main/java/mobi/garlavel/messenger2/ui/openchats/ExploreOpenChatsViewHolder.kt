/*
 * Wraps the explore-open-chats layout for the presenter. It lays the list out as a
 * sideways-scrolling grid, exposes click streams for its two text actions, and toggles the loading
 * and empty views.
 */
package mobi.garlavel.messenger2.ui.openchats

import android.view.View
import android.widget.LinearLayout
import androidx.emoji.widget.EmojiTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.util.GarlaVelUtils

class ExploreOpenChatsViewHolder(view: View) : NewBaseControllerViewHolder(view) {

    init {
        // With HORIZONTAL orientation, the span count of 2 gives two rows that scroll sideways.
        containerView!!.findViewById<RecyclerView>(R.id.list)!!.layoutManager = GridLayoutManager(view.context, 2, GridLayoutManager.HORIZONTAL, false)
    }

    /**
     * Views are looked up on every call, and each !! throws if the id is missing from the layout.
     */
    fun seeAllClicks(): Observable<Unit> = containerView!!.findViewById<View>(R.id.tvSeeAll)!!.clicks()
    fun createOpenChatClicks(): Observable<Unit> = containerView!!.findViewById<View>(R.id.tvCreateOpenChat)!!.clicks()

    fun setAdapter(adapter: OpenChatsAdapter) {
        containerView!!.findViewById<RecyclerView>(R.id.list)!!.adapter = adapter
    }

    fun showLoading(show: Boolean) {
        ViewUtils.setViewsVisibility(show, containerView?.findViewById<View>(R.id.progress)!!)
    }

    fun hideEmptyView() {
        containerView!!.findViewById<LinearLayout>(R.id.empty_list_root)!!.visibility = View.GONE
    }

    fun showEmptyView() {
        containerView!!.findViewById<LinearLayout>(R.id.empty_list_root)!!.visibility = View.VISIBLE
        // A new random emoji is picked each time the empty view is shown.
        containerView!!.findViewById<EmojiTextView>(R.id.tvEmptyListEmoji)!!.text = GarlaVelUtils.getRandomEmoji()
    }
}

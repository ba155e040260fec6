/*
 * Holds the cluster panel's views and switches them between loading, list, empty and retry states.
 * The init block sets up the list layout, the sliding panel's scrollable child and the retry
 * clicks. It also registers an EmojiCompat callback that writes the empty-state text, and unbind
 * removes that callback.
 */
package mobi.garlavel.map.panel.user_cluster

import android.view.View
import android.widget.TextView
import androidx.emoji.text.EmojiCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import io.reactivex.Observable
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.view.sliding.ScrollableChildViewHelper

class UserClusterViewHolder(view: View) : NewBaseControllerViewHolder(view) {

    private val initCallback: EmojiCompat.InitCallback
    val retryClicks: Observable<Unit>

    init {
        initCallback = object : EmojiCompat.InitCallback() {
            override fun onInitialized() {
                super.onInitialized()
                val text = EmojiCompat.get()
                    .process("\uD83D\uDE12 \n\n" + view.context.getString(R.string.map_users_unavailable))
                // tvEmpty gets its message only through this callback, after EmojiCompat reports
                // that it is initialized.
                containerView?.findViewById<TextView>(R.id.tvEmpty)!!.text = text
            }
        }
        EmojiCompat.get().registerInitCallback(initCallback)
        // Each lookup ends in !!, so a missing id throws during construction.
        containerView?.findViewById<RecyclerView>(R.id.rvUsersCluster)!!.layoutManager = LinearLayoutManager(context)
        containerView?.findViewById<SlidingUpPanelLayout>(R.id.slidingLayout)!!
            .setScrollableView(containerView?.findViewById(R.id.contentLayout))
        containerView?.findViewById<SlidingUpPanelLayout>(R.id.slidingLayout)!!
            .setScrollableViewHelper(ScrollableChildViewHelper())
        val tryAgain = containerView?.findViewById<View>(R.id.ivTryAgain)
        retryClicks = tryAgain!!.clicks()
    }

    fun bindEmpty() {
        ViewUtils.setViewsVisibility(View.GONE, containerView?.findViewById(R.id.rvUsersCluster),
            containerView?.findViewById(R.id.ivTryAgain), containerView?.findViewById(R.id.pbLoading))
        containerView?.findViewById<TextView>(R.id.tvEmpty)!!.visibility = View.VISIBLE
        // This overrides the earlier GONE, so the retry icon ends INVISIBLE and keeps its layout
        // space.
        ViewUtils.setViewsVisibility(View.INVISIBLE, containerView?.findViewById(R.id.ivTryAgain))
    }

    fun bindRetry() {
        ViewUtils.setViewsVisibility(View.INVISIBLE, containerView?.findViewById(R.id.rvUsersCluster))
        ViewUtils.setViewVisibility(containerView?.findViewById(R.id.pbLoading), false)
        ViewUtils.setViewVisibility(containerView?.findViewById(R.id.tvEmpty), false)
        ViewUtils.setViewVisibility(containerView?.findViewById(R.id.ivTryAgain), true)
    }

    fun setAdapter(adapter: UserClusterAdapter) {
        containerView?.findViewById<RecyclerView>(R.id.rvUsersCluster)!!.adapter = adapter
    }

    /**
     * With show true, the list and retry icon become INVISIBLE and the spinner shows. With show
     * false, the list is VISIBLE and the retry icon is GONE. tvEmpty is hidden either way.
     */
    fun showLoading(show: Boolean) {
        ViewUtils.setViewsVisibility(if (show) View.INVISIBLE else View.VISIBLE, containerView?.findViewById(R.id.rvUsersCluster))
        ViewUtils.setViewsVisibility(if (show) View.INVISIBLE else View.GONE, containerView?.findViewById(R.id.ivTryAgain))
        ViewUtils.setViewsVisibility(false, containerView?.findViewById(R.id.tvEmpty))
        ViewUtils.setViewsVisibility(show, containerView?.findViewById(R.id.pbLoading))
    }

    override fun unbind() {
        // Stops EmojiCompat from writing into this holder's views after detach.
        EmojiCompat.get().unregisterInitCallback(initCallback)
    }

}

/*
 * Shows a grid of top creators to subscribe to inside SubscriptionsFragment, reporting empty loads
 * as a forced empty report and failures as a feed network error. At attach, it picks the header
 * title from the follow-rename criterion. showTopForSubscribe shows progress, loads users on the
 * IO scheduler and handles them on the main thread. A non-empty list is tracked, shown, and paired
 * with list state restored under LIST_STATE_TAG, which detachInternal saves or clears. The
 * ViewHolder owns the adapter and the switch between the progress and content views.
 */
package mobi.garlavel.profile.wizard.subscribe.topForSubscribe

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.BaseViewPresenter
import mobi.garlavel.arch.view.state.fragment.FragmentViewStateHolder
import mobi.garlavel.common.RenameSubscribeToFollowCriterion
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.items.elements.users.top.creators.TopCreatorsAdapter
import mobi.garlavel.gallery.subscriptions.SubscriptionsFragment
import mobi.garlavel.rest.content.User
import mobi.garlavel.view.GridMarginDecorator

@GalleryScope
class RealTopForSubscribePresenter(
    private val adapterFactory: TopForSubscribeAdapterFactory,
    private val subscriptionsFragment: SubscriptionsFragment,
    private val topForSubscribeUsersProvider: TopForSubscribeUsersProvider,
    private val stateHolder: FragmentViewStateHolder,
    private val innerEventsTracker: InnerEventsTracker,
    private val renameSubscribeToFollowCriterion: RenameSubscribeToFollowCriterion
) : BaseViewPresenter<RealTopForSubscribePresenter.ViewHolder>(),
    TopForSubscribePresenter {

    private fun onUsersLoaded() = Consumer<List<User>> { users ->
        if (users.isEmpty()) {
            // An empty result forces the fragment's empty report. No view event is tracked, and
            // the holder keeps showing progress.
            subscriptionsFragment.forceShowEmptyReport()
        } else {
            innerEventsTracker.trackTopForSubscribeViewed()
            // The app bar expands only when no saved list state exists. A list restored to a
            // scrolled position opens with the bar collapsed.
            getViewHolder().showUsers(users, !stateHolder.isStateAvailable(LIST_STATE_TAG))
            // This runs after showUsers has set the adapter contents, so the restored position
            // applies to the loaded users. It throws if the RecyclerView cannot be found.
            stateHolder.restoreState(LIST_STATE_TAG, getViewHolder().containerView?.findViewById<View>(R.id.rvHeaderedList)!!)
        }
    }

    /**
     * Any error from the provider goes to the fragment's feed network-error handling, and the
     * progress view stays up.
     */
    private fun onUsersError() = Consumer<Throwable> {
        subscriptionsFragment.onFeedNetError()
    }

    override fun createViewHolder(view: View) = ViewHolder(view, adapterFactory)

    override fun ViewHolder.attachInternal(args: Bundle) {
        // The title is chosen again on every attach, so it follows the criterion's current value.
        // When the criterion is enabled the follow wording is used, otherwise the subscribe
        // wording.
        val title = if (renameSubscribeToFollowCriterion.isRenameSubscribeToFollowEnabled()) {
            R.string.top_creators_follow_title
        } else {
            R.string.top_creators_subscribe_title
        }
        // The `!!` throws if the layout has no tvHeaderedListTitle.
        containerView?.findViewById<TextView>(R.id.tvHeaderedListTitle)!!.setText(title)
    }

    override fun ViewHolder.detachInternal() {
        // The cast throws if the RecyclerView or its GridLayoutManager is absent.
        val layoutManager = containerView?.findViewById<RecyclerView>(R.id.rvHeaderedList)?.layoutManager as GridLayoutManager
        val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        // At the top, meaning item 0 is fully visible, or with no items, the state is dropped and
        // the next load shows the bar expanded. With item 4 first fully visible, the state is
        // saved and restored on the next load.
        if (containerView?.findViewById<RecyclerView>(R.id.rvHeaderedList)?.adapter?.itemCount == 0 || firstCompletelyVisibleItemPosition == 0) {
            stateHolder.clearState(LIST_STATE_TAG)
        } else {
            stateHolder.saveState(LIST_STATE_TAG, containerView?.findViewById<View>(R.id.rvHeaderedList)!!)
        }
    }

    override fun showTopForSubscribe() {
        // Progress is shown before subscribing, and the content stays hidden until users arrive.
        getViewHolder().showLoading()
        topForSubscribeUsersProvider.getUsers()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onUsersLoaded(), onUsersError())
            .also { addDisposable(it) }
    }

    class ViewHolder(
        view: View,
        adapterFactory: TopForSubscribeAdapterFactory
    ) : NewBaseControllerViewHolder(view) {

        /**
         * The adapter is built once from the factory. Each showUsers call replaces its users.
         */
        private val creatorsAdapter: TopCreatorsAdapter = adapterFactory.create()

        init {
            (containerView!!.findViewById<View>(R.id.rvHeaderedList) as RecyclerView).apply {
                // The decorator spaces grid cells by 16dp. The 8dp padding is applied only
                // horizontally.
                addItemDecoration(GridMarginDecorator(context, R.dimen.dp_16, R.dimen.dp_16))
                val paddingBorder = resources.getDimensionPixelSize(R.dimen.dp_8)
                setPadding(paddingBorder, 0, paddingBorder, 0)
                adapter = creatorsAdapter
            }
        }

        fun showLoading() {
            ViewUtils.setViewVisibility(containerView?.findViewById(R.id.progressView), true)
            ViewUtils.setViewVisibility(containerView?.findViewById(R.id.clHeaderedCoordinator), false)
        }

        fun showUsers(users: List<User>, isAppBarExpanded: Boolean) {
            ViewUtils.setViewVisibility(containerView?.findViewById(R.id.progressView), false)
            ViewUtils.setViewVisibility(containerView?.findViewById(R.id.clHeaderedCoordinator), true)
            creatorsAdapter.setUsers(users)
            // The `!!` throws if ablTopForSubscribe is missing from the layout.
            containerView?.findViewById<AppBarLayout>(R.id.ablTopForSubscribe)!!.setExpanded(isAppBarExpanded)
        }

        /**
         * Both progress and content are hidden before the base class unbinds the view.
         */
        override fun unbind() {
            ViewUtils.setViewsVisibility(
                false,
                containerView?.findViewById(R.id.progressView),
                containerView?.findViewById(R.id.clHeaderedCoordinator)
            )
            super.unbind()
        }
    }

    companion object {
        /**
         * This key holds the saved list state. It has the same value as
         * NewRealTopForSubscribePresenter's key, so both share one entry in a state holder.
         */
        private const val LIST_STATE_TAG = "mobi.garlavel.profile.wizard.subscribe.topForSubscribe"
    }
}

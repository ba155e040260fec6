/*
 * Drives the list of suggested users on the subscribe page. attach binds a ViewHolder, installs
 * the adapter and the ReportHelper retry, then observes viewModel.userFeed and requests 15 users
 * only when the feed has no value yet. UsersObserver maps each Resource state to the visibility of
 * the progress view, the list and the error report. detach removes the observer and unbinds both
 * helpers. Because viewHolder is lateinit, attach must run before detach or before any feed update
 * arrives.
 */
package mobi.garlavel.profile.wizard.subscribe

import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer

import butterknife.BindView

import co.`milavia`.bricks.note.controller.NoteController

import com.google.android.material.appbar.AppBarLayout

import javax.inject.Inject
import javax.inject.Provider

import mobi.garlavel.R
import mobi.garlavel.arch.ViewController
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder
import mobi.garlavel.helpers.ReportHelper
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.profile.wizard.common.NotificationCriterion
import mobi.garlavel.profile.wizard.subscribe.viewmodel.SubscribeViewModel
import mobi.garlavel.rest.content.SubscriptionsUserFeed
import mobi.garlavel.rv.SwipableRecyclerView

class SubscribeViewController @Inject constructor(
    private val reportHelper: ReportHelper,
    private val viewModel: SubscribeViewModel,
    private val notificationCriterion: NotificationCriterion,
    userListItemViewControllerProvider: Provider<UserListItemViewController>
) : ViewController {

    private lateinit var viewHolder: ViewHolder
    /**
     * The adapter lives as long as this controller, so reattaching to a new view reuses it along
     * with its items.
     */
    private val userListAdapter = UserListSubscribeAdapter(userListItemViewControllerProvider, {})
    private val usersObserver = UsersObserver()

    /**
     * Requests a page of 15 users; the ReportHelper retry button calls this.
     */
    private fun loadUsers() {
        viewModel.load(15)
    }

    override fun attach(view: View) {
        viewHolder = ViewHolder(view)
        viewHolder.subscribeUserList.adapter = userListAdapter
        reportHelper.bind(view)
        reportHelper.retryListener = ReportHelper.RetryListener { loadUsers() }
        // observeForever is not tied to a lifecycle, so the matching removeObserver in detach is
        // what stops updates from reaching views that have already been unbound.
        viewModel.userFeed.observeForever(usersObserver)

        // When the view is recreated and the feed already holds a value, that value is delivered
        // to the new observer instead of being fetched again.
        if (viewModel.userFeed.value == null) {
            viewModel.load(15)
        }
    }

    /**
     * The observer is removed before unbinding so that no callback touches views after they are
     * released.
     */
    override fun detach() {
        viewModel.userFeed.removeObserver(usersObserver)
        reportHelper.unbind()
        viewHolder.unbind()
    }

    companion object

    /**
     * init reads appBarLayout, so the fields must already be bound when the base constructor
     * finishes. Otherwise the lateinit access throws.
     */
    protected class ViewHolder(view: View) : BaseControllerViewHolder(view) {
        @BindView(R.id.appBarLayout)
        lateinit var appBarLayout: AppBarLayout

        @BindView(R.id.subscribeUserList)
        lateinit var subscribeUserList: SwipableRecyclerView

        @BindView(com.gnext.x.R.id.progressView)
        lateinit var progressView: View

        init {
            // The cast and the !! require the app bar to sit in a CoordinatorLayout with an
            // AppBarLayout.Behavior set. Otherwise this throws.
            val params = (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams)
            val appBarLayoutBehavior = params.behavior as AppBarLayout.Behavior?
            // Keeps the app bar from being collapsed by dragging it
            appBarLayoutBehavior!!.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
            })
        }
    }

    inner class UsersObserver : Observer<Resource<SubscriptionsUserFeed>> {
        override fun onChanged(result: Resource<SubscriptionsUserFeed>?) {

            // A null Resource is ignored and leaves the current visibility unchanged.
            if (result == null) return

            // Success with data shows the list, loading shows only the progress view, and every
            // other state hides both and shows the error report.
            if (Resource.isSuccessWithData(result)) {
                reportHelper.hideError()
                viewHolder.progressView.visibility = View.GONE
                viewHolder.subscribeUserList.visibility = View.VISIBLE
                result.data?.let { list ->
                    userListAdapter.setItems(list.list)
                }
            } else if (Resource.isLoading(result)) {
                reportHelper.hideError()
                viewHolder.subscribeUserList.visibility = View.GONE
                viewHolder.progressView.visibility = View.VISIBLE
            } else {
                reportHelper.showError()
                viewHolder.progressView.visibility = View.GONE
                viewHolder.subscribeUserList.visibility = View.GONE
                // The error report is shown in every failure case; the snackbar is added only when
                // the criterion allows it.
                if (notificationCriterion.needShowNotification()) {
                    NoteController.snacks().showNotification(viewHolder.view, R.string.error_webapps_general)
                }
            }
        }
    }
}

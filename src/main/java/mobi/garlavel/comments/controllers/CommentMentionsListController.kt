/*
 * Drives the mention suggestions panel of the comment input: a bottom sheet that shows either a
 * hint text or a paged list of users. Each public method picks what the panel shows and clears the
 * adapter. All of them except hide also arm a one-shot layout listener that collapses the sheet
 * after the next layout pass. Searches run through MentionsLoader, which fetches pages off the
 * main thread and publishes them to onMentionsLoaded through a subject; PaginationController asks
 * the same loader for more pages as the list scrolls. attach must run before any other public
 * method because they all use the lateinit view holder, and detach undoes what attach set up.
 */
package mobi.garlavel.comments.controllers

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.os.WeakHandler
import co.`milavia`.bricks.paginator.retro.pagination.Pagination
import co.`milavia`.bricks.rx.LogErrorConsumer
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.isRunning
import co.`milavia`.bricks.utils.safeDispose
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.comments.adapters.MentionsAdapter
import mobi.garlavel.common.RenameSubscribeToFollowCriterion
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.pagination.PaginationController
import mobi.garlavel.rest.content.SearchUsersResponse
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

@FragmentScope
class CommentMentionsListController @Inject constructor(
        private val fragment: Fragment,
        private val renameCriterion: RenameSubscribeToFollowCriterion
) {

    private var searchDisposable: Disposable? = null
    private val bottomSheetController = BottomSheetController()
    private val adapter: MentionsAdapter
    private val pagination: PaginationController
    /**
     * One MentionsLoader acts as both the pagination callback and the status provider, so the
     * paginator's loading check sees the same request that onLoadMore starts.
     */
    private val paginationCallback = MentionsLoader()
    private val assertHint: String
    private val tutorialHint: String

    private lateinit var viewHolder: CommentsInputViewHolder

    /**
     * fragment.context!! requires the fragment to be attached to a context when this controller is
     * built, otherwise construction throws.
     */
    init {
        adapter = MentionsAdapter(fragment, renameCriterion.isRenameSubscribeToFollowEnabled)
        assertHint = fragment.context!!.getString(R.string.mention_panel_hint_assert)
        tutorialHint = fragment.context!!.getString(R.string.mention_panel_hint_tutorial)
        pagination = PaginationController(LoaderPositionProvider(), paginationCallback, paginationCallback)
        pagination.setThreshold(15)
    }

    private fun onMentionsLoaded(list: List<User>) {
        // The loader stores its cursor in doOnNext before publishing, so hasNext already reflects
        // the page just received, and a last page turns load-more off.
        pagination.setLoadMore(paginationCallback.hasNext())
        viewHolder.hintText.visibility = View.GONE
        viewHolder.mentionView.visibility = View.VISIBLE
        adapter.setUsers(list)
    }

    private fun prepareBottomSheet() {
        bottomSheetController.awaitLayout()
    }

    fun attach(commentsInputViewHolder: CommentsInputViewHolder, mentionClickListener: MentionsAdapter.OnUserMentionClickListener) {
        adapter.setOnUserMentionClickListener(mentionClickListener)
        this.viewHolder = commentsInputViewHolder
        this.viewHolder.mentionView.adapter = adapter
        bottomSheetController.setup(commentsInputViewHolder)
        // observeResults creates a fresh subject, so only this subscription receives results;
        // disposing it in detach also disposes a request in flight through doOnDispose.
        searchDisposable = paginationCallback.observeResults().subscribe(this::onMentionsLoaded)
        pagination.attach(this.viewHolder.mentionView)
    }

    fun defaultSearch() {
        prepareBottomSheet()
        viewHolder.hintText.text = tutorialHint
        viewHolder.mentionView.visibility = View.GONE
        viewHolder.hintText.visibility = View.VISIBLE
        adapter.clear()
        // An empty query makes the loader request Users.myMentions rather than a user search; the
        // hint stays visible until the first page arrives in onMentionsLoaded.
        paginationCallback.startSearch("")
    }

    fun detach() {
        // Pending sheet actions and the layout listener are dropped before the views are unhooked,
        // and the loader is reset last so a later attach starts with no query.
        bottomSheetController.release()
        pagination.detach()
        viewHolder.mentionView.adapter = null
        searchDisposable.safeDispose()
        searchDisposable = null
        paginationCallback.reset()
    }

    fun hide() {
        adapter.clear()
        viewHolder.mentionView.visibility = View.GONE
        viewHolder.hintText.visibility = View.GONE
        // The hide is posted rather than applied at once, after any pending collapse has been
        // cancelled.
        bottomSheetController.scheduleHide()
    }

    fun search(query: String) {
        prepareBottomSheet()
        adapter.clear()
        // Drops any running request and fetches the first page of the new query.
        paginationCallback.startSearch(query)
    }

    fun showAssert() {
        prepareBottomSheet()
        adapter.clear()
        viewHolder.hintText.text = assertHint
        viewHolder.mentionView.visibility = View.GONE
        viewHolder.hintText.visibility = View.VISIBLE
    }

    fun showTutorial() {
        prepareBottomSheet()
        adapter.clear()
        viewHolder.hintText.text = tutorialHint
        viewHolder.mentionView.visibility = View.GONE
        viewHolder.hintText.visibility = View.VISIBLE
    }

    /**
     * Routes sheet state changes through a main-looper handler; each scheduling call first removes
     * every pending action, so the latest collapse or hide request is the one that runs.
     */
    private inner class BottomSheetController {

        private lateinit var behavior: BottomSheetBehavior<FrameLayout>

        private val handler = WeakHandler(Looper.getMainLooper())
        private val collapseAction = Runnable { collapseSheet() }
        private val hideAction = Runnable { hideSheet() }

        private var layoutListener: View.OnLayoutChangeListener? = null

        private fun onMentionLayoutChanged(view: View?, left: Int, top: Int, right: Int, bottom: Int,
                                           oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // Removing itself makes the listener one-shot: only the first layout after awaitLayout
            // posts a collapse, and posting lets it run after the layout pass.
            viewHolder.mentionContainer.removeOnLayoutChangeListener(layoutListener)
            handler.post(collapseAction)
        }

        private fun hideSheet() {
            if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                return
            }
            // BottomSheetBehavior only honours STATE_HIDDEN while hideable, so the flag is raised
            // before the state is requested.
            behavior.isHideable = true
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        private fun collapseSheet() {
            // A sheet that is already expanded or collapsed is left alone, so a new search does
            // not pull an expanded sheet back down.
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED || behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                return
            }
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            // Turning hideable off after collapsing stops the user from dragging the sheet away;
            // hideSheet turns it back on.
            behavior.isHideable = false
        }

        fun scheduleHide() {
            handler.removeCallbacksAndMessages(null)
            handler.post(hideAction)
        }

        // Collapses the sheet once the mention container has been laid out again
        fun awaitLayout() {
            handler.removeCallbacksAndMessages(null)
            if (layoutListener != null) {
                viewHolder.mentionContainer.removeOnLayoutChangeListener(layoutListener)
            }
            layoutListener = View.OnLayoutChangeListener(::onMentionLayoutChanged)
            viewHolder.mentionContainer.addOnLayoutChangeListener(layoutListener)
        }

        fun setup(commentInputViewHolder: CommentsInputViewHolder) {
            // The sheet starts hidden and only appears once a show method's layout triggers a
            // collapse.
            behavior = BottomSheetBehavior.from(commentInputViewHolder.mentionContainer).apply {
                state = BottomSheetBehavior.STATE_HIDDEN
            }
            // The peek height follows the height the adapter reports, so the collapsed sheet
            // matches its content.
            adapter.onHeightChangeListener = { height -> behavior.peekHeight = height }
        }

        fun release() {
            handler.removeCallbacksAndMessages(null)
            adapter.onHeightChangeListener = null
            viewHolder.mentionContainer.removeOnLayoutChangeListener(layoutListener)
            layoutListener = null
            viewHolder.mentionContainer.animation?.cancel()
        }
    }

    /**
     * Holds the query and page cursor of one search at a time; a null query means no search has
     * started, and canLoad false means the last response reported no further pages.
     */
    private class MentionsLoader : Pagination.Callback, Pagination.StatusProvider {

        private var searchDisposable: Disposable? = null

        private var query: String? = null
        private var nextPage: String? = null

        /**
         * A var because observeResults replaces the subject on each call.
         */
        private var resultsSubject = BehaviorSubject.create<List<User>>()

        private var canLoad = true

        private fun disposeRequest() {
            searchDisposable.safeDispose()
        }

        private fun updateCursor(response: RestResponse<SearchUsersResponse>) {
            nextPage = response.data.next
            canLoad = response.data.hasNext()
        }

        private fun publishUsers(response: RestResponse<SearchUsersResponse>) {
            resultsSubject.onNext(response.data.list)
        }

        fun reset() {
            query = null
            nextPage = null
            canLoad = true
        }

        fun hasNext() = canLoad

        fun observeResults(): Observable<List<User>> {
            resultsSubject = BehaviorSubject.create()
            return resultsSubject.doOnDispose(this::disposeRequest)
        }

        /**
         * A request counts as loading while its disposable is running, which makes onLoadMore
         * ignore repeated paginator calls.
         */
        override fun isLoading() = searchDisposable.isRunning()

        /**
         * Paging only goes forward from the end of the list, so the from-start hooks report
         * nothing and do nothing.
         */
        override fun isLoadingFromStart() = false

        fun startSearch(query: String) {
            this.query = query
            this.nextPage = null
            this.canLoad = true
            // Disposing first ends the old request, otherwise onLoadMore would return early while
            // the previous query is still loading.
            searchDisposable.safeDispose()
            onLoadMore()
        }

        override fun onLoadMore() {
            if (isLoading() || !canLoad) {
                return
            }
            // The query is null before startSearch and after reset, so paginator calls then do
            // nothing.
            val currentQuery = query ?: return
            searchDisposable.safeDispose()
            // Example: startSearch("ann") requests searchMentionUsers with page size 20 and no
            // cursor, and the paginator's next call passes the stored nextPage. An empty query
            // uses Users.myMentions with page size 10 instead.
            val request = (if (currentQuery.isEmpty()) {
                GarlaVelRestRequestRx.Users.myMentions(10, null, nextPage)
            } else {
                GarlaVelRestRequestRx.Search.searchMentionUsers(currentQuery, 20, null, nextPage)
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(::updateCursor)
            // Errors are only logged and nothing is published, so the panel keeps what it showed
            // before.
            searchDisposable = request.exSubscribe(::publishUsers, errorConsumer)
        }

        override fun onLoadMoreFromStart() {}

        private companion object {
            private val errorConsumer = LogErrorConsumer("CommentMentionsListController")
        }
    }

    /**
     * Puts the paginator's loader row after the last adapter item; MentionsLoader disables loading
     * from the start.
     */
    private inner class LoaderPositionProvider : Pagination.PositionProvider {

        override fun getLoaderPosition(): Int {
            return adapter.itemCount
        }

        override fun getLoaderPositionFromStart(): Int {
            return 0
        }
    }
}

/*
 * Turns scrolling and child attachment in a RecyclerView into a stream of comments newly shown on
 * screen. Each subscription registers one listener object for both kinds of event. Every event
 * reads the comments at the visible layout positions, mapping each holder's position through the
 * paginator before asking the adapter. It then emits only those absent at the previous check.
 * Cancelling the subscription unregisters the listener, tying its lifetime to the subscriber.
 */
package mobi.garlavel.comments.utils

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.paginator.retro.recycler.RetroRecyclerPaginate
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import mobi.garlavel.comments.NewCommentsPreloader
import mobi.garlavel.comments.adapters.NewCommentsAdapter
import mobi.garlavel.comments.holders.BaseCommentHolder
import mobi.garlavel.comments.holders.DeletedCommentHolder
import mobi.garlavel.comments.nativeads.data.NativeAdCommentModel
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.NativeAdViewHolder
import mobi.garlavel.rest.content.Comment

/**
 * Runs f once, on the first layout change after which the view has a positive measured width and
 * height; layout passes that leave either at zero keep the listener attached.
 */
inline fun <T : RecyclerView> T.afterMeasured(crossinline f: T.() -> Unit) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
        ) {
            if (measuredWidth > 0 && measuredHeight > 0) {
                // Removed before f runs, so a layout triggered by f cannot invoke the callback a
                // second time.
                removeOnLayoutChangeListener(this)
                f()
            }
        }
    })
}

private fun subscribeListener(
        recyclerView: RecyclerView,
        paginator: RetroRecyclerPaginate,
        adapter: NewCommentsAdapter,
        emitter: ObservableEmitter<Comment>
) {
    val listener = object : RecyclerView.OnScrollListener(), RecyclerView.OnChildAttachStateChangeListener {
        // Comments found at the previous check; each subscription builds its own listener, so this
        // state is never shared between subscribers.
        private var visibleComments: List<Comment> = ArrayList()

        override fun onChildViewAttachedToWindow(view: View) {
            // View may be not measured or layed out yet, so wait until it is done
            recyclerView.afterMeasured {
                handleVisibleNewComments()
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {}

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            handleVisibleNewComments()
        }

        private fun getVisibleItemsRange(): IntRange {
            // LinearLayoutManager also reports -1 for both ends when nothing is visible, so both
            // cases give the range holding only -1.
            val layoutManager = (recyclerView.layoutManager as? LinearLayoutManager) ?: return IntRange(-1, -1)

            return IntRange(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition())
        }

        private fun handleVisibleNewComments() {
            // it can be deleted comment, preloader or is null on first pagination request
            val comments = getVisibleItemsRange()
                    .mapNotNull { recyclerView.findViewHolderForLayoutPosition(it) }
                    .filterNot {
                        // filtering out deleted comments
                        val isUnTrackedHolder = it is DeletedCommentHolder ||
                                                it is NewCommentsPreloader.PreloaderHolder ||
                                                it is NativeAdViewHolder
                        val isHolderSupported = isUnTrackedHolder || it is BaseCommentHolder<*, *>
                        if (!isHolderSupported) {
                            // Holders of other types are reported but not filtered out, so they
                            // still go through the position mapping and comment lookup below.
                            Assert.fail("Unsupported holder=${it::class.java.name}! You analytics (CommentViewed) may be lost here")
                        }
                        isUnTrackedHolder
                    }
                    .mapNotNull {
                        // the adapter may have no comment at the mapped position
                        val position = paginator.mapPositions(it.adapterPosition)

                        adapter.getComment<Comment>(position)
                    }

            comments
                    .subtract(visibleComments) // find comments which are new in comparison to prev comments visible on screen
                    .filterNot { it is NativeAdCommentModel }
                    .forEach { emitter.onNext(it) }

            visibleComments = comments // save as visible items to compare next time
        }
    }
    // The same object serves as both listeners, and setCancellable removes both when the
    // subscriber disposes.
    recyclerView.addOnChildAttachStateChangeListener(listener)
    recyclerView.addOnScrollListener(listener)
    emitter.setCancellable {
        recyclerView.removeOnScrollListener(listener)
        recyclerView.removeOnChildAttachStateChangeListener(listener)
    }
}

/**
 * Observable that emits comments which become visible in the RecyclerView,
 * skipping comments that were already visible on the previous check
 */
fun observeCommentViewed(
        recyclerView: RecyclerView,
        adapter: NewCommentsAdapter,
        paginator: RetroRecyclerPaginate
): Observable<Comment> {
    // Each subscriber gets its own listener, and items are emitted from RecyclerView callbacks on
    // the main thread.
    return Observable.create<Comment> {
        subscribeListener(recyclerView, paginator, adapter, it)
    }
}

/*
 * Presents the collective announce screen: it binds an open-collective button, fills a swipable
 * list with collective content and switches the view between progress, content, empty and error
 * states. On attach, a load starts at once and again on every try-again tap, and each result picks
 * one of the holder's show methods. The list adapter is created once per presenter and reused
 * across attaches, and the attach arguments must carry an id under ID_KEY.
 */
package mobi.garlavel.gallery.items.announce

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.emoji.widget.EmojiTextView
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.utils.RxStatus
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.BaseViewPresenter
import mobi.garlavel.gallery.items.elements.collective.ElementCollectiveAdapter
import mobi.garlavel.gallery.items.elements.collective.base.BaseElementCollectiveInteractions
import mobi.garlavel.rv.SwipableRecyclerView
import mobi.garlavel.util.GarlaVelUtils

class CollectiveAnnouncePresenter @Inject constructor(
    collectiveAnnounceAdapterFactory: CollectiveAnnounceAdapterFactory,
    private val collectiveInteractions: BaseElementCollectiveInteractions,
    private val innerEventsTracker: InnerEventsTracker,
    private val collectiveRepository: CollectiveAnnounceRepository
) : BaseViewPresenter<CollectiveAnnouncePresenter.CollectiveAnnounceViewHolder>() {
    /**
     * Created on first access, so the factory runs only when a view is first attached, and the
     * same adapter is reused on later attaches.
     */
    private val adapterLazy: Lazy<ElementCollectiveAdapter> = lazy {
        collectiveAnnounceAdapterFactory.createAdapter()
    }
    private val adapter: ElementCollectiveAdapter get() = adapterLazy.value

    override fun createViewHolder(view: View): CollectiveAnnounceViewHolder {
        return CollectiveAnnounceViewHolder(view)
    }

    override fun CollectiveAnnounceViewHolder.attachInternal(args: Bundle) {
        val holder = this
        // A tap records an analytics event and opens the collective with a null argument; the !!
        // throws if the view lacks btnCollectiveButton.
        addDisposable(holder.containerView?.findViewById<View>(R.id.btnCollectiveButton)!!.clicks()
            .subscribe {
                innerEventsTracker.trackIEOpenCollectiveTapped()
                collectiveInteractions.goToCollective(null)
            })
        holder.containerView?.findViewById<SwipableRecyclerView>(R.id.srvItemList)!!.setAdapter(adapter)
        // A missing ID_KEY throws here; the id scopes the repository tag, e.g. id "42" gives
        // CollectiveAnnouncePresenter_TAG_42.
        val id = args.getString(ID_KEY)!!
        val tag = "CollectiveAnnouncePresenter_TAG_$id"
        // Unit is emitted first so loading starts immediately, and each tryAgain click emits again
        // to reload.
        addDisposable(
            Observable.merge(
                Observable.just(Unit),
                holder.containerView?.findViewById<View>(R.id.tryAgain)!!.clicks()
            ).switchMap {
                // Loads on the io scheduler, delivers on the main thread, and shows the progress
                // state on subscription, before any result arrives.
                collectiveRepository.getCollectiveContent(tag).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        holder.showProgress()
                    }
            }
                .subscribe { result ->
                    when (result.status) {
                        RxStatus.DATA -> {
                            // An empty DATA list shows the empty state instead of the list, so
                            // setContent is only called with non-empty data.
                            if (result.data.isEmpty()) {
                                holder.showEmpty()
                            } else {
                                holder.showContent()
                                adapter.setContent(result.data)
                            }
                        }
                        // Errors arrive as a status value rather than as a stream error; the error
                        // state shows tryAgain so the user can start a new load.
                        RxStatus.ERROR -> {
                            holder.showError()
                        }
                        else -> {
                            // Any other status is reported through Assert.fail.
                            Assert.fail("unsupported result status = ${result.status}")
                        }
                    }
                }
        )
    }

    /**
     * No teardown of its own; the subscriptions from attachInternal were passed to addDisposable.
     */
    override fun CollectiveAnnounceViewHolder.detachInternal() {
    }

    /**
     * Holds the announce view and switches visibility between states; each show method toggles its
     * own set of views.
     */
    class CollectiveAnnounceViewHolder(view: View) : NewBaseControllerViewHolder(view) {
        init {
            // The random emoji is set once per holder, so it stays the same across state changes.
            containerView!!.findViewById<EmojiTextView>(R.id.reportEmodji)!!.text = GarlaVelUtils.getRandomEmoji()
            val stubItemList = containerView!!.findViewById<SwipableRecyclerView>(R.id.srvItemList)!!
            stubItemList.setHasFixedSize(true)
            val appBarLayout = containerView!!.findViewById<AppBarLayout>(R.id.ablHeader)!!
            val params: CoordinatorLayout.LayoutParams =
                appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            // The behavior may be unset, hence the nullable cast; when present, dragging the app
            // bar itself is disabled.
            val b = params.behavior as AppBarLayout.Behavior?
            b?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
            })
        }

        /**
         * Hides the overlay container and shows the list; the progress and report views inside are
         * left as they were.
         */
        fun showContent() {
            ViewUtils.setViewVisibility(containerView?.findViewById<View>(R.id.additionalLayout), false)
            ViewUtils.setViewVisibility(containerView?.findViewById<View>(R.id.srvItemList), true)
        }

        /**
         * Empty state: the report text with the emoji, without tryAgain and without the list.
         */
        fun showEmpty() {
            containerView?.findViewById<TextView>(R.id.reportText)!!
                .text = context.getString(R.string.announce_collective_empty_text)
            ViewUtils.setViewsVisibility(
                false,
                containerView?.findViewById<View>(R.id.progressView),
                containerView?.findViewById<View>(R.id.srvItemList),
                containerView?.findViewById<View>(R.id.tryAgain)
            )
            ViewUtils.setViewsVisibility(
                true,
                containerView?.findViewById<View>(R.id.additionalLayout),
                containerView?.findViewById<View>(R.id.reportLayout),
                containerView?.findViewById<View>(R.id.reportEmodji),
                containerView?.findViewById<View>(R.id.reportText)
            )
        }

        /**
         * Error state: the generic error text with tryAgain and without the emoji, the reverse of
         * showEmpty for those two views.
         */
        fun showError() {
            containerView?.findViewById<TextView>(R.id.reportText)!!
                .text = context.getString(R.string.error_webapps_general)
            ViewUtils.setViewsVisibility(
                false,
                containerView?.findViewById<View>(R.id.progressView),
                containerView?.findViewById<View>(R.id.srvItemList),
                containerView?.findViewById<View>(R.id.reportEmodji)
            )
            ViewUtils.setViewsVisibility(
                true,
                containerView?.findViewById<View>(R.id.additionalLayout),
                containerView?.findViewById<View>(R.id.reportLayout),
                containerView?.findViewById<View>(R.id.reportText),
                containerView?.findViewById<View>(R.id.tryAgain)
            )
        }

        /**
         * Shows progress in the overlay and hides the report and the list; tryAgain and the emoji
         * are not touched here.
         */
        fun showProgress() {
            ViewUtils.setViewsVisibility(
                false,
                containerView?.findViewById<View>(R.id.reportLayout),
                containerView?.findViewById<View>(R.id.srvItemList)
            )
            ViewUtils.setViewsVisibility(
                true,
                containerView?.findViewById<View>(R.id.additionalLayout),
                containerView?.findViewById<View>(R.id.progressView)
            )
        }
    }

    companion object {
        /**
         * Bundle key for the id read in attachInternal; the value must be present when the
         * presenter attaches.
         */
        const val ID_KEY = "mobi.garlavel.gallery.items.announce.CollectiveAnnouncePresenter.ID_KEY" //NON-NLS
    }
}

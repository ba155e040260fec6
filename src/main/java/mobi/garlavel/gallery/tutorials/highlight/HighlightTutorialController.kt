/*
 * Shows a full-screen tutorial overlay above a gallery screen. Pages sit in a horizontally paging
 * list with a button and a page indicator, and the gallery UX state is frozen while the overlay is
 * shown. `attach` must run first because it sets the lateinit `viewHolder`. It also hands the
 * views found by id, together with two overlay `ImageView`s, to a `ViewsOverlayHighlighter`, whose
 * "all drawn" callback adds the overlay to the root. When no id lists are given, `showAtPosition`
 * shows the overlay directly. Each settled page feeds `onPositionSelected`, and stepping past the
 * last page notifies the listener, fades out and detaches.
 */
package mobi.garlavel.gallery.tutorials.highlight

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.internal.DebouncingOnClickListener
import co.`milavia`.bricks.art.bitmap.recycle.BitmapPool
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.rd.PageIndicatorView
import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder
import mobi.garlavel.gallery.tutorials.highlight.adapter.TutorialAdapter
import mobi.garlavel.gallery.ux.GalleryUXStateController
import mobi.garlavel.util.AnimationUtils
import mobi.garlavel.view.sliding.RecyclerViewPositionUtils

open class HighlightTutorialController(
    private val galleryUXStateController: GalleryUXStateController,
    private val viewIdsToHighLight: List<Int>?,
    private val viewIdsToAccent: List<Int>?,
    private val tutorialAdapter: TutorialAdapter,
    private val tutorialPassedListener: TutorialPassedListener,
    private val bitmapPool: BitmapPool,
) {

    /**
     * Selection follows the list only when scrolling goes idle, for both swipes and button-driven
     * smooth scrolls. `NO_POSITION` is ignored, which happens when no page is completely visible.
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    val firstVisiblePosition = RecyclerViewPositionUtils.findFirstCompletelyVisibleItemPosition(viewHolder.tutorialList)
                    if (firstVisiblePosition != RecyclerView.NO_POSITION) {
                        onPositionSelected(firstVisiblePosition)
                    }
                }
                else -> Unit
            }
        }
    }
    /**
     * Set in `attach` and never cleared. Calling a method that reads it before the first `attach`
     * throws `UninitializedPropertyAccessException`.
     */
    private lateinit var viewHolder: ViewHolder
    private var rootView: ViewGroup? = null
    private var attached: Boolean = false
    /**
     * Starts at `NO_POSITION` (-1), so the first button press asks for page 0. This value is also
     * what `saveState` writes.
     */
    private var position: Int = RecyclerView.NO_POSITION
    /**
     * Held so an instant jump can be cancelled by a later jump or by `detach` before it runs.
     */
    private var pendingScrollTask: Runnable? = null

    private var highlighter: ViewsOverlayHighlighter? = null
    private var accentAnimator: Animator? = null

    /**
     * True while this controller has frozen the gallery. It also acts as the "overlay already
     * shown" guard.
     */
    private var frozen = false

    /**
     * Wraps the entries in a new `TutorialAdapter`.
     */
    constructor(
        galleryUXStateController: GalleryUXStateController,
        viewIdsToHighLight: List<Int>?,
        viewIdsToAccent: List<Int>?,
        tutorialEntries: List<TutorialAdapter.TutorialEntry>,
        tutorialPassedListener: TutorialPassedListener,
        bitmapPool: BitmapPool,
    ) : this(galleryUXStateController, viewIdsToHighLight, viewIdsToAccent, TutorialAdapter(tutorialEntries),
        tutorialPassedListener, bitmapPool)

    @CallSuper
    open fun attach(rootView: ViewGroup) {
        if (attached) {
            return
        }
        this.rootView = rootView
        val layoutInflater = LayoutInflater.from(rootView.context)
        // Inflated without attaching. The view joins `rootView` only in
        // `showOverlayAndHighlights`.
        val v = layoutInflater.inflate(R.layout.view_highlight_tutorial, rootView, false)
        val viewHolder = ViewHolder(v).also { this.viewHolder = it }

        // Runs after `viewHolder` is assigned, because `setupTutorialList` and
        // `createHighlighters` both read it.
        viewHolder.view.setOnTouchListener { touchedView, event -> consumeTouch(touchedView, event) }
        setupTutorialList()
        createHighlighters(rootView)

        viewHolder.tutorialIndicator.setCount(tutorialAdapter.itemCount)

        attached = true
    }

    @CallSuper
    open fun detach() {
        // Teardown cancels the posted selection and both animations before removing the view. This
        // keeps late callbacks from acting on an unbound holder.
        if (!attached) {
            return
        }
        viewHolder.run {
            tutorialList.removeCallbacks(pendingScrollTask)
            AnimationUtils.cancel(view.animate())
            AnimationUtils.cancel(accentAnimator)
            // `rootView` is non-null here because `attach` set it before `attached` became true.
            highlighter?.detach(rootView!!)
            tutorialList.stopScroll()
            tutorialList.removeOnScrollListener(scrollListener)

            ViewUtils.removeFromParent(view)
            unbind()
        }

        // Unfreezes the gallery only if this controller had frozen it.
        setFrozen(false)
        attached = false
    }

    protected fun isAttached() = attached

    @CallSuper
    protected open fun finishTutorial() {
        // The listener fires as the fade starts. `detach` follows when the 200 ms fade ends.
        tutorialPassedListener.onTutorialPassed()
        AnimationUtils.animateFadeOut(viewHolder.view, 200, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                detach()
            }
        })
    }

    @CallSuper
    protected open fun onPositionSelected(position: Int) {
        // The old position goes to the adapter too, so both pages can update. On the first
        // selection it is `NO_POSITION`.
        val prevPosition = this.position
        this.position = position
        tutorialAdapter.onPositionSelected(prevPosition, position)
        viewHolder.run {
            tutorialButton.setText(tutorialAdapter.getButton(position))
            tutorialIndicator.selection = position
        }
    }

    protected fun startAccentAnimation() {
        // Any running accent animation is cancelled first, so at most one is running.
        AnimationUtils.cancel(accentAnimator)
        accentAnimator =
            preparedAccentsAnimation(viewHolder.accentedViews).also { it.start() }
    }

    protected fun showAtPosition(position: Int) {
        moveToPosition(position, animated = false)
        // With a highlighter, the overlay appears through its drawn callback. Without one, meaning
        // both id lists were null, it appears immediately.
        highlighter?.let {
            it.startListen()
        } ?: run {
            showOverlayAndHighlights()
        }
    }

    @CallSuper
    fun restoreState(outState: Bundle?) {
        // A missing key or a saved -1 (nothing ever selected) restores nothing.
        outState?.let { bundle ->
            bundle.getInt(POSITION_KEY, RecyclerView.NO_POSITION).takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                showAtPosition(position)
            }
        }
    }

    @CallSuper
    fun saveState(outState: Bundle) {
        outState.putInt(POSITION_KEY, position)
    }

    private fun showOverlayAndHighlights() {
        // A second call while shown would `addView` a view that already has a parent, which
        // throws, so the frozen flag blocks it.
        if (frozen) {
            return
        }

        viewHolder.run {
            rootView!!.addView(view)
            AnimationUtils.animateFadeIn(view, 200)

            animateShowHighlights(highlightedViews)
            animateShowHighlights(accentedViews)

            setFrozen(true)
        }
    }

    private fun createHighlighters(rootView: ViewGroup) {
        // Ids with no matching view are dropped. An empty list still counts as present, so the
        // highlighter is skipped only when both lists are null.
        val highlightedViews = viewIdsToHighLight?.mapNotNull { rootView.findViewById<View>(it) }
        val accentedViews = viewIdsToAccent?.mapNotNull { rootView.findViewById<View>(it) }
        if (highlightedViews == null && accentedViews == null) {
            return
        }

        mutableListOf<ViewsOverlayHighlighter.Highlight>().also { highlights ->
            highlightedViews?.let {
                highlights.add(createHighlight(viewHolder.highlightedViews, it))
            }
            accentedViews?.let {
                highlights.add(createHighlight(viewHolder.accentedViews, it))
            }
        }.let { highlights ->
            ViewsOverlayHighlighter(bitmapPool, highlights, object : ViewsOverlayHighlighter.HighlightDrawnListener {
                override fun onAllHighlightsAreDrawn() {
                    showOverlayAndHighlights()
                }
            })
        }.also {
            it.attach(rootView)
            highlighter = it
        }
    }

    private fun createHighlight(imageView: ImageView, views: List<View>): ViewsOverlayHighlighter.Highlight {
        // A target view counts as ready once it has a non-zero size.
        return ViewsOverlayHighlighter.Highlight(imageView, views) { view -> view.isViewLaidOut() }
    }

    private fun moveToPosition(position: Int, animated: Boolean) {
        // With 3 pages, pressing the button on page 2 asks for 3, which is greater than 2, so the
        // tutorial finishes instead of scrolling.
        if (position > tutorialAdapter.itemCount - 1) {
            finishTutorial()
            return
        }
        viewHolder.run {
            if (animated) {
                // The new position is applied later, by the scroll listener, once the smooth
                // scroll settles.
                tutorialList.smoothScrollToPosition(position)
            } else {
                // An instant jump does not settle through a scroll, so the selection is posted
                // explicitly to run after the list has handled the jump. Any earlier posted
                // selection is dropped first.
                tutorialList.scrollToPosition(position)
                tutorialList.removeCallbacks(pendingScrollTask)
                pendingScrollTask = Runnable {
                    onPositionSelected(position)
                }.also {
                    tutorialList.post(it)
                }
            }
        }
    }

    private fun setupTutorialList() {
        val context = viewHolder.tutorialList.context
        viewHolder.run {
            // Debounced so rapid taps do not skip several pages at once.
            tutorialButton.setOnClickListener(object : DebouncingOnClickListener() {
                /**
                 * Implement this to handle clicks.
                 *
                 * @param v the clicked view.
                 */
                override fun doClick(v: View?) {
                    moveToPosition(this@HighlightTutorialController.position + 1, animated = true)
                }
            })
            tutorialList.adapter = tutorialAdapter
            tutorialList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Snapping to one page per fling keeps the "first completely visible" item equal to
            // the page shown.
            PagerSnapHelper().attachToRecyclerView(this.tutorialList)
            tutorialList.addOnScrollListener(scrollListener)
        }
    }

    // Swallows every touch so nothing under the overlay receives it.
    private fun consumeTouch(view: View, event: MotionEvent): Boolean {
        return true
    }

    /**
     * Acts only on a change, so `freeze` and `unfreeze` calls stay paired.
     */
    private fun setFrozen(value: Boolean) {
        if (frozen != value) {
            frozen = value
            if (value) {
                galleryUXStateController.freeze()
            } else {
                galleryUXStateController.unfreeze()
            }
        }
    }

    /**
     * Bound on creation and unbound in `detach`.
     */
    class ViewHolder(view: View) : BaseControllerViewHolder(view) {
        @BindView(R.id.tutorialScreenList)
        lateinit var tutorialList: RecyclerView

        @BindView(R.id.accentedViews)
        lateinit var accentedViews: ImageView

        @BindView(R.id.highlightedViews)
        lateinit var highlightedViews: ImageView

        @BindView(R.id.highlightTutorialButton)
        lateinit var tutorialButton: Button

        @BindView(R.id.highlightTutorialIndicator)
        lateinit var tutorialIndicator: PageIndicatorView
    }

    interface TutorialPassedListener {
        fun onTutorialPassed()
    }

    companion object {
        private const val POSITION_KEY = "mobi.garlavel.gallery.tutorials.highlight.HighlightTutorialController.POSITION_KEY"

        /**
         * Zero width or height means the view has not been measured yet.
         */
        private fun View.isViewLaidOut() = width != 0 && height != 0
    }
}

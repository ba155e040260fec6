/*
 * Turns a search field into a mode that slides a toolbar out of sight and dims the content beneath
 * while the field is focused and empty. The attach method builds a ViewHolder over the given views
 * and subscribes to focus changes, back-icon clicks, text changes and keyboard visibility. Each
 * event is routed to a handler that calls ViewHolder methods to animate, recolor or dim. The
 * attach method must run before any other member, and detach drops the subscriptions and stops
 * pending animation work.
 */
package mobi.garlavel.messenger2.ui

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.OneShotPreDrawListener
import co.`milavia`.bricks.extras.utils.TintUtils
import co.`milavia`.bricks.utils.addToDisposable
import com.jakewharton.rxbinding3.InitialValueObservable
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.util.observeKeyboard
import mobi.garlavel.view.EditTextEx

/**
 * Controls the search view: moves the container up by translationY to hide
 * the toolbar (viewToHide) and show the search field instead
 */
@FragmentScope
class SearchViewController @Inject constructor(private val keyboardController: KeyboardController) {

    /**
     * Cleared rather than disposed in detach, so the same composite still accepts subscriptions
     * from a later attach.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set only by attach; reading any member that uses it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewHolder: ViewHolder

    fun attach(
        containerView: View, searchLayout: ViewGroup,
        foregroundContainer: FrameLayout, viewToHide: View
    ) {
        viewHolder = ViewHolder(
            containerView, searchLayout, foregroundContainer, viewToHide, keyboardController
        )
        // A focus-change observable emits the current focus on subscribe; skipping it keeps attach
        // from acting as if the user had just left or entered the field.
        viewHolder.searchFocusChanges()
            .skipInitialValue()
            .subscribe { onSearchFocusChanged(it) }
            .addToDisposable(disposables)

        viewHolder.backClicks()
            .subscribe { onBackClicked() }
            .addToDisposable(disposables)

        // Skipping the initial text event keeps attach from dimming or restoring the toolbar
        // before the user types.
        viewHolder.afterTextChangeEvents()
            .skipInitialValue()
            .subscribe { onSearchTextChanged(it) }
            .addToDisposable(disposables)

        // When the keyboard hides, focus is cleared, which re-enters onSearchFocusChanged with
        // false and may bring the toolbar back.
        keyboardController.observeKeyboard()
            .subscribe { onKeyboardVisibilityChanged(it) }
            .addToDisposable(disposables)
    }

    /**
     * Gaining focus always hides the toolbar. Losing it hides the keyboard and restores the
     * toolbar only if nothing was typed, so a non-empty query keeps the search layout in place.
     */
    private fun onSearchFocusChanged(hasFocus: Boolean) {
        viewHolder.setSelectedSearchView(hasFocus)
        if (hasFocus) {
            viewHolder.hideToolbar()
        } else {
            keyboardController.hideKeyboard(
                viewHolder.containerView!!.findViewById(R.id.etSearch)
            )
            if (viewHolder.isSearchQueryEmpty) {
                viewHolder.showToolbar()
            }
        }
        viewHolder.updateForeground()
    }

    private fun onBackClicked() {
        viewHolder.closeSearch()
    }

    /**
     * Emptying the text while the field is unfocused brings the toolbar back. A focused field
     * keeps the search layout so the user can keep typing.
     */
    private fun onSearchTextChanged(event: TextViewAfterTextChangeEvent) {
        viewHolder.updateForeground()
        if (TextUtils.isEmpty(event.editable)) {
            if (!viewHolder.containerView!!.findViewById<EditTextEx>(R.id.etSearch)!!.hasFocus()) {
                viewHolder.showToolbar()
            }
        }
    }

    private fun onKeyboardVisibilityChanged(visible: Boolean) {
        if (!visible) {
            viewHolder.clearSearchFocus()
        }
    }

    /**
     * Subscriptions stop first so no handler fires while the holder tears down its listener and
     * animation.
     */
    fun detach() {
        disposables.clear()
        viewHolder.unbind()
    }

    /**
     * Visibility flips at the start of showToolbar but only at the end of hideToolbar, so this
     * reads closed during the whole hide animation.
     */
    val isSearchClosed: Boolean
        get() = viewHolder.isToolbarVisible

    val searchQuery: Editable?
        get() = viewHolder.getSearchQuery()

    fun closeSearch() {
        viewHolder.closeSearch()
    }

    /**
     * Returns the same shared stream that drives onBackClicked, so outside subscribers see each
     * click that closes the search.
     */
    fun onClearSearchClicks(): Observable<Unit> {
        return viewHolder.backClicks()
    }

    /**
     * Each call builds a new observable that emits the current text first; callers must skip that
     * value themselves if they need to.
     */
    fun onTextChangedEvents(): InitialValueObservable<TextViewAfterTextChangeEvent> {
        return viewHolder.afterTextChangeEvents()
    }

    fun setSearchHint(@StringRes id: Int) {
        viewHolder.containerView!!.findViewById<EditTextEx>(R.id.etSearch)!!.setHint(id)
    }

    private class ViewHolder(
        private val container: View,
        private val searchContainer: ViewGroup,
        private val foregroundContainer: FrameLayout,
        private val viewToHide: View,
        private val keyboardController: KeyboardController
    ) : NewBaseControllerViewHolder(container) {

        /**
         * Tinted once here and reused each time the icon switches to the back arrow.
         */
        private val backIcon: Drawable =
            TintUtils.getTintedDrawableFromResources(view.context, R.drawable.arrow_back, R.color.deepBlue_60)

        private val whiteColor: Int = view.context.getColor(R.color.white)
        private val blackColor: Int = view.context.getColor(R.color.black)

        /**
         * A single instance is reused, so the identity check in updateForeground sees a dimmed
         * container as non-null.
         */
        private val dimDrawable: ColorDrawable = ColorDrawable(view.context.getColor(R.color.black_40))

        // Once laid out, the container is extended by the height of the hidden view
        private val preDrawListener =
            OneShotPreDrawListener.add(
                container)
            {
                // Example: a container 600 high with a 56-high toolbar becomes 656 high with 56
                // bottom padding. Content keeps its 600 area until the container slides up 56 and
                // the padding is removed.
                container.layoutParams.height = container.height + viewToHide.height
                container.setPadding(0, 0, 0, viewToHide.height)
            }

        // One click listener serves every subscriber of the back icon clicks
        private val sharedBackClicks: Observable<Unit> by lazy {
            // The lazy lookup waits for first use; with share, the listener is set for the first
            // subscriber and removed once the last one leaves.
            containerView!!.findViewById<View>(R.id.ivSearchBackIcon)!!.clicks().share()
        }

        fun backClicks(): Observable<Unit> {
            return sharedBackClicks
        }

        fun afterTextChangeEvents(): InitialValueObservable<TextViewAfterTextChangeEvent> {
            return containerView!!.findViewById<TextView>(R.id.etSearch)!!.afterTextChangeEvents()
        }

        fun clearSearchFocus() {
            containerView!!.findViewById<EditTextEx>(R.id.etSearch)!!.clearFocus()
        }

        /**
         * The null text fires a text event before setSelectedSearchView runs, which then takes its
         * empty branch and restores the unclickable search icon.
         */
        fun closeSearch() {
            containerView!!.findViewById<EditTextEx>(R.id.etSearch)!!.setText(null)
            viewToHide.visibility = View.VISIBLE

            keyboardController.hideKeyboard(containerView!!.findViewById(R.id.etSearch))
            setSelectedSearchView(false)
        }

        /**
         * Dims only when the field is focused and empty. Typing a letter or losing focus removes
         * the dim, and the foreground is touched only when that state changes.
         */
        fun updateForeground() {
            val sq = containerView!!.findViewById<EditTextEx>(R.id.etSearch)!!.text
            val isEmptySearch = sq == null || sq.isEmpty()
            val shouldDimContent = isEmptySearch && containerView!!.findViewById<EditTextEx>(R.id.etSearch)!!.hasFocus()
            val isDimming = foregroundContainer.foreground != null
            if (shouldDimContent && !isDimming) {
                foregroundContainer.foreground = dimDrawable
            } else if (!shouldDimContent && isDimming) {
                foregroundContainer.foreground = null
            }
        }

        /**
         * Padding drops at once, while the toolbar turns INVISIBLE only after the slide ends, so
         * it keeps its space during the animation.
         */
        fun hideToolbar() {
            container.animate()
                .translationY(-(viewToHide.height.toFloat()))
                .withEndAction { hideViewToHide(this) }
            container.setPadding(0, 0, 0, 0)
        }

        val isToolbarVisible: Boolean
            get() = viewToHide.visibility == View.VISIBLE

        val isSearchQueryEmpty: Boolean
            get() {
                val sq: Editable? = containerView!!.findViewById<EditTextEx>(R.id.etSearch)!!.text
                return sq == null || sq.isEmpty()
            }

        fun searchFocusChanges(): InitialValueObservable<Boolean> {
            return containerView!!.findViewById<View>(R.id.etSearch)!!.focusChanges()
        }

        /**
         * When unselected with text still present, the back arrow stays clickable so the query can
         * still be cleared.
         */
        fun setSelectedSearchView(isSelected: Boolean) {
            if (isSelected) {
                containerView!!.findViewById<ImageView>(R.id.ivSearchBackIcon)!!.setImageDrawable(backIcon)
                containerView!!.findViewById<ImageView>(R.id.ivSearchBackIcon)!!.isClickable = true
                searchContainer.isSelected = true
                containerView!!.findViewById<EditTextEx>(R.id.etSearch)!!.setTextColor(blackColor)
            } else {
                val sq: Editable? = containerView!!.findViewById<EditTextEx>(R.id.etSearch)!!.text
                if (sq == null || sq.isEmpty()) {
                    containerView!!.findViewById<ImageView>(R.id.ivSearchBackIcon)!!.setImageResource(
                        R.drawable.search
                    )
                    containerView!!.findViewById<ImageView>(R.id.ivSearchBackIcon)!!.isClickable = false
                } else {
                    containerView!!.findViewById<ImageView>(R.id.ivSearchBackIcon)!!.setImageDrawable(backIcon)
                    containerView!!.findViewById<ImageView>(R.id.ivSearchBackIcon)!!.isClickable = true
                }
                searchContainer.isSelected = false
                containerView!!.findViewById<EditTextEx>(R.id.etSearch)!!.setTextColor(whiteColor)
            }
        }

        /**
         * Visible from the start so the toolbar shows while sliding back, and the bottom padding
         * returns only at the end.
         */
        fun showToolbar() {
            container.animate()
                .translationY(0f)
                .withStartAction { showViewToHide(this) }
                .withEndAction { applyBottomPadding(this) }
        }

        fun getSearchQuery(): Editable? {
            return containerView!!.findViewById<EditTextEx>(R.id.etSearch)!!.text
        }

        /**
         * Removes the pre-draw listener if it has not fired yet. Cancelling the animation also
         * skips its end action, which runs only on normal completion.
         */
        override fun unbind() {
            preDrawListener.removeListener()
            container.animate().cancel()
        }

        /**
         * Helpers get the holder passed in from the animator start and end actions.
         */
        companion object {

            private fun applyBottomPadding(holder: ViewHolder) {
                holder.container.setPadding(0, 0, 0, holder.viewToHide.height)
            }

            private fun hideViewToHide(holder: ViewHolder) {
                holder.viewToHide.visibility = View.INVISIBLE
            }

            private fun showViewToHide(holder: ViewHolder) {
                holder.viewToHide.visibility = View.VISIBLE
            }
        }
    }


}

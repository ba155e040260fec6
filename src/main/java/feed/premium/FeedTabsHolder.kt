/*
 * Drives the feed's Featured/Collective tab strip: it looks up its views through the b delegate,
 * colors and highlights the tab for the shown fragment, and shows an unread badge and an optional
 * game-center item. setActiveTab runs its three steps in a fixed order, and subclasses can
 * override the open color, background and highlight hooks. The game-center views are nullable, so
 * layouts without them still work. unbind clears the game-center click listener before the base
 * class teardown.
 */
package feed.premium

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.content.GarlaVelCounts
import be.b
import com.gnext.x.R
import e10.n_2
import viewholder.BaseViewHolder
import mobi.garlavel.gallery_new.NewCollectiveFragment
import mobi.garlavel.gallery_new.NewFeaturedFragment
import sv.a
import views.setVisible

/**
 * [FeedTabsHolder] responsible for feed tabs
 */
open class FeedTabsHolder(view: View) : BaseViewHolder(view) {
    private val featuredButton: View by b { view.findViewById<View>(R.id.featuredButton) }
    private val collectiveButtonText: TextView by b { view.findViewById<TextView>(R.id.collectiveButton) }
    private val featuredTitleObject: TextView by b { view.findViewById<TextView>(R.id.featuredTitle) }
    private val collectiveLabel: TextView by b { view.findViewById<TextView>(R.id.collectiveButton) }
    private val unreadCounter: TextView by b { view.findViewById<TextView>(R.id.unreadContentCounter) }
    private val selectedColor: Int by b { ContextCompat.getColor(view.context, R.color.white_selector) }
    private val unselectedColor: Int by b { ContextCompat.getColor(view.context, R.color.white_60_selector) }
    /**
     * findViewById returns null when the layout has no such id, so every use below goes through a
     * safe call.
     */
    private val gameCenterImage: ImageView? by b { view.findViewById<ImageView>(R.id.imageViewGameCenter) }
    private val gameCenterTitle: TextView? by b { view.findViewById<TextView>(R.id.textViewGameCenter) }
    private val gameCenterContainer: ViewGroup? by b { view.findViewById<ViewGroup>(R.id.containerGameCenter) }

    fun collectiveClicks(): n_2<Unit> = collectiveButton.a().i0 { collectiveButton.visibility == View.VISIBLE }
    fun featuredClicks() = featuredButton.a()

    /**
     * Gives subclasses read access to the featured title without exposing the backing delegate.
     */
    protected val featuredTitle: TextView
        get() = featuredTitleObject

    /**
     * Backgrounds are reset before the highlight, so only the selected tab ends up grey. Running
     * the highlight first would have the reset overwrite it.
     */
    fun setActiveTab(fragment: Fragment, buttonText: String = "") {
        resetTabBackgrounds()
        applyTabColors(fragment, buttonText)
        highlightSelectedTab(fragment)
    }

    /**
     * Fragments of any other type match no branch and leave both tabs on the default background.
     */
    protected open fun highlightSelectedTab(fragment: Fragment) {
        when (fragment) {
            is NewFeaturedFragment -> featuredButton.setBackgroundResource(R.drawable.grey_tab_background)
            is NewCollectiveFragment -> collectiveButton.setBackgroundResource(R.drawable.grey_tab_background)
        }
    }

    protected open fun applyTabColors(fragment: Fragment, buttonText: String) {
        // Example: for a NewFeaturedFragment, featured gets the selected color and collective the
        // unselected one. For any other fragment type, both tabs get the unselected color.
        val featuredColor = getTabColor(isActive = fragment is NewFeaturedFragment)
        val collectiveColor = getTabColor(isActive = fragment is NewCollectiveFragment)
        featuredTitle.setTextColor(featuredColor)
        collectiveButton.setTextColor(collectiveColor)
    }

    open fun resetTabBackgrounds() {
        featuredButton.setBackgroundResource(R.drawable.white6_tab_background)
        collectiveButton.setBackgroundResource(R.drawable.white6_tab_background)
    }

    protected fun getTabColor(isActive: Boolean): Int {
        return if (isActive) getSelectedColor() else getUnselectedColor()
    }

    /**
     * The text is set even when the badge is hidden, so a count of zero or below hides the badge
     * but leaves stale-free text ready for the next positive count.
     */
    fun setUnreadCount(featuredCounter: Int) {
        unreadCounter.text = GarlaVelCounts.formatCount(featuredCounter)
        arrayOf<View>(unreadCounter).setVisible(featuredCounter > 0)
    }

    /**
     * The image and its clickable container share one flag, and the title has its own. The
     * listener is set even when hidden, so callers control visibility, not clickability.
     */
    fun bindGameCenter(onClick: () -> Unit, isImgVisible: Boolean, isTitleVisible: Boolean) {
        gameCenterImage?.visibility = if (isImgVisible) View.VISIBLE else View.GONE
        gameCenterContainer?.visibility = if (isImgVisible) View.VISIBLE else View.GONE
        gameCenterTitle?.visibility = if (isTitleVisible) View.VISIBLE else View.GONE
        gameCenterContainer?.setOnClickListener { onClick() }
    }

    fun setCollectiveHidden(hide: Boolean) {
        arrayOf<View>(collectiveButton).setVisible(!hide)
    }

    /**
     * Dropping the listener releases the onClick lambda passed to bindGameCenter, which may
     * capture the presenter.
     */
    override fun unbind() {
        gameCenterContainer?.setOnClickListener(null)
        super.unbind()
    }

    private val collectiveButton: TextView
        get() = collectiveButtonText

    private fun getSelectedColor(): Int {
        return selectedColor
    }

    private fun getUnselectedColor(): Int {
        return unselectedColor
    }
}

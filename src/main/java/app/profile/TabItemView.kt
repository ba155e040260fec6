/*
 * A tab item that swaps between an inactive icon and an active block holding a second icon and the
 * label. createView caches the child views. updateState then either sets visibility directly on
 * the initial pass or animates the swap, sliding each icon by the distance between the two icon
 * centres. Animated updates dereference the cached views with !!, so createView must have run
 * first.
 */
package app.profile

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import animations.fadeIn
import animations.fadeOut
import animations.moveIn
import animations.moveOut
import animations.moveOutScaled
import com.gnext.x.R
import mobi.garlavel.view.FragmentTabWidget

class TabItemView(
    layoutResId: Int,
    label: String?,
    icon: Drawable?,
    activeIcon: Drawable?
) : FragmentTabWidget.TabItem(layoutResId, label, icon, activeIcon) {
    /**
     * These stay null until createView runs. The apply methods and the indicator accessors then do
     * nothing, while animated updates require the views to be set.
     */
    private var tabIcon: ImageView? = null
    private var tabIndicator: View? = null
    private var activeTabLayout: View? = null
    private var tabActiveIcon: ImageView? = null
    private var tabText: TextView? = null

    override fun createView(inflate: LayoutInflater, parent: ViewGroup): View {
        val view = super.createView(inflate, parent)
        tabIcon = view.findViewById(R.id.tabIcon)
        tabIndicator = view.findViewById(R.id.tabIndicator)
        activeTabLayout = view.findViewById(R.id.activeTabLayout)
        tabActiveIcon = view.findViewById(R.id.tabActiveIcon)
        tabText = view.findViewById(R.id.tabText)
        return view
    }

    override fun updateState(selected: Boolean, initial: Boolean) {
        super.updateState(selected, initial)
        // The initial pass only toggles visibility, so a tab starts in place without motion.
        if (initial) {
            tabIcon?.visibility = if (selected) View.INVISIBLE else View.VISIBLE
            activeTabLayout?.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        } else {
            // Vertical offsets between the centres of the two icons, so each can slide into the other's place
            val rainbowCenterY = tabIcon!!.y + tabIcon!!.height / 2
            // height is an Int, so height / 2 truncates. An icon at y 40 with height 25 has its
            // centre at 52, and one at y 10 with height 24 has its centre at 22, giving downDelta
            // 30 and upDelta -30.
            val plainCenterY = tabActiveIcon!!.y + tabActiveIcon!!.height / 2
            val downDelta = rainbowCenterY - plainCenterY
            val upDelta = plainCenterY - rainbowCenterY
            // Running animations are cancelled first, so a quick reselect does not leave two
            // animations acting on the same view.
            tabActiveIcon!!
                .animate()
                .cancel()
            tabIcon!!
                .animate()
                .cancel()
            tabText!!
                .animate()
                .cancel()
            if (selected) {
                showActive(downDelta, upDelta)
            } else {
                showInactive(upDelta, downDelta)
            }
        }
    }

    /**
     * Selecting takes 300 ms. The active block becomes visible at once, so its icon is seen while
     * it moves in. The inactive icon is hidden only when its move-out ends.
     */
    private fun showActive(deltaIn: Float, deltaOut: Float) {
        activeTabLayout!!.visibility = View.VISIBLE
        fadeIn(
            tabText!!,
            300
        )
        moveOutScaled(
            tabIcon!!,
            300,
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    tabIcon!!
                        .visibility = View.INVISIBLE
                }
            },
            0f,
            deltaOut,
            0.5f,
            0f
        )
        moveIn(
            tabActiveIcon!!,
            300,
            null,
            deltaIn,
            0f
        )
    }

    /**
     * Deselecting mirrors this in 150 ms: it shows the inactive icon first and hides the active
     * block when its icon's move-out ends.
     */
    private fun showInactive(deltaIn: Float, deltaOut: Float) {
        tabIcon!!.visibility = View.VISIBLE
        fadeOut(
            tabText!!,
            150
        )
        moveOut(
            tabActiveIcon!!,
            150,
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    activeTabLayout!!
                        .visibility = View.INVISIBLE
                }
            },
            0f,
            deltaOut
        )
        moveIn(
            tabIcon!!,
            150,
            null,
            deltaIn,
            0f
        )
    }

    override fun applyActiveIcon(layout: View, icon: Drawable?) {
        tabActiveIcon?.setImageDrawable(icon)
    }

    override fun applyIcon(layout: View, icon: Drawable?) {
        tabIcon?.setImageDrawable(icon)
    }

    override fun applyText(layout: View, label: String) {
        tabText?.text = label
    }

    /**
     * Reports INVISIBLE before createView has run.
     */
    val indicatorVisibility: Int
        get() = tabIndicator?.visibility ?: View.INVISIBLE

    /**
     * Besides cancelling, clears each view's animator listener, because a ViewPropertyAnimator
     * keeps its listener for later animations on the same view.
     */
    fun cancelAnimations() {
        tabActiveIcon?.apply {
            animate().cancel()
            animate().setListener(null)
        }
        tabIcon?.apply {
            animate().cancel()
            animate().setListener(null)
        }
        tabText?.apply {
            animate().cancel()
            animate().setListener(null)
        }
    }

    fun setIndicatorVisibility(visibility: Int) {
        tabIndicator?.visibility = visibility
    }
}

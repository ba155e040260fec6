/*
 * Binds the badge picker layout to a model: each render passes the model through per-field
 * listeners, which update the nick, avatar, badge list, text colour, selected-badge animations and
 * progress indicator only when that field changes. User input goes out as events through
 * onCommandEvent, from toolbar navigation, the clear button and badge taps in the list. All views
 * are looked up from root at construction, so root must already contain every id in
 * BadgeSelectIds.
 */
package badges

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import badgelist.BadgeListHolder
import badgelist.BadgeSpacerItem
import badgelist.BadgeTitleItem
import badgelist.badgeDelegate
import badgelist.clearDelegate

import badgesui.BadgeSelectIds

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide

import decorations.SpacingDecoration

import dimensions.dpToPx

import imagetarget.ImageTarget

import imagetransition.Transition

import listadapter.BadgesAdapter

import presentation.BaseCommandPresenter
import presentation.ModelListener

import rendering.ListenerListBase

import toolbarstyle.ToolbarStyles
import toolbarstyle.toolbarOptions

class BadgeSelectViewImpl(
    private val root: View
) : BaseCommandPresenter<BadgeSelectView.Model, BadgeSelectView.Event>(), BadgeSelectView {

    private val toolbar = root.findViewById<Toolbar>(BadgeSelectIds.toolbar)
    private val nameView = root.findViewById<TextView>(BadgeSelectIds.nameText)
    private val titleView = root.findViewById<TextView>(BadgeSelectIds.titleText)
    private val avatarView = root.findViewById<ImageView>(BadgeSelectIds.avatar)
    private val avatarSmallView = root.findViewById<ImageView>(BadgeSelectIds.avatarSmall)
    private val badgesList = root.findViewById<RecyclerView>(BadgeSelectIds.badgesList)
    private val lavBadge = root.findViewById<LottieAnimationView>(BadgeSelectIds.lavBadge)
    private val lavBadgeSmall = root.findViewById<LottieAnimationView>(BadgeSelectIds.lavBadgeSmall)
    private val clearButton = root.findViewById<View>(BadgeSelectIds.clearButton)
    private val piBadges = root.findViewById<View>(BadgeSelectIds.piBadges)

    /**
     * A tap handled by the badge delegate becomes OnBadgeSelected; clearDelegate is given no
     * callback here, and the clear button is wired separately in init.
     */
    private val badgesAdapter = BadgesAdapter(
        setOf(
            badgeDelegate { onCommandEvent(BadgeSelectView.Event.OnBadgeSelected(it)) },
            clearDelegate()
        ),
        BadgeListHolder()
    )

    /**
     * Listeners run in the order added; each keeps its own last value, so a model that changes
     * only the nick touches only the two text views.
     */
    private val modelListeners = ModelListenerList().also { listenerList ->
        listenerList.listeners.run {
            this += onCompare({ it.nick }) {
                titleView.text = it
                nameView.text = it
            }
            this += onCompare({ it.avatarUrl }) { loadAvatar(it) }
            this += onCompare({ it.badges }) { badgesAdapter.setItems(it) }
            // The value goes straight to setTextColor, so it is applied as a colour int to both
            // the title and name views.
            this += onCompare({ it.garviVo }) {
                titleView.setTextColor(it)
                nameView.setTextColor(it)
            }
            // A null selection hides both animation views; otherwise both load the same animation
            // URL and are shown.
            this += onCompare({ it.selectedBadge }) {
                if (it == null) {
                    lavBadge.visibility = View.GONE
                    lavBadgeSmall.visibility = View.GONE
                } else {
                    lavBadge.setAnimationFromUrl(it.animationUrl)
                    lavBadgeSmall.setAnimationFromUrl(it.animationUrl)
                    lavBadge.visibility = View.VISIBLE
                    lavBadgeSmall.visibility = View.VISIBLE
                }
            }
            // The progress indicator is fully removed from layout when not in progress, not just
            // made invisible.
            this += onCompare({ it.inProgress }) { piBadges.visibility = if (it) View.VISIBLE else View.GONE }
        }
    }

    init {
        ToolbarStyles.builder()
            .withOptions(toolbarOptions(showBlackBackGround = true))
            .applyTo(toolbar)

        toolbar.setNavigationOnClickListener { onCommandEvent(BadgeSelectView.Event.OnBackClicked) }
        clearButton.setOnClickListener { onCommandEvent(BadgeSelectView.Event.OnClearClicked) }

        badgesList.adapter = badgesAdapter
        // Title and spacer rows are passed as ignore, so only the other item types get the 5 dp
        // topBottom and leftRight spacing.
        val ignore = setOf(
            BadgeTitleItem::class,
            BadgeSpacerItem::class
        )
        badgesList.addItemDecoration(
            SpacingDecoration(
                topBottom = dpToPx(5),
                leftRight = dpToPx(5),
                ignore = ignore
            )
        )
    }

    /**
     * One Glide request loads the image and sets the same drawable on both the large and small
     * avatar views.
     */
    private fun loadAvatar(avatarUrl: String) {
        Glide.with(root).load(avatarUrl).into(object : ImageTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                avatarView.setImageDrawable(resource)
                avatarSmallView.setImageDrawable(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })

    }

    // Calls [set] only when the value read by [get] differs from the one seen with the previous model.
    private inline fun <T> onCompare(
        crossinline get: (BadgeSelectView.Model) -> T,
        crossinline set: (T) -> Unit
    ): ModelListener<BadgeSelectView.Model> = object : ModelListener<BadgeSelectView.Model> {
        // Starts as null, so the first render always calls set.
        private var oldValue: Any? = null

        override fun render(model: BadgeSelectView.Model) {
            val newValue = get(model)
            // The previous value is read before oldValue is overwritten, so the comparison is
            // against the last model rather than this one.
            val previous = oldValue
            oldValue = newValue
            // Null counts as no earlier value, so while a field stays null set runs on every
            // render; for example a null selectedBadge hides the animations each time.
            if (previous == null || newValue != previous) {
                set(newValue)
            }
        }
    }

    /**
     * Exposes the whole list as one listener, so a single render call reaches every field
     * listener.
     */
    override fun modelListener(): ModelListener<BadgeSelectView.Model> = modelListeners

    /**
     * Fans each model out to every registered listener in list order.
     */
    class ModelListenerList : ListenerListBase<BadgeSelectView.Model>(),
        ModelListener<BadgeSelectView.Model> {

        override fun render(model: BadgeSelectView.Model) {
            listeners.forEach { it.render(model) }
        }
    }
}

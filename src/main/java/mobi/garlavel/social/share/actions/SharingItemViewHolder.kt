/*
 * Provides three RecyclerView holder kinds for share and content actions, plus a factory that
 * picks the kind from the view type. create inflates the layout whose resource id is the view type
 * and wraps it in the matching holder, and each holder binds its views through ButterKnife in
 * init. bind then takes a ContentAction and a callback and sets the icon, text style and label. A
 * later click on the item view passes that same stored action to the callback.
 */
package mobi.garlavel.social.share.actions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import mobi.garlavel.R

/**
 * Sealed, so every subclass is one of the three declared here.
 */
sealed class SharingItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Shows an image and a title taken from the ContentAction's own resources rather than from a
     * per-action table, so it accepts any action without throwing.
     */
    class SharedActionItemViewHolder(itemView: View) : SharingItemViewHolder(itemView) {
        @BindView(R.id.contentActionTitle) lateinit var contentActionTitle: TextView
        @BindView(R.id.imageView) lateinit var imageView: ImageView

        /**
         * Assigned by bind together with clickAction, and both are replaced when a recycled holder
         * is rebound, so a click reports the action currently shown.
         */
        private lateinit var action: ContentAction
        private var clickAction: ((ContentAction) -> Unit)? = null

        init {
            // Fills the @BindView fields from itemView and installs the click binding; bind reads
            // those fields, so this must run first.
            ButterKnife.bind(this, itemView)
        }

        fun bind(action: ContentAction, clickAction: (ContentAction) -> Unit) {
            this.clickAction = clickAction
            this.action = action
            // A drawableIcon, when present, takes precedence over the icon resource id; otherwise
            // icon is loaded as a drawable resource.
            if (action.drawableIcon == null) {
                imageView.setImageResource(action.icon)
            } else {
                imageView.setImageDrawable(action.drawableIcon)
            }
            // text is used as a string resource id and textAppearance as a style resource id.
            contentActionTitle.setText(action.text)
            contentActionTitle.setTextAppearance(action.textAppearance)
        }

        @OnClick
        fun onItemClicked() {
            // Before any bind, clickAction is null, so the safe call skips invoke and never
            // evaluates the lateinit action argument, which avoids an uninitialized-property
            // exception.
            clickAction?.invoke(action)
        }
    }

    /**
     * Renders a framed button for exactly four actions: COPY, SMS, FACEBOOK_MESSENGER and
     * FACEBOOK. Its look comes from the table in bind, not from the action's own icon or text.
     */
    class SharedButtonActionItemViewHolder(itemView: View) : SharingItemViewHolder(itemView) {
        @BindView(R.id.tvButtonText) lateinit var tvButtonText: TextView
        @BindView(R.id.flButton) lateinit var flButton: FrameLayout

        private lateinit var action: ContentAction
        private var clickAction: ((ContentAction) -> Unit)? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Puts the drawable at the left of the label, with 0 for top, right and bottom meaning no
         * drawable there, then applies the style and the fixed string.
         */
        private fun applyStyle(
            @DrawableRes drawableRes: Int,
            @StyleRes styleRes: Int,
            @StringRes stringRes: Int
        ) {
            tvButtonText.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
            tvButtonText.setTextAppearance(styleRes)
            tvButtonText.setText(stringRes)
        }

        fun bind(action: ContentAction, clickAction: (ContentAction) -> Unit) {
            this.clickAction = clickAction
            this.action = action
            // Each supported action sets icon, text style, label and frame background together.
            // Any other action throws IllegalArgumentException after clickAction and action have
            // already been replaced.
            when (action) {
                ContentAction.COPY -> {
                    applyStyle(
                        R.drawable.ic_copy_link_share,
                        R.style.TextAppearance_GarlaVel_20r_blue,
                        R.string.feed_action_copy_link_to_work
                    )
                    // The background goes on flButton here because applyStyle only touches the
                    // text view.
                    flButton.setBackgroundResource(R.drawable.blue_strock_background)
                }
                ContentAction.SMS -> {
                    applyStyle(
                        R.drawable.ic_sms_share,
                        R.style.TextAppearance_GarlaVel_20r_w,
                        R.string.feed_action_share_via_sms_button
                    )
                    flButton.setBackgroundResource(R.drawable.blue_rounded_6_background)
                }
                ContentAction.FACEBOOK_MESSENGER -> {
                    applyStyle(
                        R.drawable.ic_messenger_icon_no_border,
                        R.style.TextAppearance_GarlaVel_20_blc,
                        R.string.social_nets_facebook_messenger
                    )
                    flButton.setBackgroundResource(R.drawable.blue_strock_background)
                }
                ContentAction.FACEBOOK -> {
                    applyStyle(
                        R.drawable.ic_facebook_logo_64_reverse,
                        R.style.TextAppearance_GarlaVel_20_w,
                        R.string.social_nets_facebook
                    )
                    flButton.setBackgroundResource(R.drawable.blue_rounded_6_background)
                }
                else -> throw IllegalArgumentException("not supported action = $action")
            }
        }

        @OnClick
        fun onItemClicked() {
            clickAction?.invoke(action)
        }
    }

    /**
     * Shows one text row with an icon at its left, for a fixed set of content actions such as
     * REPUBLISH, SAVE, PIN and BAN; any action outside the when in bind is rejected.
     */
    class SharedLinearActionItemViewHolder(itemView: View) : SharingItemViewHolder(itemView) {
        @BindView(R.id.tvAction) lateinit var tvAction: TextView

        private lateinit var action: ContentAction
        private var clickAction: ((ContentAction) -> Unit)? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Same shape as the button holder's helper but applied to tvAction: a left drawable only,
         * then the style, then the label.
         */
        private fun applyStyle(
            @DrawableRes drawableRes: Int,
            @StyleRes styleRes: Int,
            @StringRes stringRes: Int
        ) {
            tvAction.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
            tvAction.setTextAppearance(styleRes)
            tvAction.setText(stringRes)
        }

        fun bind(action: ContentAction, clickAction: (ContentAction) -> Unit) {
            this.clickAction = clickAction
            this.action = action
            // Labels come from two places. REPUBLISH, REPUBLISHED, SUMMARY, DELETE, REPORT and the
            // three BOOST variants pass action.text, while SAVE, PIN, UNPIN, BAN, CHAT,
            // INTENT_SEND and MAKE_A_MEME use a fixed string resource, so changing those actions'
            // text has no effect in this holder.
            when (action) {
                ContentAction.REPUBLISH ->
                    applyStyle(
                        R.drawable.ic_action_republish,
                        R.style.TextAppearance_GarlaVel_16_18b_db,
                        action.text
                    )
                ContentAction.REPUBLISHED ->
                    applyStyle(
                        R.drawable.ic_action_republished,
                        R.style.TextAppearance_GarlaVel_16_18b_db,
                        action.text
                    )
                ContentAction.SAVE ->
                    applyStyle(
                        R.drawable.ic_action_save,
                        R.style.TextAppearance_GarlaVel_16_18b_db,
                        R.string.feed_action_save
                    )
                ContentAction.SUMMARY ->
                    applyStyle(
                        R.drawable.ic_action_summary,
                        R.style.TextAppearance_GarlaVel_16_18b_db,
                        action.text
                    )
                ContentAction.DELETE ->
                    applyStyle(
                        R.drawable.ic_action_remove,
                        R.style.TextAppearance_GarlaVel_16_18b_red,
                        action.text
                    )
                ContentAction.REPORT ->
                    applyStyle(
                        R.drawable.ic_action_report,
                        R.style.TextAppearance_GarlaVel_16_18b_red,
                        action.text
                    )
                ContentAction.PIN ->
                    applyStyle(
                        R.drawable.ic_action_pin,
                        R.style.TextAppearance_GarlaVel_16_18b_db,
                        R.string.feed_action_pin
                    )
                ContentAction.UNPIN ->
                    applyStyle(
                        R.drawable.ic_action_unpin,
                        R.style.TextAppearance_GarlaVel_16_18b_db,
                        R.string.feed_action_unpin
                    )
                ContentAction.BAN ->
                    applyStyle(
                        R.drawable.ic_action_ban,
                        R.style.TextAppearance_GarlaVel_16_18b_red,
                        R.string.feed_action_ban
                    )
                ContentAction.BOOST -> applyStyle(
                    R.drawable.ic_action_boost,
                    R.style.TextAppearance_GarlaVel_16_18b_blue,
                    action.text
                )
                // Only the icon and style differ for the disabled boost; onItemClicked still
                // forwards BOOST_DISABLED to the callback.
                ContentAction.BOOST_DISABLED -> applyStyle(
                    R.drawable.ic_action_boost_disabled,
                    R.style.TextAppearance_GarlaVel_16_18b_db30,
                    action.text
                )
                // Looks identical to BOOST, but the callback receives BOOST_NOT_YOUR_MEME, so the
                // difference exists only in the action value.
                ContentAction.BOOST_NOT_YOUR_MEME -> applyStyle(
                    R.drawable.ic_action_boost,
                    R.style.TextAppearance_GarlaVel_16_18b_blue,
                    action.text
                )
                ContentAction.CHAT ->
                    applyStyle(
                        R.drawable.ic_action_chat,
                        R.style.TextAppearance_GarlaVel_16_18b_db,
                        R.string.feed_action_chat
                    )
                ContentAction.INTENT_SEND ->
                    applyStyle(
                        R.drawable.ic_action_more,
                        R.style.TextAppearance_GarlaVel_16_18b_db,
                        R.string.feed_action_more
                    )
                ContentAction.MAKE_A_MEME ->
                    applyStyle(
                        R.drawable.ic_meme_create_mini,
                        R.style.TextAppearance_GarlaVel_16_18b_db,
                        R.string.feed_action_share_make_meme
                    )
                else -> throw IllegalArgumentException("not supported action = $action")
            }
        }

        @OnClick
        fun onItemClicked() {
            clickAction?.invoke(action)
        }
    }

    companion object {
        /**
         * viewType is a layout resource id: it is inflated directly, then compared with each
         * SharingItemType's layoutId to choose the holder. For example, passing
         * SharingItemType.ITEM.layoutId inflates that layout and yields a
         * SharedActionItemViewHolder. attachToRoot is false because the RecyclerView adds the item
         * view itself.
         */
        fun create(parent: ViewGroup, viewType: Int): SharingItemViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(viewType, parent, false)
            // A viewType that matches none of the three layoutIds throws IllegalArgumentException.
            // If two types shared a layoutId, the order of checks would make BUTTON win over
            // LINEAR_ITEM, and LINEAR_ITEM over ITEM.
            return when {
                    viewType == SharingItemType.BUTTON.layoutId -> SharedButtonActionItemViewHolder(
                        view
                    )
                    viewType == SharingItemType.LINEAR_ITEM.layoutId -> SharedLinearActionItemViewHolder(
                        view
                    )
                    viewType == SharingItemType.ITEM.layoutId -> SharedActionItemViewHolder(view)
                    else -> throw IllegalArgumentException("Wrong share item type")
                }
        }
    }
}

/*
 * Displays one comment that was hit by a ban or a strike, with its header and reason taken from a
 * BanInfo. The view fields are bound by annotation to ids in the container's view, and the init
 * block fills the ban texts once from the given ban. Commented content comes later from the view
 * model's live data, and each emission is handed to the BannedCommentBinder together with this
 * holder.
 */
package mobi.garlavel.comments.holders

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import butterknife.BindView
import co.`milavia`.bricks.extras.utils.ViewUtils
import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder
import mobi.garlavel.bans.BanViewUtils
import mobi.garlavel.bans.user.BanCommentViewModel
import mobi.garlavel.bans.user.BanInfo
import mobi.garlavel.bans.user.StrikeInfo
import mobi.garlavel.comments.binders.ban.BannedCommentBinder
import mobi.garlavel.comments.listeners.CommentContentActionListener
import mobi.garlavel.messenger.ui.ViewModelContainer
import mobi.garlavel.rest.content.MyCommented

class BannedCommentViewHolder(
    val fragment: Fragment,
    container: ViewModelContainer<BanCommentViewModel>,
    viewModel: BanCommentViewModel,
    bannedCommentBinder: BannedCommentBinder,
    ban: BanInfo
) : BaseControllerViewHolder(container.view),
    CommentContentActionListener {

    /**
     * Made visible only when non-null commented content arrives; until then its visibility is
     * whatever the layout sets.
     */
    @BindView(R.id.ban_comment_container)
    protected lateinit var commentContainer: View

    @BindView(R.id.commentAvatar)
    lateinit var commentAvatarImageView: ImageView

    @BindView(R.id.commentNickTextView)
    lateinit var nicknameTextView: TextView

    @BindView(R.id.commentText)
    lateinit var commentTextView: TextView

    @BindView(R.id.commentDateTextView)
    lateinit var commentTimeTextView: TextView

    @BindView(R.id.commentEdited)
    lateinit var commentEditedIconView: View

    @BindView(R.id.ban_text)
    protected lateinit var banText: TextView

    @BindView(R.id.ban_reason_text)
    protected lateinit var banReasonText: TextView

    @BindView(com.gnext.x.R.id.verifiedUser)
    lateinit var confirmedUserIconView: View

    @BindView(R.id.topCommentIcon)
    lateinit var hotCommentIconView: View

    @BindView(R.id.repubIcon)
    lateinit var repubIconView: View

    @BindView(R.id.content_layout_stub)
    lateinit var contentLayoutStub: ViewStub

    @BindView(R.id.thumb)
    lateinit var thumbImageView: ImageView

    val contentViewHolder: ContentViewHolder = ContentViewHolder(contentLayoutStub)

    init {
        // The container is the lifecycle owner, so every new value rebinds the content while it is
        // active.
        viewModel.data.observe(container, Observer {
            bindCommentedContent(this, bannedCommentBinder, it)
        })

        // A StrikeInfo gets a generic strike header, while any other ban gets its own lowercased
        // text.
        if (ban is StrikeInfo) {
            banText.text = BanViewUtils.getStrikeHeaderText(context)
        } else {
            banText.text = BanViewUtils.getBanText(context, ban).lowercase()
        }
        // Red marks a ban that is still active; an inactive one is shown in white.
        banText.setTextColor(context.getColor(if (ban.isActive) R.color.red else R.color.white))

        val format = if (ban is StrikeInfo) {
            BanViewUtils.getReasonPrefixForStrike(context)
        } else {
            BanViewUtils.getReasonPrefixForBan(context, ban)
        }
        // The prefix is used as a format string with the reason's resource string filled in, then
        // lowercased: a prefix "Reason: %s" with reason "Spam" gives "reason: spam".
        val reason = String.format(format, context.getString(ban.banReason.resourceId)).lowercase()
        banReasonText.text = reason
    }

    companion object {
        private fun bindCommentedContent(
            holder: BannedCommentViewHolder,
            bannedCommentBinder: BannedCommentBinder,
            content: MyCommented.CommentedContent?
        ) {
            // A null value leaves the container and its current binding untouched rather than
            // hiding it.
            if (content != null) {
                ViewUtils.setViewVisibility(holder.commentContainer, true)
                bannedCommentBinder.bind(content, holder)
            }
        }
    }

    /**
     * Content clicks are deliberately ignored for banned comments.
     */
    override fun onContentClick(contentId: String, targetContentId: String, commentId: String) {}
}

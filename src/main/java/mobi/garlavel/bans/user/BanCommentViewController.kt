/*
 * Shows a single banned comment from the ban passed in the arguments bundle. attach binds the
 * thumb helper, reads the BanInfo, sets its comment on the view model and builds a
 * BannedCommentViewHolder around them. detach unbinds the helper and the holder and drops both
 * references.
 */
package mobi.garlavel.bans.user

import android.os.Bundle
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.Assert
import javax.inject.Inject
import mobi.garlavel.comments.binders.ban.BannedCommentBinder
import mobi.garlavel.comments.holders.BannedCommentViewHolder
import mobi.garlavel.comments.resources.ThumbResourceHelper
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger.ui.ViewController
import mobi.garlavel.messenger.ui.ViewModelContainer
import mobi.garlavel.rest.content.MyCommented
import mobi.garlavel.util.viewholder.safeUnbind

@FragmentScope
class BanCommentViewController @Inject constructor(
    private val fragment: Fragment,
    private val bannedCommentBinder: BannedCommentBinder,
    private val thumbResourceHelper: ThumbResourceHelper
) : ViewController<BanCommentViewModel, Bundle?>() {

    private var viewModel: BanCommentViewModel? = null
    private var viewHolder: BannedCommentViewHolder? = null

    override fun detach() {
        thumbResourceHelper.unbind()
        viewModel = null
        viewHolder.safeUnbind()
        viewHolder = null
    }

    override fun attach(container: ViewModelContainer<BanCommentViewModel>, data: Bundle?) {
        // A null bundle goes to Assert.fail. If that call returns, data!! below throws, so attach
        // does not go on without arguments.
        data ?: Assert.fail("Comment data is null")
        thumbResourceHelper.bind()

        val info: BanInfo = data!!.getParcelable<BanInfo>(BanPopupController.ARG_BAN)!!

        // The cast throws if the preview info for this ban is not a commented-content item.
        val comment = getPopupPreviewInfo(info) as MyCommented.CommentedContent

        comment.also { model ->
            viewModel = container.viewModel.apply {
                setComment(model)
            }
            viewHolder = BannedCommentViewHolder(
                fragment,
                container,
                viewModel!!,
                bannedCommentBinder,
                info
            )
        }
    }

}

/*
 * Holder for a deleted comment row. It binds its views with ButterKnife when constructed. On each
 * bind it stores the item's params and hands itself to the DeletedCommentBinder, which fills the
 * views.
 */
package mobi.garlavel.comments.holders

import android.view.View

import butterknife.BindView
import butterknife.ButterKnife

import mobi.garlavel.R
import mobi.garlavel.comments.binders.deleted.DeletedCommentBinder
import mobi.garlavel.comments.holders.params.DeletedCommentHolderParams
import mobi.garlavel.gallery.common.GenericAdapterItem
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder
import mobi.garlavel.view.RelativeLayoutEx

class DeletedCommentHolder(
    view: View,
    private val binder: DeletedCommentBinder
) : RecyclerViewBaseHolder<GenericAdapterItem<DeletedCommentHolderParams>>(view) {

    @BindView(R.id.commentItem)
    lateinit var commentLayout: RelativeLayoutEx

    @BindView(R.id.commentSeparator)
    lateinit var commentSeparator: View

    @BindView(R.id.replySeparator)
    lateinit var replySeparator: View

    lateinit var params: DeletedCommentHolderParams

    init {
        ButterKnife.bind(this, view)
    }

    override fun bind(item: GenericAdapterItem<DeletedCommentHolderParams>, position: Int) {
        // Assigned before binder.bindComment so the binder reads this item's params. Reading
        // params before the first bind throws, because the property is lateinit.
        params = item.getData()
        binder.bindComment(this)
    }
}

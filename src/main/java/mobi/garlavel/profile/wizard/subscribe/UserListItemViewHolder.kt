/*
 * Holds the ButterKnife-bound views of one user row. It passes two kinds of click to callbacks
 * that the controller sets: a click on the whole row and a click on the subscribe button. While a
 * callback is null, its click does nothing.
 */
package mobi.garlavel.profile.wizard.subscribe

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder

class UserListItemViewHolder(view: View) : BaseControllerViewHolder(view) {

    @BindView(R.id.elementUserAvatar)
    lateinit var avatar: ImageView

    @BindView(R.id.elementUserNickname)
    lateinit var nickName: TextView

    @BindView(R.id.elementUserVerifiedUser)
    lateinit var verifiedUser: View

    @BindView(R.id.elementUserSubscribersCount)
    lateinit var subscribersCount: TextView

    @BindView(R.id.elementUserSmilesCount)
    lateinit var smilesCount: TextView

    @BindView(R.id.elementUserSubscribeButton)
    lateinit var subscribeButton: ImageView

    @BindView(R.id.elementUserProfileBlock)
    lateinit var profileBlock: View

    var subscribeClicked: (() -> Unit)? = null
    var onItemClicked: (() -> Unit)? = null

    /**
     * With no view id, the listener is bound to the view this holder wraps, so it handles clicks
     * on the row itself.
     */
    @OnClick
    fun onItemClicked() {
        onItemClicked?.invoke()
    }

    /**
     * Only the subscribe button's own clicks reach this method.
     */
    @OnClick(R.id.elementUserSubscribeButton)
    fun onSubscribeButtonClicked() {
        subscribeClicked?.invoke()
    }

}

/*
 * Shows a gallery item listing top promoted users under a header whose description can carry a
 * tappable buy link for promotion. On attach it binds the views, seeds the view model's promotion
 * status from the stored payload, then observes payload updates and the view model's change
 * streams; each of these rebuilds the list from the last payload received. The buy path starts the
 * auth screen for a result when the user is logged out, or shows a progress status dialog and the
 * promotion bottom sheet when logged in; a successful auth result re-enters that path. Header and
 * list view state is restored on attach and saved on detach under fixed tags.
 */
package mobi.garlavel.gallery_new.items.elements.users.top.users

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import co.`milavia`.bricks.extras.utils.StringUtils
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.rx.ActivityResult
import co.`milavia`.bricks.rx.RxActivityResultManager
import co.`milavia`.bricks.utils.addToDisposable
import co.`milavia`.bricks.views.compat.TextViewCompat
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.PresenterLifecycle
import mobi.garlavel.arch.view.holder.ViewHolder
import mobi.garlavel.arch.view.state.fragment.FragmentViewStateHolder
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.items.elements.backend.PayloadViewModel
import mobi.garlavel.gallery.items.elements.users.top.users.ElementTopUserViewModel
import mobi.garlavel.gallery.items.elements.users.top.users.TopUser
import mobi.garlavel.gallery.items.elements.users.top.users.TopUsersAdapter
import mobi.garlavel.gallery.items.elements.users.top.users.TopUsersElementPayload
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.inapp.InAppManager
import mobi.garlavel.inapp.promote.account.PromoteAccountBottomSheetDisplayer
import mobi.garlavel.inapp.promote.account.PromoteAccountStatusDialogController
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.messenger.ui.utils.SpannableUtils
import mobi.garlavel.profile.wizard.utils.UserInfoUtils
import mobi.garlavel.rest.content.User
import mobi.garlavel.rv.SwipableRecyclerView
import mobi.garlavel.social.auth.AuthActivity
import mobi.garlavel.social.auth.AuthSessionManager

class NewElementTopUsersViewController @Inject constructor(
    activity: FragmentActivity,
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    adapterFactory: TopUsersAdapter.Factory,
    private val innerEventsTracker: InnerEventsTracker,
    private val rxActivityResultManager: RxActivityResultManager,
    private val bottomSheetDisplayer: PromoteAccountBottomSheetDisplayer,
    private val viewStateHolder: FragmentViewStateHolder,
    private val inAppManager: InAppManager,
    private val viewModel: ElementTopUserViewModel,
    private val authSessionManager: AuthSessionManager,
    private val payloadViewModel: PayloadViewModel,
    private val statusDialogController: PromoteAccountStatusDialogController,
    private val elementItemDecorator: ElementItemDecorator,
    private val tapInsteadSwipeCriterion: TapInsteadSwipeCriterion
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    /**
     * Held in a field so the same observer instance is registered against the presenter lifecycle
     * on each attach.
     */
    private val payloadObserver = Observer<Resource<TopUsersElementPayload>> { resource ->
        onPayloadResource(resource)
    }

    private val usersAdapter = adapterFactory.create()
    private val disposables = CompositeDisposable()
    private val presenterLifecycle = PresenterLifecycle()
    private lateinit var viewHolder: ViewHolder
    /**
     * Cached so that view-model change events, which carry no list data, can redraw from the
     * latest payload; stays null until the first payload with data arrives.
     */
    private var lastPayload: TopUsersElementPayload? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_element_headered_list
    }

    override fun attach(v: View) {
        super.attach(v)
        // The swipe hint hidden here is set again at the end of attach from the
        // tap-instead-of-swipe criterion, so that later assignment decides its final visibility.
        viewHolder = NewBaseControllerViewHolder(v).also {
            it.containerView!!.findViewById<TextViewCompat>(R.id.headeredListSwipeToContinue)!!.visibility = View.GONE
            it.containerView!!.findViewById<TextView>(R.id.headeredListTitle)!!.apply {
                setText(R.string.element_top_users_title)
            }
            it.containerView!!.findViewById<TextView>(R.id.headeredListDescription)!!.apply {
                setLinkTextColor(it.context.getColor(R.color.blue))
                movementMethod = LinkMovementMethod.getInstance()
            }
            it.containerView!!.findViewById<SwipableRecyclerView>(R.id.headeredList)!!.apply {
                this.adapter = usersAdapter
            }
        }
        // Must run before the observe call below, which binds the payload observer to this
        // lifecycle.
        presenterLifecycle.attach()

        //update promotion status on create
        payloadViewModel.getPayload<TopUsersElementPayload>("top_promoted_accounts")?.let {
            viewModel.promotionStatus = it.status
        }

        //then listen for payload updates
        payloadViewModel.getPayloadData<TopUsersElementPayload>("top_promoted_accounts")
            .observe(presenterLifecycle, payloadObserver)

        // All three streams lead to the same full rebuild, so the emitted value is ignored.
        Observable.merge(
            viewModel.shouldInsertCurrentUserChanges,
            viewModel.shouldRemoveCurrentUserChanges,
            viewModel.promotionStatusChanges
        ).subscribe {
            onUsersChanged(it)
        }.addToDisposable(disposables)

        elementItemDecorator.decorate(v)

        // Only results for this controller's request code reach onAuthResult; the subscription is
        // cleared on detach.
        rxActivityResultManager.observeResult(AUTH_REQUEST_CODE)
            .subscribe { onAuthResult(it) }.addToDisposable(disposables)

        // Restores state after the adapter is set, so the saved list state has an adapter to apply
        // to.
        viewStateHolder.restoreState(
            HEADER_STATE_TAG,
            viewHolder.containerView!!.findViewById<View>(R.id.headeredCoordinator)!!
        )
        viewStateHolder.restoreState(LIST_STATE_TAG, viewHolder.containerView!!.findViewById<View>(R.id.headeredList)!!)

        viewHolder.containerView!!.findViewById<View>(R.id.headeredListSwipeToContinue)!!.visibility =
            if (tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled()) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * State is saved before unbinding because both views are looked up through the view holder.
     */
    override fun detach() {
        viewStateHolder.saveState(LIST_STATE_TAG, viewHolder.containerView!!.findViewById<View>(R.id.headeredList)!!)
        viewStateHolder.saveState(
            HEADER_STATE_TAG,
            viewHolder.containerView!!.findViewById<View>(R.id.headeredCoordinator)!!
        )
        // clear rather than dispose keeps the composite usable when the controller is attached
        // again.
        disposables.clear()
        presenterLifecycle.detach()
        viewHolder.unbind()
        super.detach()
    }

    /**
     * Rebuilds from lastPayload; if no payload has arrived yet, updateListUI receives null and
     * empties the list.
     */
    private fun onUsersChanged(change: Any) {
        updateListUI(lastPayload)
    }

    private fun onAuthResult(data: ActivityResult.Data) {
        if (data.resultCode == Activity.RESULT_OK) {
            buyPromote()
        }
    }

    /**
     * A logged-out user is sent to authentication first, and an OK result comes back through
     * onAuthResult to call this method again, now taking the logged-in branch.
     */
    private fun buyPromote() {
        if (!authSessionManager.isUserLoggedIn()) {
            activity.startActivityForResult(
                AuthActivity.createAuthIntent(
                    context,
                    "ie"
                ), AUTH_REQUEST_CODE
            )
        } else {
            // The status dialog is shown in its progress state before the bottom sheet
            // subscription starts; a failure shows a connection-error snackbar instead.
            statusDialogController.apply {
                setProgress()
                setDialogVisibility(true)
            }
            bottomSheetDisplayer.show()
                .subscribe(
                    { onBottomSheetShown(it) },
                    { onBuyError(it) }
                ).addToDisposable(disposables)
        }
    }

    private fun onBuyError(throwable: Throwable) {
        NoteController.snacks()
            .showNotification(activity, R.string.error_connection_general)
    }

    override fun onAppearedChanged(appeared: Boolean) {
        if (appeared) {
            innerEventsTracker.trackIEPromotedAccountViewed()
        }
    }

    /**
     * When the flag is true, the price is formatted into the pay-button string, made clickable to
     * start the buy flow, and inserted into the description template; otherwise the plain no-buy
     * text is returned.
     */
    private fun buildDescription(price: String, isUserAuthorized: Boolean) =
        if (isUserAuthorized) {
            val payBtnText = context.getString(R.string.element_top_users_pay_btn, price)
            SpannableUtils.makeTextClickable(payBtnText, false) { onBuyClicked() }.let {
                StringUtils.formatSpannable(context.getString(R.string.element_top_users_description), it)
            }
        } else {
            context.getString(R.string.element_top_users_description_no_buy)
        }

    private fun onBottomSheetShown(unit: Unit) {}

    private fun onBuyClicked() {
        buyPromote()
    }

    private fun onPayloadResource(resource: Resource<TopUsersElementPayload>?) {
        // Resources without data, including a null resource, are ignored, so lastPayload keeps the
        // previous list.
        val payload = resource?.data ?: return
        lastPayload = payload
        updateListUI(payload)
    }

    /**
     * Works on a mutable copy of the payload users so reordering never alters the cached payload's
     * list.
     */
    private fun updateListUI(payload: TopUsersElementPayload?) {
        val users = payload?.users?.toMutableList()
        // A null payload, null users or an empty list all clear the adapter and return early,
        // leaving the description text unchanged.
        if (users.isNullOrEmpty()) {
            usersAdapter.setUsers(emptyList())
            return
        }
        // Insertion moves the current user to the front: with users [A, B, C] and B as the current
        // user, the list becomes [B, A, C]; if the current user is absent, their session info is
        // converted and prepended, giving four entries.
        if (viewModel.shouldInsertCurrentUser) {
            val currentUserIndex = users.indexOfFirst { it.id == authSessionManager.authSession.uid }
            if (currentUserIndex == -1) {
                val user = authSessionManager.authSession.userInfo
                users.add(0, UserInfoUtils.covertTo(user))
            } else {
                users.add(0, users.removeAt(currentUserIndex))
            }
        } else if (viewModel.shouldRemoveCurrentUser) {
            // Removes every entry whose id matches the session uid, duplicates included.
            users.removeAll { it.id == authSessionManager.authSession.uid }
        }
        // Ranks are assigned after reordering, starting at 1, so the first entry is rank 1 whether
        // or not it is the current user.
        usersAdapter.setUsers(users.mapIndexed { index, user -> TopUser(index + 1, user) })
        viewHolder.containerView!!.findViewById<TextView>(R.id.headeredListDescription)!!.apply {
            // The flag is true when the user is logged out or the promotion status is null, which
            // yields the description with the buy link; a logged-in user with a status gets the
            // no-buy text.
            this.text =
                buildDescription(
                    inAppManager.promoteAccountPrice.price,
                    authSessionManager.isUserLoggedIn().not() || viewModel.promotionStatus == null
                )
        }
    }


    companion object {

        /**
         * Keys shared with FragmentViewStateHolder; saving and restoring must use the same tag for
         * each view.
         */
        const val LIST_STATE_TAG =
            "mobi.garlavel.gallery.items.elements.users.top.users.ElementTopUsersViewController.LIST_STATE_TAG"

        const val HEADER_STATE_TAG =
            "mobi.garlavel.gallery.items.elements.users.top.users.ElementTopUsersViewController.HEADER_STATE_TAG"

        /**
         * Used both for starting the auth activity and for filtering results in attach, so the two
         * must stay equal.
         */
        private const val AUTH_REQUEST_CODE = 5835
    }
}

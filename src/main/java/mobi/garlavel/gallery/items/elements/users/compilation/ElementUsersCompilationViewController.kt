/*
 * Shows a list of suggested users as cards inside a list-with-header gallery element, fed by the
 * payload that PayloadViewModel keeps for ExtraElement.TYPE_USERS_TOP. The base controller gets
 * the adapter from listAdapter and the payload stream from payloadData. onPayload fills the header
 * and replaces the adapter's users. Card rows report taps through one shared interactions object:
 * opening a card starts the profile screen, and subscribing tracks an event, then subscribes with
 * the source "ie". Appearing on screen tracks a viewed event.
 */
package mobi.garlavel.gallery.items.elements.users.compilation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.Navigator
import mobi.garlavel.data.user.UserSubscribesManager
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.GalleryViewItemEventListener
import mobi.garlavel.gallery.items.elements.backend.PayloadViewModel
import mobi.garlavel.gallery.items.elements.list.ElementWithListViewBinder
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.content.extraElements.ExtraElement
import mobi.garlavel.gallery.items.elements.list.ElementWithListViewController

/**
 * A compilation of users to subscribe to, as cards; a tap on a card opens the user, the subscribe
 * button of a card subscribes to them.
 */
class ElementUsersCompilationViewController @Inject constructor(
    galleryViewItemEventListener: GalleryViewItemEventListener,
    galleryFragment: GalleryFragment,
    activity: FragmentActivity,
    private val innerEventsTracker: InnerEventsTracker,
    elementWithListViewBinder: ElementWithListViewBinder,
    tapInsteadSwipeCriterion: TapInsteadSwipeCriterion,
    private val payloadViewModel: PayloadViewModel,
    private val userSubscribesManager: UserSubscribesManager
) : ElementWithListViewController<UsersCompilationElementPayload>(
    galleryViewItemEventListener, galleryFragment, activity, elementWithListViewBinder, tapInsteadSwipeCriterion,
    R.string.element_users_compilation_title
) {

    /**
     * Shared by every row the adapter creates. Rows call it with the user they are currently bound
     * to.
     */
    private val interactions = object : UserCompilationItemViewHolder.Interactions {
        override fun onOpenUser(user: User) {
            activity.startActivity(Navigator.navigateToProfile(activity, user))
        }

        override fun onSubscribeUser(user: User) {
            // The tap is tracked before the subscription request is made.
            innerEventsTracker.trackIECompilationSubscriptionTapped()
            userSubscribesManager.subscribe(user, SUBSCRIBE_FROM)
        }
    }

    private val adapter = object : RecyclerView.Adapter<UserCompilationItemViewHolder>() {
        // Starts empty, so the list shows nothing until the first payload arrives.
        var users: List<User> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserCompilationItemViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_element_user_compilation_item, parent, false)
            return UserCompilationItemViewHolder(view, interactions)
        }

        override fun onBindViewHolder(holder: UserCompilationItemViewHolder, position: Int) {
            // The position indexes users directly. Replace users only together with a notify call,
            // as onPayload does, or positions and the count can disagree.
            holder.bind(users[position])
        }

        override fun onViewRecycled(holder: UserCompilationItemViewHolder) {
            // Releases the row's image loads and its user, so a click on a recycled row does
            // nothing before its next bind.
            holder.unbind()
        }

        override fun getItemCount(): Int = users.size
    }

    override fun onPayload(payload: UsersCompilationElementPayload) {
        // The header is bound only while a view holder exists, but the users are set either way. A
        // null title skips bindTitle, and the description is always the fixed string resource.
        viewHolder?.let { holder ->
            payload.title?.let { title -> elementWithListViewBinder.setupHeader { it.bindTitle(holder.headerViewHolder, title) } }
            elementWithListViewBinder.setupHeader { it.bindDescription(holder.headerViewHolder, R.string.element_users_compilation_description) }
        }
        adapter.users = payload.users
        // Replaces the whole list, so every visible row is bound again.
        adapter.notifyDataSetChanged()
    }

    private companion object {
        /**
         * Source tag passed to the subscriptions manager. TopUserSubscribeInteractions uses the
         * same value.
         */
        const val SUBSCRIBE_FROM = "ie"
    }

    override fun listAdapter(): RecyclerView.Adapter<*> = adapter

    override fun payloadData(): LiveData<Resource<UsersCompilationElementPayload>> = payloadViewModel.getPayloadData(ExtraElement.TYPE_USERS_TOP)

    override fun onAppearedChanged(appeared: Boolean) {
        // The base behaviour runs first. The viewed event is tracked only when the element
        // appears, not when it disappears.
        super.onAppearedChanged(appeared)
        if (appeared) {
            innerEventsTracker.trackIECompilationSubscriptionViewed()
        }
    }
}

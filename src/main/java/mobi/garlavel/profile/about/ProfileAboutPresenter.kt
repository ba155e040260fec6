/*
 * Runs the profile "about" screen: attach reads a User from the arguments, wires the list and
 * click handlers in the given view, has the binder fill the header, then subscribes to and starts
 * an achievements load. Each Resource the view model emits sets one screen state: loading, data
 * with achievements, or data without them. detach undoes attach by removing the observer, clearing
 * the tagged load, dropping the adapter and unbinding the holder. attach must run before detach or
 * any callback, since all three lateinit fields are set only there.
 */
package mobi.garlavel.profile.about

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.utils.bundle.BundleBuilder
import co.`milavia`.bricks.views.compat.TextViewCompat
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.achievements.model.IUserAchievementsViewModel
import mobi.garlavel.achievements.model.entities.UserAchievementsWithRating
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.rest.content.User
import mobi.garlavel.social.auth.AuthSessionManager

@FragmentScope
public class ProfileAboutPresenter @Inject constructor(
    private val profileDetailsAdapterFactory: AchievementAdapterFactory,
    private val authSessionManager: AuthSessionManager,
    private val innerStatEventsTracker: InnerEventsTracker,
    private val viewModel: IUserAchievementsViewModel,
    private val profileAboutViewBinder: ProfileAboutViewBinder,
    private val rootNavigationController: RootNavigationController,
    private val recommendedFeedCriterion: RecommendedFeedCriterion,
) : Presenter {
    /**
     * Kept in a field so detach can remove this same instance; observeForever is not tied to a
     * lifecycle, so the subscription lasts until it is removed.
     */
    private val achievementsObserver = Observer<Resource<UserAchievementsWithRating>> { onAchievementsResource(it) }

    /**
     * Set near the end of attach; use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewHolder: ProfileAboutViewHolder
    private lateinit var mProfileAboutAdapter: ProfileAboutAdapter
    private lateinit var user: User

    override fun attach(view: View, args: Bundle) {
        // getParcelable returns null when the key is absent, so arguments not built by fillArgs
        // fail here at once.
        user = args.getParcelable<User>(EXTRA_USER)
            ?: throw IllegalArgumentException("user is not presented in the args")

        mProfileAboutAdapter = profileDetailsAdapterFactory.createAdapter(user)

        val holder = ProfileAboutViewHolder(view)
        // Three achievement cells per row.
        val layoutManager = GridLayoutManager(holder.context, 3)

        (holder.containerView?.findViewById<View>(R.id.recyclerViewDetailsAchievement) as RecyclerView).apply {
            adapter = mProfileAboutAdapter
        }
        (holder.containerView?.findViewById<View>(R.id.recyclerViewDetailsAchievement) as RecyclerView).apply {
            setLayoutManager(layoutManager)
        }
        (holder.containerView?.findViewById<View>(R.id.imageViewDetailsCloseButton) as ImageView).apply {
            setOnClickListener { onCloseClick(it) }
        }
        (holder.containerView?.findViewById<View>(R.id.dataViewDetails) as LinearLayout).apply {
            setOnClickListener { onDataClick(it) }
        }
        (holder.containerView?.findViewById<View>(R.id.contentRoot) as FrameLayout).apply {
            setOnClickListener { onContentClick(it) }
        }
        // The featured-count tap opens the featured feed only while the recommended feed is off;
        // the binder also shows the count only in that case.
        if (!recommendedFeedCriterion.isRecommendedFeedEnabled()) {
            (holder.containerView?.findViewById<View>(R.id.textViewDetailsFeaturedCount) as TextViewCompat).apply {
                setOnClickListener { onFeaturedCountClick(it) }
            }
        }
        // Assigned before observing, because observeForever delivers any value the LiveData
        // already holds right away, and those callbacks read viewHolder.
        viewHolder = holder
        profileAboutViewBinder.bindData(holder, user)
        // Observing before loading means no emission from this load can be missed.
        viewModel.getUserAchievements(TAG_ACHIEVEMENTS).observeForever(achievementsObserver)
        viewModel.loadUserAchievements(TAG_ACHIEVEMENTS, user.id)
        // Sends one of two events: one for the signed-in user's own profile, one for another
        // user's profile with their id.
        if (isCurrentUserProfile()) {
            innerStatEventsTracker.trackMyAchievementsViewed()
        } else {
            innerStatEventsTracker.trackUserAchievementsViewed(user.id)
        }
    }

    override fun detach() {
        viewModel.getUserAchievements(TAG_ACHIEVEMENTS).removeObserver(achievementsObserver)
        viewModel.clearByTag(TAG_ACHIEVEMENTS)
        (viewHolder.containerView?.findViewById<View>(R.id.recyclerViewDetailsAchievement) as RecyclerView).apply {
            // Detaching the adapter stops the RecyclerView from holding it after the screen is
            // gone.
            adapter = null
        }
        viewHolder.unbind()
    }

    private fun onAchievementsResource(resource: Resource<UserAchievementsWithRating>?) {
        // The branches are checked in order; a resource matching none of them (for example success
        // with no data) changes nothing on screen.
        when {
            Resource.isSuccessWithData(resource) -> {
                resource?.data?.let {
                    showUserAchievements(it)
                }
            }
            Resource.isLoading(resource) -> showLoading()
            Resource.isError(resource) -> hideAchievements()
        }
    }

    // region OnClick-s
    private fun onCloseClick(v: View) {
        closeScreen()
    }

    private fun onDataClick(v: View) {
        closeScreen()
    }

    private fun onContentClick(v: View) {
        closeScreen()
    }

    private fun onFeaturedCountClick(v: View) {
        openFeaturedFeed()
    }
    // endregion

    private fun closeScreen() {
        rootNavigationController.exit()
    }

    private fun hideAchievements() {
        profileAboutViewBinder.hideAchievementRecycler(viewHolder)
    }

    private fun isCurrentUserProfile(): Boolean {
        return authSessionManager.isCurrentUser(user.id)
    }

    private fun openFeaturedFeed() {
        // The destination is found by this name string and reads the user under this key, so both
        // strings must match the receiving side.
        val bundle = BundleBuilder().set("FEATURED_USER_PROFILE", user).bundle
        rootNavigationController.navigateTo("UserFeaturedGridFragment", bundle)
    }

    private fun showUserAchievements(userAchievementsWithRating: UserAchievementsWithRating) {
        // A rating error still reveals the profile data, but hides the achievement grid and the
        // spinner.
        if (userAchievementsWithRating.userRating.error != null) {
            profileAboutViewBinder.showData(viewHolder)
            hideAchievements()
            return
        }
        profileAboutViewBinder.showData(viewHolder)
        // The adapter returns false when it has nothing to show; the grid is then hidden instead
        // of staying empty.
        val showAchievements = mProfileAboutAdapter.showAchievements(userAchievementsWithRating.userAchievements.data, isCurrentUserProfile())
        if (!showAchievements) {
            hideAchievements()
        }
    }

    private fun showLoading() {
        profileAboutViewBinder.showLoading(viewHolder)
    }

    companion object {
        /**
         * fillArgs writes and attach reads this same key.
         */
        private const val EXTRA_USER = "mobi.garlavel.profile.about.ProfileAboutPresenter"
        /**
         * One tag ties observe, load and clear to the same request.
         */
        private const val TAG_ACHIEVEMENTS = "USER_ACHIEVEMENTS_LOAD_TAG"

        /**
         * Builds the Bundle that attach expects; the user must be put here or attach throws.
         */
        fun fillArgs(user: User): Bundle {
            return Bundle().apply {
                putParcelable(EXTRA_USER, user)
            }
        }
    }
}

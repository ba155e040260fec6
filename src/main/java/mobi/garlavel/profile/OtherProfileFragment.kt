/*
 * Shows another user's profile and lets the viewer subscribe or unsubscribe, block or unblock them
 * per user or per installation, report abuse, open a direct chat, and reach the paywall from the
 * nick or badge. Profile data comes in through the base-class hooks overridden here. Subscription
 * state comes from the LiveData returned by userSubscribesManager.isUserInSubscriptions, observed
 * with loadingTracker as owner, and each successful result re-sets the profile and refreshes the
 * buttons. Block and unblock requests are stored in appScopedOperationsHolder under fixed keys, so
 * a recreated view can re-attach to one still running; the local state is switched at once and
 * rolled back on error. View references are found in onViewCreated and mostly dereferenced with
 * !!, so the UI methods must run between onViewCreated and onDestroyView.
 */
package mobi.garlavel.profile

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import co.`milavia`.bricks.views.ButtonEx
import co.telralio.featuresinfo.Source
import co.telralio.subscription.common.Feature
import com.gnext.x.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import mobi.garlavel.util.GarlaVelUtils
import mobi.garlavel.messenger2.ChatListManager
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.BlockedUsersProvider
import mobi.garlavel.messenger2.NewChatCriterion
import mobi.garlavel.messenger2.criterion.ChatEnabledCriterion
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.ChatType
import rxutils.addTo
import subscription.PaidSubscriptionCriterion
import mobi.garlavel.arch.model.commons.AppScopedOperationsHolder
import loading.LoadingTracker
import sharing.ShareDestination
import schedulers.AppSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import assertions.Assertions
import mobi.garlavel.messenger.repository.livedata.Resource
import dialogs.AbuseListener
import badge.BadgeAnimator
import haptics.GalleryHapticManager
import mobi.garlavel.profile.notifications.NotificationBellViewController
import mobi.garlavel.profile.settings.privacy.blockedlist.BlockedListChangeHelper
import mobi.garlavel.data.user.UserSubscribesManager
import userprofile.ProfileTab
import mobi.garlavel.profile.ProfileUpdateHelper
import app.profile.BlockProfileCallback
import app.analytics2.AnalyticsHub
import features.info.FeaturesInfoDialogLauncher
import javax.inject.Provider
import javax.inject.Inject
import java.util.Locale
import mobi.garlavel.dialog.AbuseBottomSheetDialog
import mobi.garlavel.gallery.AbstractContentFragment
import mobi.garlavel.main.toolbar.ToolbarConfig
import mobi.garlavel.rest.FunCorpRestErrorException
import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.rest.TypicalRestConsumers
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.content.UserDelegate
import mobi.garlavel.rest.retrofit.FailoverGarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.social.auth.AuthActivity
import paywall.nav.PaywallNavigator

/**
 * Fields such as currentProfile, blockView, pagerAdapter, swipeRefresh, tabsPager and
 * authSessionManager are inherited from UserProfileFragment and used here without being set.
 */
class OtherProfileFragment : UserProfileFragment() {
    /**
     * Passed as the lifecycle owner when observing subscription state; started in onViewCreated
     * and stopped first thing in onDestroyView, so those observers are bound to the view's life
     * rather than the fragment's.
     */
    private val loadingTracker = LoadingTracker()
    /**
     * Holds the block, unblock and chat subscriptions. Clearing it in onDestroyView disposes them,
     * so their callbacks, which call requireView or show toasts, do not run after the view is
     * gone.
     */
    private val compositeDisposable = CompositeDisposable()
    private var blockedButton: ButtonEx? = null
    private var subscribeButton: ButtonEx? = null
    private var stickySubscribeButton: ButtonEx? = null
    private var errorBlock: View? = null
    private var bannedButton: ButtonEx? = null
    private var buttonsContainer: ViewGroup? = null
    private var stickyButtonsContainer: ViewGroup? = null
    private var miniSubscribeButton: TextView? = null
    private var subscribedInfoText: TextView? = null
    private var avatarForeground: View? = null
    private var coordinator: View? = null
    private var emojiReportText: TextView? = null
    private var emptyScrollView: NestedScrollView? = null
    private var contentLayout: FrameLayout? = null
    private var collapsingToolbar: CollapsingToolbarLayout? = null
    private var chatButton: ButtonEx? = null
    private var stickyChatButton: ButtonEx? = null
    /**
     * Format strings loaded in onViewCreated; showUnsubscribeDialog fills the unsubscribe one with
     * the user's nick.
     */
    private var unsubscribeConfirmationText: String? = null
    private var unfollowConfirmationText: String? = null
    /**
     * The sheet currently shown, kept so dismissBlockedSheet can close it when the profile becomes
     * unblocked or the fragment is hidden; null when no sheet is open.
     */
    private var blockedSheet: BlockedProfileBottomSheetDialog? = null
    @Inject
    lateinit var profileUpdateHelper: ProfileUpdateHelper
    @Inject
    lateinit var notificationViewController: NotificationBellViewController
    @Inject
    lateinit var blockedListChangeHelper: BlockedListChangeHelper
    @Inject
    lateinit var userSubscribesManager: UserSubscribesManager

    @Inject
    lateinit var blockedUsersProvider: BlockedUsersProvider

    @Inject
    lateinit var chatEnabledCriterion: ChatEnabledCriterion

    @Inject
    lateinit var appScopedOperationsHolder: AppScopedOperationsHolder

    @Inject
    lateinit var requestErrorConsumer: RequestErrorConsumer

    @Inject
    lateinit var newChatCriterion: NewChatCriterion

    @Inject
    lateinit var chatBackendFacade: ChatBackendFacade

    @Inject
    lateinit var chatListManager: ChatListManager

    @Inject
    lateinit var chatScreenNavigator: ChatScreenNavigator

    @Inject
    lateinit var chatAnalyticsManager: ChatAnalyticsManager

    /**
     * get() is called separately in loadBadge and in onDestroyView; whether both calls yield the
     * same animator depends on how the binding is scoped.
     */
    @Inject
    lateinit var badgeViewController: Provider<BadgeAnimator>

    @Inject
    lateinit var galleryHapticManager: GalleryHapticManager

    @Inject
    lateinit var paidSubscriptionCriterion: PaidSubscriptionCriterion

    @Inject
    lateinit var featuresInfoDialogStarter: FeaturesInfoDialogLauncher

    /**
     * The sheet is opened only from blockedButton, which updateBlockedState shows only for a
     * blocked profile, so toggleBlock normally takes its unblock path here and the block type
     * passed along is not used for a confirmation.
     */
    private val blockedSheetListener = BlockProfileCallback {
        val user = currentProfile
        toggleBlock(if (user != null) user.block_type else null)
    }
    /**
     * Attached to profileViewModel.userLiveData for the view's lifetime; a null user is ignored by
     * loadBadge.
     */
    private val userBadgeObserver = Observer<User?> { user -> loadBadge(user) }
    /**
     * Success re-binds the profile from the subscription result. Of the errors, only a REST error
     * with status 403 and code "you_are_blocked" produces an alert; any other error, or a loading
     * state, changes nothing here.
     */
    private val userResourceObserver = Observer<Resource<User>> { userResource ->
        if (Resource.isSuccess(userResource)) {
            // setProfile must come first because the two update calls below read currentProfile.
            // The id is unchanged, so updateProfileObservers returns early and this observer is
            // not removed and re-added.
            setProfile(userResource!!.data)
            bindSubscribersTitle()
            updateSubscriptionButtons()
            updateSubscribedInfo()
        } else if (Resource.isError(userResource)) {
            val error = userResource!!.error
            if (error is FunCorpRestErrorException) {
                val funCorpRestError = error.funCorpRestError
                // Both the status and the exact error string must match; a 403 with any other code
                // shows nothing.
                if (funCorpRestError.status == 403 && TextUtils.equals(funCorpRestError.error, "you_are_blocked")) {
                    AnalyticsHub.getEventStore().showErrorAlert(this, R.string.blocked_user_profile_open_alert, AnalyticsHub.ErrorType.REST, 0)
                }
            }
        }
    }

    /**
     * Delegates to the inherited createShareLink for the given destination.
     */
    override fun getShareLink(destination: ShareDestination?): String? {
        return createShareLink(destination)
    }

    private fun getShareText(destination: ShareDestination?): String {
        val string = resources.getString(R.string.profile_info_foreign_share_individual_text_android)
        return String.format(string, currentProfile!!.getNick(), getShareLink(destination))
    }

    /**
     * Uses the same format as the share text but always with the link for one fixed destination,
     * whatever the caller shares to. Needs a non-null currentProfile.
     */
    override fun getShareTitle(): String {
        val string = resources.getString(R.string.profile_info_foreign_share_individual_text_android)
        return String.format(string, currentProfile!!.getNick(), getShareLink(ShareDestination.TWITTER))
    }

    /**
     * The base handler runs first. A null profile still gets its blocked and empty state applied
     * before returning; a forbidden or not-found profile additionally gets the banned look and a
     * pinned toolbar.
     */
    override fun onProfileStateChanged() {
        super.onProfileStateChanged()
        val user = currentProfile
        // A null profile or an empty nick gets the default avatar; the method continues so the
        // states below are still applied.
        if (user == null || TextUtils.isEmpty(user.nick)) {
            showProfileStub()
        }
        // Called on every state change. Even with false it hides the tabs, meme experience and
        // button containers, which showUserContent later reveals; with false and not forbidden,
        // the error block is made visible.
        showBlockedState(user != null && user.is_blocked)
        updateBlockedState()
        // Uses the nick property rather than the profile's nick, so a name appears even while
        // currentProfile is null.
        nickNameView!!.text = nick
        // A null profile collapses the app bar and disables nested scrolling and swipe-to-refresh;
        // a present one re-enables them.
        setEmptyState(user == null)
        if (user == null) {
            return
        }
        // Both flags come from the base class. The banned button appears and the colours are
        // dimmed, then setScrollingDisabled(true) pins the toolbar so the empty page cannot
        // collapse.
        if (forbidden || notFound) {
            bannedButton!!.visibility = View.VISIBLE
            blockView!!.visibility = View.VISIBLE
            nickNameView!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_30))
            backgroundLayout!!.setBackgroundResource(R.color.dominant_bck_color)
            contentLayout!!.setBackgroundResource(R.color.deepBlue)
            infoBackground!!.setBackgroundResource(R.color.deepBlue)
            setScrollingDisabled(true)
        }
    }

    /**
     * Banned or deleted counts as unavailable. Example: a profile with only are_you_blocked set
     * first gets showBlockedState(false), then showUserContent, whose updateSubscriptionButtons
     * calls hideAllButtons, so the tabs show but no buttons, subscribe group or meme experience
     * do.
     */
    protected override fun bindProfile(profile: User, fromRestore: Boolean) {
        super.bindProfile(profile, fromRestore)
        val isUnavailable = profile.is_banned || profile.is_deleted

        // Runs before the branches so the block view and unblock button match is_blocked whatever
        // path follows.
        updateBlockedState()
        if (isUnavailable || profile.is_blocked || profile.are_you_blocked) {
            showBlockedState(profile.is_blocked)
        }
        if (!isUnavailable && !profile.is_blocked) {
            showUserContent()
            // Inside this branch is_blocked is false, so this always restores the collapsing
            // scroll flags.
            setScrollingDisabled(profile.is_blocked)
            // Only a fresh bind hands the profile to the memes tab; a restored bind leaves the tab
            // as it is.
            if (!fromRestore) {
                pagerAdapter!!.bindTab(ProfileTab.MEMES, profile)
            }
            swipeRefresh!!.finishRefreshing()
            // Overrides what showUserContent just set. Example: subscribed and available for chat
            // shows the mini button and hides the large subscribe button; subscribed but not
            // available shows the large button and hides the mini one.
            val canChat = profile.is_in_subscriptions && profile.is_available_for_chat
            miniSubscribeButton!!.visibility = if (canChat) View.VISIBLE else View.GONE
            subscribeButton!!.visibility = if (canChat) View.GONE else View.VISIBLE
        }
    }

    /**
     * Becoming visible refetches the profile if requireAuth flagged an update, then observes
     * subscription state again. Becoming hidden closes the blocked sheet and clears the manager's
     * state for this profile.
     */
    protected override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (profileUpdateHelper.isUpdateNeeded() && visible) {
            requestProfile()
        }
        if (visible && currentProfile != null) {
            userSubscribesManager.isUserInSubscriptions(currentProfile!!.id, false)
                    .observe(loadingTracker, userResourceObserver)
        }
        if (!visible) {
            dismissBlockedSheet()
            userSubscribesManager.clear(currentProfile)
        }
    }

    override fun onProfileBound() {
        super.onProfileBound()
        setEmptyState(false)
        updateSubscriptionButtons()
        updateSubscribedInfo()
        bannedButton!!.visibility = View.GONE
    }

    /**
     * An empty uid, as after instanceWithNick, looks the user up by nick; otherwise by uid.
     * Example: uid "" and nick "cat" uses getByNick with "cat".
     */
    override fun fetchProfile(tag: String, callback: GarlaVelRestCallback<User, ProfileBaseFragment>?) {
        if (TextUtils.isEmpty(uid)) {
            GarlaVelRestRequest.Users.getByNick(this, tag, nick, callback)
        } else {
            GarlaVelRestRequest.Users.get(this, tag, uid, callback)
        }
    }

    /**
     * Only when the viewer is blocked by this user does the error block follow the app bar, with
     * createLayoutParams getting the current vertical offset.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        super.onOffsetChanged(appBarLayout, verticalOffset)
        val user = currentProfile
        if (user != null && user.are_you_blocked) {
            errorBlock!!.layoutParams = createLayoutParams(verticalOffset)
        }
    }

    /**
     * Any exception from the tab lookup or the cast is reported through Assertions.fail instead of
     * propagating; a null fragment is skipped.
     */
    protected fun scrollGridToTop() {
        try {
            val fragment = pagerAdapter!!.getFragment(pagerAdapter!!.getTabPosition(ProfileTab.MEMES)) as AbstractContentFragment<*, *, *>?
            fragment?.scrollToTop()
        } catch (e: Exception) {
            Assertions.fail("Profile grid is not available")
        }
    }

    /**
     * The old profile is captured before super replaces it, so the subscription observer can be
     * moved from the old user's id to the new one.
     */
    protected override fun setProfile(profile: User?) {
        val user = currentProfile
        super.setProfile(profile)
        updateProfileObservers(user, profile)
    }

    protected fun resetTabs() {
        pagerAdapter!!.resetTab(ProfileTab.MEMES)
    }

    /**
     * The toolbar title is cleared; the name is shown by nickNameView instead.
     */
    override fun buildToolbarConfig(): ToolbarConfig.ToolbarBuilder {
        return super.buildToolbarConfig().setTitle(null)
    }

    /**
     * Drawable alpha runs from 0 (transparent) to 255 (opaque). A missing item or icon is skipped,
     * so this is harmless before the menu is inflated.
     */
    protected fun setMenuAlpha(menu: Menu, alpha: Int) {
        val optionsItem = menu.findItem(R.id.profile_options)
        if (optionsItem != null) {
            val icon = optionsItem.icon
            if (icon != null) {
                icon.alpha = alpha
            }
        }
        val shareItem = menu.findItem(R.id.profileShare)
        if (shareItem != null) {
            val icon = shareItem.icon
            if (icon != null) {
                icon.alpha = alpha
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.other_profile_layout

    override fun reloadUser() {
        // The user's posts load again with the refreshed profile.
        resetTabs()
    }

    /**
     * Nothing profile-specific is added for a null, banned or deleted profile. Example: a blocked
     * profile gets a single unblock item, labelled for all accounts when the block is by
     * installation, with the installation item and share hidden; an unblocked one shows block for
     * user, block for installation and share.
     */
    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val user = currentProfile
        if (user != null && !user.is_banned && !user.is_deleted) {
            inflater.inflate(R.menu.profile_other, menu)
            val blockItem = menu.findItem(R.id.profileBlock)
            val blockInstallationItem = menu.findItem(R.id.profileBlockInstallation)
            if (user.is_blocked) {
                blockItem.setTitle(if (UserDelegate.isUserBlockedByInstallation(user)) R.string.unblock_all_accounts else R.string.profile_action_unblock)
                blockInstallationItem.isVisible = false
            } else {
                blockItem.setTitle(R.string.block_type_user)
                blockInstallationItem.isVisible = true
            }
            menu.findItem(R.id.profileShare).isVisible = !user.is_blocked
        }
    }

    /**
     * The tracker is stopped and the Rx subscriptions disposed before the views are unbound, so no
     * pending callback touches a view during teardown; super runs last.
     */
    override fun onDestroyView() {
        loadingTracker.stop()
        compositeDisposable.clear()
        val view = badgeAnimationView
        if (view != null) {
            badgeViewController.get().unbind(view)
        }
        notificationViewController.unbind()
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Starts true so the three profile items count as handled even when currentProfile is null
        // and nothing happens.
        var handled = true
        when (item.itemId) {
            R.id.profileAbuse -> if (currentProfile != null) {
                showAbuseDialog()
            }
            R.id.profileBlock -> if (currentProfile != null) {
                // The fixed block types "user" and "installation" pick the confirmation message;
                // toggleBlock unblocks instead if the profile is already blocked.
                toggleBlock("user")
            }
            R.id.profileBlockInstallation -> if (currentProfile != null) {
                toggleBlock("installation")
            }
            else -> handled = super.onOptionsItemSelected(item)
        }
        return handled
    }

    /**
     * Views must be found before anything below, since the re-attached operations and observers
     * can call methods that dereference them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        blockedButton = view.findViewById(R.id.profileBlockedButton)
        subscribeButton = view.findViewById(R.id.profileSubscribeButton)
        // Capitalizes the text set in the layout; the buttons' later text comes from this same
        // text.
        capitalizeFirstLetter(subscribeButton)
        bannedButton = view.findViewById(R.id.profileBannedButton)
        capitalizeFirstLetter(bannedButton)
        stickySubscribeButton = view.findViewById(R.id.profileStickySubscribeButton)
        capitalizeFirstLetter(stickySubscribeButton)
        chatButton = view.findViewById(R.id.profileChatButton)
        capitalizeFirstLetter(chatButton)
        stickyChatButton = view.findViewById(R.id.profileStickyChatButton)
        capitalizeFirstLetter(stickyChatButton)
        miniSubscribeButton = view.findViewById(R.id.profileMiniSubscribeButton)
        capitalizeFirstLetter(miniSubscribeButton)
        stickyButtonsContainer = view.findViewById(R.id.profileStickyButtonsContainer)
        buttonsContainer = view.findViewById(R.id.profileButtonsContainer)
        contentLayout = view.findViewById(R.id.content_layout)
        subscribedInfoText = view.findViewById(R.id.subscribedInfoText)
        avatarForeground = view.findViewById(R.id.avatarForeground)
        coordinator = view.findViewById(R.id.coordinator)
        emptyScrollView = view.findViewById(R.id.emptyScrollView)
        errorBlock = view.findViewById(R.id.errorMessageBlock)
        emojiReportText = view.findViewById(R.id.emodjiReportText)
        collapsingToolbar = view.findViewById(R.id.collapsingToolbar)
        unsubscribeConfirmationText = getString(R.string.profile_action_unsubscribe_confirmation)
        unfollowConfirmationText = getString(R.string.profile_action_unfollow_confirmation)

        val context = requireContext()
        // This consumer is the error callback for every block and unblock subscription, including
        // the ones re-attached a few lines below.
        requestErrorConsumer.setAuthErrorConsumer(TypicalRestConsumers.authErrorConsumer(context))
        requestErrorConsumer.setVerificationErrorConsumer(TypicalRestConsumers.validationErrorConsumer(this))
        requestErrorConsumer.setRestErrorConsumer(TypicalRestConsumers.restErrorConsumer(this))
        requestErrorConsumer.setNetErrorConsumer(TypicalRestConsumers.netErrorConsumer(this))

        notificationViewController.bindView(view)
        // Started before the subscription LiveData is observed with it as owner.
        loadingTracker.start()
        profileViewModel.userLiveData.observe(viewLifecycleOwner, userBadgeObserver)
        // With no profile yet, observation starts later from setProfile through
        // updateProfileObservers.
        val user = currentProfile
        if (user != null) {
            userSubscribesManager.isUserInSubscriptions(user.id, false)
                    .observe(loadingTracker, userResourceObserver)
        }

        // Re-attach to block/unblock requests still running in the app scope
        subscribeBlockOperation(appScopedOperationsHolder.safeGet("task.block.profile"))
        // Each of these returns at once when no operation is stored under its key.
        subscribeUnblockOperation(appScopedOperationsHolder.safeGet("task.unblock.profile"))

        subscribeButton!!.setOnClickListener { onSubscribeClick() }
        stickySubscribeButton!!.setOnClickListener { onSubscribeClick() }
        miniSubscribeButton!!.setOnClickListener { showUnsubscribeDialog() }
        blockedButton!!.setOnClickListener { showBlockedSheet() }
        chatButton!!.setOnClickListener { openChatOrSubscribe() }
        stickyChatButton!!.setOnClickListener { openChatOrSubscribe() }
        // The badge view and nick view may be absent, hence the safe calls; both taps lead to the
        // paywall offers below.
        badgeAnimationView?.setOnClickListener { openBadgeSubscription() }
        nickNameView?.setOnClickListener { openGarviVoSubscription() }
    }

    /**
     * A profile with no name shows the default avatar.
     */
    private fun showProfileStub() {
        setDefaultAvatar()
    }

    /**
     * Uppercases only the first character with Locale.ROOT, so "subscribe" becomes "Subscribe";
     * empty text is left as is. The text is set back as a plain String, so any styling spans are
     * dropped.
     */
    private fun capitalizeFirstLetter(textView: TextView?) {
        if (textView != null) {
            var text = textView.text.toString()
            if (text.isNotEmpty()) {
                text = text.substring(0, 1).uppercase(Locale.ROOT) + text.substring(1)
            }
            textView.text = text
        }
    }

    /**
     * Same id on both sides means nothing to move. Example: switching from user A to user B
     * removes the observer from A's subscription data and observes B's; going from A to null only
     * removes it.
     */
    private fun updateProfileObservers(oldProfile: User?, newProfile: User?) {
        if (oldProfile != null && newProfile != null && TextUtils.equals(oldProfile.id, newProfile.id)) {
            return
        }

        if (oldProfile != null) {
            userSubscribesManager.isUserInSubscriptions(oldProfile.id, false).removeObserver(userResourceObserver)
        }

        if (newProfile != null) {
            userSubscribesManager.isUserInSubscriptions(newProfile.id, false)
                    .observe(loadingTracker, userResourceObserver)
        }
    }

    /**
     * Nested scrolling and swipe-to-refresh are turned off for an empty profile, and the app bar
     * is collapsed; turning the state off re-enables both but does not expand the bar.
     */
    private fun setEmptyState(isEmpty: Boolean) {
        emptyScrollView!!.setNestedScrollingEnabled(!isEmpty)
        if (isEmpty) {
            appBarLayout!!.setExpanded(false)
        }
        swipeRefresh!!.isEnabled = !isEmpty
    }

    /**
     * A user without a badge binds a null URL, so the animator is told there is nothing to show
     * rather than being skipped.
     */
    private fun loadBadge(user: User?) {
        if (user == null) {
            return
        }
        val badgeUrl = if (user.badge != null) user.badge.getBadgeUrl() else null
        val badgeAnimator = badgeViewController.get()
        badgeAnimator.bind(badgeAnimationView!!, badgeUrl)
    }

    /**
     * Called by the abuse sheet; an empty item id or a missing profile drops the report. The
     * integer reason is turned into its name before the request, and the result goes to the shared
     * abuseRestCallback.
     */
    private inner class AbuseCallback : AbuseListener {
        override fun onAbuseSelected(abusedItemId: String, abuseReason: Int) {
            val user = this@OtherProfileFragment.currentProfile
            if (user == null || TextUtils.isEmpty(abusedItemId)) {
                return
            }
            val reason = AbuseBottomSheetDialog.getReasonName(abuseReason)
            GarlaVelRestRequest.Users.abuseProfile(this@OtherProfileFragment,
                    "task.abuse.profile", abusedItemId, reason, abuseRestCallback)
        }
    }

    /**
     * An unauthorized viewer is sent to sign in and nothing else happens. A blocked profile is
     * unblocked at once without confirmation; an unblocked one is blocked only after the viewer
     * confirms.
     */
    private fun toggleBlock(blockType: String?) {
        val user = currentProfile ?: return

        if (!authSessionManager.isAuthorized) {
            requireAuth("block_unblock_user")
            return
        }

        if (user.is_blocked) {
            // The request runs on the io scheduler with results on the main thread. skip(1) drops
            // usersRx's first item, so the stream ends early when the blocked-users list emits a
            // second time.
            val rxObs = GarlaVelRestRequestRx.Users.unblockProfileRx(user.id).subscribeOn(AppSchedulers.io()).observeOn(AndroidSchedulers.mainThread()).takeUntil(blockedUsersProvider.usersRx.skip(1))
            // Storing the stream in the app-scoped holder lets onViewCreated re-attach to it after
            // the view is recreated. Subscribing before applyBlockState lets
            // subscribeUnblockOperation capture the old block type.
            subscribeUnblockOperation(appScopedOperationsHolder.put("task.unblock.profile", rxObs))
            // Optimistic: the profile shows as unblocked before the server answers; an error
            // restores the previous type.
            applyBlockState(false, null)
        } else {
            val builder = AlertDialog.Builder(requireActivity())
            // Only the exact type "installation", in any case, gets its own confirmation message.
            val titleRes = if ("installation".equals(blockType, ignoreCase = true)) R.string.block_installation_confirmation else R.string.profile_action_block_confirmation
            builder.setMessage(titleRes).setPositiveButton(R.string.general_yes) { _, _ -> blockUser(blockType!!) }.setNegativeButton(R.string.general_no, null).show()
        }
    }

    /**
     * Subscribes when the profile is not yet followed and unsubscribes otherwise; the resulting
     * state reaches the UI through userResourceObserver, not here.
     */
    private fun toggleSubscription() {
        val button = subscribeButton
        if (button != null) {
            // Haptic feedback fires on every tap, even one that is then sent to sign in.
            galleryHapticManager.performHaptic(button, currentProfile)
        }

        if (!authSessionManager.isAuthorized) {
            requireAuth("subscribe_user")
            return
        }

        val user = currentProfile ?: return

        if (!user.is_in_subscriptions) {
            subscribeUser()
        } else {
            unsubscribeUser()
        }
    }

    private fun onSubscribeClick() {
        toggleSubscription()
    }

    /**
     * Flags the profile for a refetch, which onVisibilityChanged performs when the fragment is
     * shown again after sign-in.
     */
    private fun requireAuth(reason: String) {
        profileUpdateHelper.setUpdateNeeded(true)
        startActivity(AuthActivity.createIntent(requireActivity(), reason))
    }

    /**
     * Blocked shows the block view and an unblock button, worded for all accounts when the block
     * is by installation; otherwise the sheet is closed and both are hidden.
     */
    private fun updateBlockedState() {
        val user = currentProfile
        if (user != null && user.is_blocked) {
            blockView!!.visibility = View.VISIBLE
            blockedButton!!.visibility = View.VISIBLE

            val text = if (UserDelegate.isUserBlockedByInstallation(user)) R.string.unblock_all_accounts else R.string.profile_action_unblock
            blockedButton!!.setText(text)

            // Capitalizes the freshly set string in place, same as capitalizeFirstLetter.
            val button = blockedButton
            if (button != null) {
                var currentText = button.text.toString()
                if (currentText.isNotEmpty()) {
                    val firstLetter = currentText.substring(0, 1).uppercase(Locale.ROOT)
                    val remainingLetters = currentText.substring(1)
                    currentText = firstLetter + remainingLetters
                }
                button.text = currentText
            }
        } else {
            dismissBlockedSheet()
            blockView!!.visibility = View.GONE
            blockedButton!!.visibility = View.GONE
        }
    }

    /**
     * Mutates currentProfile in place, which must not be null. Blocking marks the user as
     * unsubscribed locally; unblocking writes back the current subscription flag. The menu is
     * invalidated so onCreateOptionsMenu relabels the block items.
     */
    private fun applyBlockState(isBlocked: Boolean, blockType: String?) {
        val user = currentProfile!!
        user.is_blocked = isBlocked
        user.block_type = blockType
        if (isBlocked) {
            userSubscribesManager.updateSubscriptionLocal(user, false)
        } else {
            userSubscribesManager.updateSubscriptionLocal(user, user.is_in_subscriptions)
        }

        requireActivity().invalidateOptionsMenu()

        if (user.is_blocked) {
            showBlockedState(user.is_blocked)
        } else {
            showUserContent()
        }
        updateBlockedState()
        setScrollingDisabled(isBlocked)
        if (isBlocked) {
            // Refreshes the tab currently shown so it reflects the blocked state.
            pagerAdapter!!.refreshTab(tabsPager!!.currentItem)
        }
        // Same id as before, so updateProfileObservers leaves the observer as is.
        setProfile(user)
    }

    /**
     * On error, doOnError rolls the UI back to unblocked before the error reaches
     * requestErrorConsumer. On success a snackbar appears and the blocked list is marked changed
     * for other screens.
     */
    private fun subscribeBlockOperation(operation: Observable<RestResponse<Void>>?) {
        if (operation == null) {
            return
        }
        operation
                .doOnError { applyBlockState(false, null) }
                .subscribe({
                    AnalyticsHub.getEventStore()
                            .showSnackbar(requireView(), R.string.profile_action_block_notification_success, 0)
                    blockedListChangeHelper.isBlockedListChanged = true
                }, requestErrorConsumer).addTo(compositeDisposable)
    }

    /**
     * The mini button is shown only while subscribed, so confirming normally unsubscribes. Needs a
     * non-null currentProfile.
     */
    private fun showUnsubscribeDialog() {
        val dialog = AlertDialog.Builder(requireActivity())
        val message = String.format(unsubscribeConfirmationText!!, currentProfile!!.nick)
        dialog.setMessage(message).setPositiveButton(R.string.profile_action_unsubscribe) { _, _ -> toggleSubscription() }.setNegativeButton(R.string.general_no, null).show()
    }

    private fun showAbuseDialog() {
        val user = currentProfile!!

        val dialog = AbuseBottomSheetDialog.newInstance(user.id)
        dialog.setListener(AbuseCallback())
        // Shown through the child fragment manager, so the sheet belongs to this fragment.
        dialog.show(childFragmentManager.beginTransaction(), "AbuseDialogTag")
    }

    /**
     * A new sheet is created on each tap and replaces the stored reference; it is shown on the
     * activity's fragment manager.
     */
    private fun showBlockedSheet() {
        blockedSheet = BlockedProfileBottomSheetDialog()
        blockedSheet!!.setListener(blockedSheetListener)
        blockedSheet!!.show(requireActivity().supportFragmentManager, "BlockedProfileBottomSheetDialog")
    }

    private fun dismissBlockedSheet() {
        if (blockedSheet != null) {
            // Allowing state loss lets this run after the state is saved, as when the fragment is
            // hidden.
            blockedSheet!!.dismissAllowingStateLoss()
        }
        blockedSheet = null
    }

    private fun setScrollingDisabled(disableScrolling: Boolean) {
        if (collapsingToolbar == null) {
            return
        }
        val params = collapsingToolbar!!.layoutParams as AppBarLayout.LayoutParams
        // Flags 0 pin the collapsing toolbar; otherwise it scrolls away and collapses until only
        // its minimum height stays.
        params.setScrollFlags(if (disableScrolling) 0 else AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED)
    }

    /**
     * The block type is read before the caller's applyBlockState clears it, so an error can
     * restore the profile to blocked with its original type. Success reloads the profile from the
     * server.
     */
    private fun subscribeUnblockOperation(operation: Observable<RestResponse<Void>>?) {
        if (operation == null) {
            return
        }
        val previousBlockType = currentProfile?.block_type
        operation
                .doOnError { applyBlockState(true, previousBlockType) }
                .subscribe({
                    AnalyticsHub.getEventStore().showSnackbar(requireView(), R.string.profile_action_unblock_notification_success, 0)
                    requestProfile()
                    blockedListChangeHelper.isBlockedListChanged = true
                }, requestErrorConsumer).addTo(compositeDisposable)
    }

    /**
     * Subscribes before applying the blocked state locally; on error subscribeBlockOperation rolls
     * back to unblocked.
     */
    private fun blockUser(blockType: String) {
        val user = currentProfile
        if (user != null) {
            val rxObs = GarlaVelRestRequestRx.Users.blockProfileRx(user.id, blockType).subscribeOn(AppSchedulers.io()).observeOn(AndroidSchedulers.mainThread()).takeUntil(blockedUsersProvider.usersRx.skip(1))
            subscribeBlockOperation(appScopedOperationsHolder.put("task.block.profile", rxObs))
            applyBlockState(true, blockType)
        }
    }

    private fun unsubscribeUser() {
        val profile = currentProfile
        if (profile != null) {
            // The manager performs the request; the button state changes when userResourceObserver
            // receives the update.
            userSubscribesManager.unsubscribe(profile)
        }
    }

    private fun subscribeUser() {
        val profile = currentProfile
        if (profile != null) {
            userSubscribesManager.subscribe(profile, null)
        }
    }

    private fun showUserContent() {
        subscribeGroup!!.visibility = View.VISIBLE
        errorBlock!!.visibility = View.GONE
        // INVISIBLE keeps the view's space in the layout when there is no meme experience to show.
        memeExperienceView!!.visibility = if (!hasMemeExperience()) View.INVISIBLE else View.VISIBLE
        tabsPager!!.visibility = View.VISIBLE
        updateSubscriptionButtons()
        updateSubscribedInfo()
        bindSmiles()
    }

    /**
     * Needs a non-null currentProfile. Blocked either way hides everything. Example: chat enabled,
     * user available and not yet followed shows the sticky container with subscribe and sticky
     * chat; once followed, the inline container with the chat button shows instead.
     */
    private fun updateSubscriptionButtons() {
        val user = currentProfile!!
        if (user.are_you_blocked || user.is_blocked) {
            hideAllButtons()
        } else {
            notificationViewController.bindUser(user)
            if (user.is_in_subscriptions) {
                stickyButtonsContainer!!.visibility = View.GONE
                buttonsContainer!!.visibility = View.VISIBLE
                val available = chatEnabledCriterion.isEnabled() && user.is_available_for_chat
                chatButton!!.visibility = if (available) View.VISIBLE else View.GONE
            } else {
                stickyButtonsContainer!!.visibility = View.VISIBLE
                buttonsContainer!!.visibility = View.GONE
                subscribeButton!!.visibility = View.VISIBLE
                miniSubscribeButton!!.visibility = View.GONE
                val available = chatEnabledCriterion.isEnabled() && user.is_available_for_chat
                stickyChatButton!!.visibility = if (available) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Shown only when the user follows the viewer. Example: following each other shows the mutual
     * text; only they following the viewer shows the other message.
     */
    private fun updateSubscribedInfo() {
        val user = currentProfile!!
        if (subscribedInfoText != null) {
            subscribedInfoText!!.visibility = if (user.is_in_subscribers) View.VISIBLE else View.GONE
        }
        if (user.is_in_subscribers) {
            val textRes = if (user.is_in_subscriptions) R.string.profile_following_each_other else R.string.activity_subscribe_text
            subscribedInfoText!!.setText(textRes)
        }
    }

    /**
     * Uses GONE, unlike showBlockedState's INVISIBLE, so the subscribe group and meme experience
     * give up their space.
     */
    private fun hideAllButtons() {
        stickyButtonsContainer!!.visibility = View.GONE
        buttonsContainer!!.visibility = View.GONE
        miniSubscribeButton!!.visibility = View.GONE
        stickyChatButton!!.visibility = View.GONE

        chatButton!!.visibility = View.GONE
        subscribeGroup!!.visibility = View.GONE
        memeExperienceView!!.visibility = View.GONE
    }

    /**
     * The error block appears only when the flag is false and the profile is not forbidden. A
     * random emoji is set only while the text is empty, so it stays the same on later calls.
     */
    private fun showBlockedState(isYouBlockedHim: Boolean) {
        subscribeGroup!!.visibility = View.GONE

        if (infoButton != null) {
            infoButton!!.visibility = View.INVISIBLE
        }

        memeExperienceView!!.visibility = View.INVISIBLE
        tabsPager!!.visibility = View.INVISIBLE
        buttonsContainer!!.visibility = View.GONE
        stickyButtonsContainer!!.visibility = View.GONE
        errorBlock!!.visibility = if (isYouBlockedHim || forbidden) View.GONE else View.VISIBLE
        if (emojiReportText != null && emojiReportText!!.length() == 0) {
            emojiReportText!!.text = GarlaVelUtils.getRandomEmoji()
        }
        bindSmiles()
    }

    /**
     * Acts only when this paid feature is available, the viewer is not premium and the viewed user
     * is; otherwise the tap does nothing. The result listener navigates to the paywall once, then
     * removes itself.
     */
    private fun openGarviVoSubscription() {
        if (paidSubscriptionCriterion.isGarviVoAvailable && !authSessionManager.authSession.userInfo.isPremium) {
            val user = currentProfile
            if (user != null && user.isUserPremium) {
                featuresInfoDialogStarter.show(parentFragmentManager, "premium-subscription-plus-weekly-v1", Feature.NICK_COLOR, Source.USER_PROFILE)
                setFragmentResultListener("subscribe_result_key") { _, _ ->
                    rootNavigationController.navigateTo(PaywallNavigator.createContainerScreen(co.telralio.paywall.Source.USER_PROFILE))
                    clearFragmentResultListener("subscribe_result_key")
                }
            }
        }
    }

    /**
     * Same flow as openGarviVoSubscription, gated on badge availability and showing the badge
     * feature.
     */
    private fun openBadgeSubscription() {
        if (paidSubscriptionCriterion.isBadgeAvailable && !authSessionManager.authSession.userInfo.isPremium) {
            val user = currentProfile
            if (user != null && user.isUserPremium) {
                featuresInfoDialogStarter.show(parentFragmentManager, "premium-subscription-plus-weekly-v1", Feature.BADGE, Source.USER_PROFILE)
                setFragmentResultListener("subscribe_result_key") { _, _ ->
                    rootNavigationController.navigateTo(PaywallNavigator.createContainerScreen(co.telralio.paywall.Source.USER_PROFILE))
                    clearFragmentResultListener("subscribe_result_key")
                }
            }
        }
    }

    /**
     * Goes to the paywall only when the session is invalid and new chats are either disabled or
     * not usable by it. Otherwise it checks whether a direct chat exists, then gets or creates one
     * on the io scheduler, and opens it on the main thread.
     */
    protected fun openChatOrSubscribe() {
        val session = authSessionManager.authSession
        val profile = currentProfile!!
        if (!session.isValid && (!newChatCriterion.isNewChatsEnabled || !session.canUseNewChat())) {
            rootNavigationController.navigateTo(PaywallNavigator.createContainerScreen(co.telralio.paywall.Source.USER_PROFILE))
            return
        }
        chatListManager.isDirectChatWithUserExists(session.uid, profile.id, false)
                .flatMap { isChatExist ->
                    chatBackendFacade.getOrCreatePrivateChat(session.uid, profile.id, true)
                            .map { chatSafeResponse -> isChatExist to chatSafeResponse }
                }
                .subscribeOn(AppSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isChatExistedPair1 ->
                    val isChatExisted = isChatExistedPair1.first
                    val chatSafeResponse = isChatExistedPair1.second
                    if (chatSafeResponse.isSuccessful()) {
                        chatScreenNavigator.openChatScreen(chatSafeResponse.data, null, null, true)
                        // The existence check taken before creation keeps analytics to chats this
                        // tap actually created.
                        if (!isChatExisted) {
                            chatAnalyticsManager.trackChatCreated(chatSafeResponse.data!!.name, ChatType.DIRECT)
                        }
                    } else {
                        // A failed response and a thrown error both end in the same generic toast.
                        AnalyticsHub.getEventStore().showToast(this@OtherProfileFragment, R.string.general_error, 0)
                    }
                }) { throwable -> AnalyticsHub.getEventStore().showToast(this@OtherProfileFragment, R.string.general_error, 0) }
                .addTo(compositeDisposable)
    }

    companion object {
        /**
         * The profile of the user in [profileData], looked up by id.
         */
        @JvmStatic
        fun instance(profileData: ProfileData): OtherProfileFragment {
            val args = Bundle()
            // Both keys are set; fetchProfile uses the uid when it is not empty, and the nick
            // otherwise.
            args.putString("uid", profileData.uid)
            args.putString("nick", profileData.nick)
            val fragment = OtherProfileFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * The profile of the user with [nick]; with no id it is looked up by nick.
         */
        @JvmStatic
        fun instanceWithNick(nick: String?): OtherProfileFragment {
            val args = Bundle()
            args.putString("nick", nick)
            val fragment = OtherProfileFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Kept in the companion so it holds no fragment; the target fragment is supplied on each
         * response.
         */
        private val abuseRestCallback = object : FailoverGarlaVelRestCallback<Void, OtherProfileFragment>() {
            override fun onSuccessResponse(target: OtherProfileFragment, status: Int, response: RestResponse<Void>) {
                super.onSuccessResponse(target, status, response)
                AnalyticsHub.getEventStore().showSnackbar(target.requireView(), R.string.comments_comment_action_abuse_notification, 0)
            }
        }
    }
}

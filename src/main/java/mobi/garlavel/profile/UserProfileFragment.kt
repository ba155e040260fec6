/*
 * Abstract profile screen that shows a User from profileViewModel's profile LiveData in a
 * collapsing app-bar header and a tabbed ViewPager. The header shows follower and following
 * counts, smiles, meme experience, the about text, the featured count and a background colour.
 * Views are looked up in onViewCreated and cleared in onDestroyView, so every `!!` view access
 * assumes it runs between those two calls. The pager is built lazily by createPager, on the first
 * bindProfile or in onViewStateRestored when a profile is already held, and the saved selectedTab
 * is then applied. App-bar offset changes are posted to the main handler, which resizes the
 * current tab page and flips the toolbar title. Sharing goes from an action sheet to ShareUtils
 * with request code 203, and a successful result is reported to the server through
 * handleActivityResult.
 */
package mobi.garlavel.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import annotations.MenuCallback
import mobi.garlavel.util.GarlaVelUtils
import app.content.PagerStateHelper
import ads.config.FeatureRegistry
import clipboard.ClipboardHelper
import co.`milavia`.bricks.views.pager.SwipeRefreshLayoutEx
import com.gnext.x.R
import com.google.android.material.appbar.AppBarLayout
import platform.ApiLevel
import mobi.garlavel.profile.experience.MemeExperienceCriterion
import logging.AppLogger
import assertions.Assertions
import handlers.MainThreadHandler
import mobi.garlavel.fragment.ImagePreviewFragment
import mobi.garlavel.profile.experience.MemeExperienceActivity
import mobi.garlavel.profile.fragments.ProfileFeedGridFragment
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.social.share.ShareLinkContent
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.profile.about.ProfileAboutFragment
import mobi.garlavel.profile.about.ProfileAboutPresenter
import co.`milavia`.bricks.utils.bundle.BundleBuilder
import app.navigation.FragmentScreens
import sharing.ShareHelper
import app.analytics2.AnalyticsHub
import ui.text.PluralsFormatter
import mobi.garlavel.profile.ProfileAppBarController
import app.profile.ProfileTabsAdapter
import mobi.garlavel.social.share.view.noncontent.NonContentSharePopupViewController
import mobi.garlavel.social.share.actions.ContentActionListener
import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion
import mobi.garlavel.achievements.model.IUserAchievementsViewModel
import mobi.garlavel.profile.about.AchievementAdapterFactory
import mobi.garlavel.common.RenameSubscribeToFollowCriterion
import mobi.garlavel.social.share.actions.ContentAction
import sharing.ShareDestination
import mobi.garlavel.social.share.ShareUtils
import mobi.garlavel.main.toolbar.ToolbarFlipperManager
import mobi.garlavel.profile.userinfo.UserInfoViewFactory
import views.updateBackground
import javax.inject.Inject

/**
 * Subclasses supply the layout, the share link and title, and reloadUser; this fragment listens to
 * the app bar's offset only while it is resumed.
 */
abstract class UserProfileFragment : ProfileBaseFragment(), AppBarLayout.OnOffsetChangedListener {

    // region Dependencies
    @Inject
    lateinit var sharePopupViewController: NonContentSharePopupViewController

    /**
     * Attached with the root view in onViewCreated, detached in onDestroyView, and given the cover
     * URL in setCover.
     */
    @Inject
    lateinit var profileAppBarController: ProfileAppBarController

    /**
     * Receives the nick as secondary title, the toolbar alpha, and the title flips computed in
     * onAppBarOffsetChanged.
     */
    @Inject
    lateinit var toolbarFlipperManager: ToolbarFlipperManager

    /**
     * Opens the subscribers, subscriptions, about and featured screens by their screen tags.
     */
    @Inject
    lateinit var rootNavigationController: RootNavigationController

    /**
     * Second gate for opening the meme experience screen, checked after hasMemeExperience.
     */
    @Inject
    lateinit var memeExperienceCriterion: MemeExperienceCriterion

    /**
     * Builds the view that onCreateView inserts at index 0 of userActivityInfoContainer.
     */
    @Inject
    lateinit var userInfoDefaultViewFactory: UserInfoViewFactory

    // Injected with the others (UserProfileFragment_MembersInjector).
    @Inject
    lateinit var achievementsSystemCriterion: AchievementsSystemCriterion

    @Inject
    lateinit var userAchievementsViewModel: IUserAchievementsViewModel

    @Inject
    lateinit var achievementAdapterFactory: AchievementAdapterFactory

    @Inject
    lateinit var renameSubscribeToFollowCriterion: RenameSubscribeToFollowCriterion
    // endregion

    // region UI Components
    protected var appBarLayout: AppBarLayout? = null
        /**
         * Like the other view fields, subclasses can read it but only this class assigns it: it is
         * set in onViewCreated and nulled in onDestroyView.
         */
        private set
    protected var tabsPager: ViewPager? = null
        private set
    /**
     * Shown by onProfileStateChanged and hidden again by onProfileBound.
     */
    protected var blockView: ImageView? = null
        private set
    /**
     * Visible only when the current profile is verified; updated on each setAvatar.
     */
    private var verifiedView: View? = null
    /**
     * Set to INVISIBLE rather than GONE when there is no experience, so it keeps its space in the
     * layout.
     */
    protected var memeExperienceView: TextView? = null
        private set
    /**
     * May be missing from a layout, so it is only touched with safe calls; a click opens the about
     * screen.
     */
    protected var infoButton: ImageView? = null
        private set
    /**
     * Made visible on every bindProfile.
     */
    protected var subscribeGroup: Group? = null
        private set
    private var subscribersView: TextView? = null
    private var subscriptionsView: TextView? = null
    /**
     * Hidden when there is no profile or when the profile is blocked, banned or blocking you.
     */
    private var totalSmilesGroup: Group? = null
    private var totalSmilesView: TextView? = null
    private var profileInfoContainer: ViewGroup? = null
    /**
     * Its top edge enters the title-flip calculation in onAppBarOffsetChanged.
     */
    protected var infoBackground: FrameLayout? = null
        private set
    private var detailsDescriptionView: TextView? = null
    /**
     * Optional like infoButton; a click opens the featured grid for the current profile.
     */
    private var featuredCountView: TextView? = null
    /**
     * Its height, minus the app bar's height, sets the height of the current tab page in
     * createLayoutParams.
     */
    protected var backgroundLayout: View? = null
        private set
    /**
     * Optional; bindProfile shows it only if it is currently GONE.
     */
    private var separatorView: View? = null
    /**
     * Disabled until the first onRestFinished, so a pull cannot start before the first load
     * completes.
     */
    protected var swipeRefresh: SwipeRefreshLayoutEx? = null
        private set
    // endregion

    // region State
    protected var pagerAdapter: ProfileTabsAdapter? = null
        /**
         * Null until createPager runs; reset in onDestroyView so each new view hierarchy gets its
         * own adapter.
         */
        private set
    /**
     * True only when state is restored while no profile is held; it clears the pager's child
     * fragments in onViewCreated and marks the first adapter as restored, then createPager resets
     * it.
     */
    private var pendingTabSetup: Boolean = false
    /**
     * Forever-observer registered by onShareResult when no profile is loaded; removed after the
     * first non-null user, or in onDestroyView.
     */
    private var pendingUserObserver: Observer<User?>? = null
    /**
     * Restored in onCreate, updated by the page listener, saved in onSaveInstanceState and applied
     * by scrollToSelectedTab.
     */
    protected var selectedTab: Int = 0
    /**
     * Last app-bar offset handled; 0 means fully expanded, and canChildScrollUp treats any other
     * value as still scrollable.
     */
    private var lastVerticalOffset: Int = 0
    // endregion

    // region Handlers & Listeners
    private val mainHandler = MainThreadHandler(Looper.getMainLooper())
    /**
     * Kept as fields so the same instances can be removed or unset in onDestroyView.
     */
    private val userLiveDataObserver = Observer<User?> { user -> this.onUserChanged(user) }
    private val refreshListener = SwipeRefreshLayout.OnRefreshListener { this.onRefreshRequested() }
    private val childScrollUpCallback = SwipeRefreshLayout.OnChildScrollUpCallback { swipeRefreshLayout, child -> this.canChildScrollUp(swipeRefreshLayout, child) }
    // endregion

    protected abstract val layoutId: Int

    /**
     * Key under which selectedTab is stored in the saved-state bundle.
     */
    companion object {
        // Constants
        private val STATE_SELECTED_TAB = "STATE_SELECTED_TAB"
    }

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a recreated fragment restores the tab, and tab setup is marked pending only if no
        // profile is held yet.
        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getInt(STATE_SELECTED_TAB)
            pendingTabSetup = currentProfile == null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching; the container attaches the returned view.
        val view = inflater.inflate(layoutId, container, false)
        val userActivityInfoContainer = view.findViewById<ViewGroup>(R.id.userActivityInfoContainer)
        // Index 0 puts the factory's view before any children from the layout; every layoutId must
        // contain userActivityInfoContainer or this throws.
        userActivityInfoContainer!!.addView(userInfoDefaultViewFactory.createView(inflater, userActivityInfoContainer), 0)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appBarLayout = view.findViewById(R.id.profileAppBarLayout)
        tabsPager = view.findViewById(R.id.profileTabsContent)
        blockView = view.findViewById(R.id.profileBlock)
        verifiedView = view.findViewById(R.id.verifiedUser)
        memeExperienceView = view.findViewById(R.id.profileMemeExperience)
        infoButton = view.findViewById(R.id.profileInfo)
        subscribeGroup = view.findViewById(R.id.profileSubscribeGroup)
        subscribersView = view.findViewById(R.id.profileSubscribers)
        subscriptionsView = view.findViewById(R.id.profileSubscriptions)
        totalSmilesGroup = view.findViewById(R.id.totalSmilesGroup)
        totalSmilesView = view.findViewById(R.id.profileTotalSmiles)
        profileInfoContainer = view.findViewById(R.id.profileInfoContainer)
        infoBackground = view.findViewById(R.id.profileInfoBackground)
        detailsDescriptionView = view.findViewById(R.id.detailsDescription)
        featuredCountView = view.findViewById(R.id.detailsFeaturedCount)
        backgroundLayout = view.findViewById(R.id.layoutBackground)
        separatorView = view.findViewById(R.id.separator)
        swipeRefresh = view.findViewById(R.id.swipeRefresh)

        // infoButton and featuredCountView are optional; the other click targets must exist in the
        // layout.
        infoButton?.setOnClickListener { v -> onInfoClick(v) }
        subscribersView!!.setOnClickListener { v -> onSubscribersClick(v) }
        subscriptionsView!!.setOnClickListener { v -> onSubscriptionsClick(v) }
        memeExperienceView!!.setOnClickListener { v -> onMemeExperienceClick(v) }
        featuredCountView?.setOnClickListener { v -> onChatClick(v) }
        avatarView!!.setOnClickListener { v -> onAvatarClick(v) }

        // Runs only after a restore without a profile; the same flag later makes createPager mark
        // the new adapter as restored.
        if (pendingTabSetup) {
            PagerStateHelper.clearPagerFragments(tabsPager, childFragmentManager)
        }

        sharePopupViewController.attach()
        // Given an empty bundle, not savedInstanceState.
        profileAppBarController.attach(view, Bundle.EMPTY)

        GarlaVelUtils.colorSwipeToRefresh(swipeRefresh)
        // Enabled in onRestFinished after the first request completes.
        swipeRefresh!!.setEnabled(false)
        swipeRefresh!!.setOnRefreshListener(refreshListener)
        swipeRefresh!!.setOnChildScrollUpCallback(childScrollUpCallback)

        // The end target comes from a dimension resource, and the spinner scales as it is pulled.
        val pullHeight = resources.getDimensionPixelSize(R.dimen.pull_to_refresh_end_height)
        swipeRefresh!!.setProgressViewEndTarget(true, pullHeight)

        // Observed with the fragment as owner rather than the view, so onDestroyView removes the
        // observer explicitly; its only effect is refreshing the options menu.
        profileViewModel.getProfileData().observe(this, userLiveDataObserver)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // When the profile is already held, the pager is built and the saved tab applied now
        // rather than waiting for bindProfile.
        if (currentProfile != null) {
            showTabs()
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with removal in onPause, so offset callbacks arrive only while resumed.
        appBarLayout!!.addOnOffsetChangedListener(this)
    }

    override fun onPause() {
        super.onPause()
        appBarLayout!!.removeOnOffsetChangedListener(this)
        // Drops queued offset updates so none run while paused.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_SELECTED_TAB, selectedTab)
    }

    override fun onDestroyView() {
        // Listeners are cleared before the view fields are nulled, because their handlers
        // dereference those fields with `!!`.
        swipeRefresh!!.setOnRefreshListener(null)
        swipeRefresh!!.setOnChildScrollUpCallback(null)

        infoButton?.setOnClickListener(null)
        subscribersView!!.setOnClickListener(null)
        subscriptionsView!!.setOnClickListener(null)
        memeExperienceView!!.setOnClickListener(null)
        featuredCountView?.setOnClickListener(null)
        avatarView!!.setOnClickListener(null)

        appBarLayout = null
        tabsPager = null
        blockView = null
        verifiedView = null
        memeExperienceView = null
        infoButton = null
        subscribeGroup = null
        subscribersView = null
        subscriptionsView = null
        totalSmilesGroup = null
        totalSmilesView = null
        profileInfoContainer = null
        infoBackground = null
        detailsDescriptionView = null
        featuredCountView = null
        backgroundLayout = null
        separatorView = null
        swipeRefresh = null

        // Both observers are removed; a forever-observer keeps a reference to this fragment until
        // it is removed.
        profileViewModel.getProfileData().removeObserver(userLiveDataObserver)
        if (pendingUserObserver != null) {
            profileViewModel.getProfileData().removeObserver(pendingUserObserver!!)
        }
        profileAppBarController.detach()
        mainHandler.removeCallbacksAndMessages(null)
        sharePopupViewController.detach()
        // Reset so the next view hierarchy builds its pager again through createPager.
        pagerAdapter = null
        super.onDestroyView()
    }
    // endregion

    // region Menu & Social
    protected abstract fun getShareLink(destination: ShareDestination?): String?
    protected abstract fun getShareTitle(): String

    @MenuCallback
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val shareItem = menu.findItem(R.id.profileShare)
        // Share stays disabled until a profile is loaded; onUserChanged re-runs this through
        // invalidateOptionsMenu.
        shareItem?.setEnabled(hasProfile())
    }

    @MenuCallback
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Both menu ids open the same action sheet and consume the event.
        return if (id == R.id.profileSettingsSharing || id == R.id.profileShare) {
            openShareMenu()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Requires a loaded profile; it builds the link from web_url, which shareProfile has already
     * checked for null.
     */
    protected fun createShareLink(destination: ShareDestination?): String {
        return ShareUtils.makeShareLink(currentProfile!!.web_url, destination)
    }

    private fun hasProfile(): Boolean {
        return currentProfile != null
    }

    private fun onShareItemSelected(shareItem: ContentAction?) {
        // Called by the action sheet listener with the chosen action.
        shareProfile(shareItem!!)
    }

    /**
     * setRestored reads pendingTabSetup before it is cleared, so only the first adapter after a
     * restore is marked restored; the page listener keeps selectedTab in step with swipes.
     */
    protected open fun createPager() {
        val fragmentManager = childFragmentManager
        pagerAdapter = ProfileTabsAdapter(fragmentManager).apply {
            setRestored(pendingTabSetup)
        }
        pendingTabSetup = false
        tabsPager!!.setAdapter(pagerAdapter)
        tabsPager!!.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectedTab = position
            }
        })
    }
    // endregion

    // region Data Binding & UI Updates
    override fun bindProfile(profile: User, fromRestore: Boolean) {
        super.bindProfile(profile, fromRestore)
        // The pager is created on the first bind only; later binds reuse it.
        if (pagerAdapter == null) {
            createPager()
        }
        subscribeGroup!!.setVisibility(View.VISIBLE)
        if (separatorView != null && separatorView!!.getVisibility() == View.GONE) {
            separatorView!!.setVisibility(View.VISIBLE)
        }
        bindSubscribersTitle()
        bindSubscriptionsTitle()
        bindDetails()
        bindMemeExperience()
        bindSmiles()
        toolbarFlipperManager.setSecondaryTitle(profile.nick)

        // cover_bg_color wins when non-empty, then bgColor, else null; for example, an empty
        // cover_bg_color with a set bgColor picks bgColor.
        val backgroundColor = if (!TextUtils.isEmpty(profile.cover_bg_color)) profile.cover_bg_color else (if (!TextUtils.isEmpty(profile.bgColor)) profile.bgColor else null)
        applyBackgroundColor(GarlaVelUtils.setAlphaForColor(context, backgroundColor, 40))
    }

    open protected fun bindMemeExperience() {
        // Text is set only when an experience exists; visibility is decided separately below.
        if (hasMemeExperience()) {
            memeExperienceView!!.setText(PluralsFormatter.format(resources, R.plurals.profile_meme_xp_number_of_days, currentProfile!!.memeExperience!!.days))
        }
        memeExperienceView!!.setVisibility(if (hasMemeExperience()) View.VISIBLE else View.INVISIBLE)
    }

    protected fun hasMemeExperience(): Boolean {
        val user = currentProfile
        // Requires both a memeExperience on the profile and the feature flag in FeatureRegistry.
        return user?.memeExperience != null && FeatureRegistry.config.isMemeExperienceEnabled()
    }

    protected fun bindSmiles() {
        val user = currentProfile
        // Without a profile the whole smiles group is hidden.
        if (user == null) {
            totalSmilesGroup!!.setVisibility(View.GONE)
            return
        }
        // The count is wrapped in bold HTML and followed by a label, so Html.fromHtml renders the
        // number bold.
        val smiles = formatSmiles(currentProfile!!.totalSmilesCount)
        totalSmilesView?.setText(Html.fromHtml(smiles))
        // Smiles are hidden for blocked or banned profiles
        val isHidden = currentProfile!!.is_blocked || currentProfile!!.is_banned || currentProfile!!.are_you_blocked
        totalSmilesGroup!!.setVisibility(if (isHidden) View.GONE else View.VISIBLE)
    }
    // endregion

    // region Callbacks
    override fun onProfileStateChanged() {
        super.onProfileStateChanged()
        // The block overlay appears on any state change until the next onProfileBound hides it.
        blockView!!.setVisibility(View.VISIBLE)
    }

    override fun onRestFinished() {
        // Every finished request enables pull-to-refresh and stops the spinner.
        swipeRefresh!!.setEnabled(true)
        stopRefreshing()
    }

    override fun onProfileBound() {
        super.onProfileBound()
        blockView!!.setVisibility(View.GONE)
    }
    // endregion

    // region Helpers
    protected open fun scrollToSelectedTab() {
        // false jumps straight to the tab without a smooth scroll.
        tabsPager!!.setCurrentItem(selectedTab, false)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (!visible) {
            // An open share sheet is dismissed when the fragment becomes hidden.
            sharePopupViewController.dismissActiveSheet()
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 203 is the request code shareProfile passes to ShareUtils.share; only RESULT_OK results
        // are reported, and a missing or mistyped extra forwards a null action.
        if (requestCode == 203) {
            if (resultCode == Activity.RESULT_OK) {
                var shareItem: ContentAction? = null
                if (data != null) {
                    // Android 13 and later use the typed getSerializableExtra; older versions use
                    // the untyped call with a safe cast.
                    if (ApiLevel.isAtLeastTiramisu()) {
                        shareItem = data.getSerializableExtra("INTENT_SHARE_TYPE", ContentAction::class.java)
                    } else {
                        shareItem = data.getSerializableExtra("INTENT_SHARE_TYPE") as? ContentAction
                    }
                }
                onShareResult(shareItem)
            }
        } else {
            super.handleActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Posted rather than handled inline, so view sizes are read after the current layout pass
        // callback returns.
        mainHandler.post { this.onAppBarOffsetChanged(verticalOffset) }
    }

    override fun setAvatar(avatarUrl: String?, placeHolderColor: String?) {
        super.setAvatar(avatarUrl, placeHolderColor)
        // Assumes a profile exists whenever an avatar is set.
        verifiedView!!.setVisibility(if (currentProfile!!.is_verified) View.VISIBLE else View.GONE)
    }

    override fun setCover(coverUrl: String?) {
        // Without a cover the toolbar is drawn at 0.6 alpha; with one it is fully opaque.
        toolbarFlipperManager.setToolbarAlpha(if (TextUtils.isEmpty(coverUrl)) 0.6f else 1.0f)
        profileAppBarController.setCover(coverUrl)
    }
    // endregion

    // region Share logic
    private fun onShareResult(shareItem: ContentAction?) {
        val user = currentProfile
        // With no profile, it asserts and then waits on the LiveData for the first non-null user
        // before reporting the share.
        if (user == null) {
            Assertions.fail("Profile mustn't be null here")
            pendingUserObserver = Observer<User?> { user -> this.onUserLoadedForShare(shareItem, user) }
            profileViewModel.getProfileData().observeForever(pendingUserObserver!!)
            return
        }
        shareProfileToType(shareItem, user)
    }

    private fun onUserLoadedForShare(shareItem: ContentAction?, user: User?) {
        // Null emissions are ignored, so the observer stays until a real user arrives and is
        // removed after the first report.
        if (user == null) {
            return
        }
        shareProfileToType(shareItem, user)
        profileViewModel.getProfileData().removeObserver(pendingUserObserver!!)
    }
    // endregion

    // region Abstract methods
    protected abstract fun reloadUser()
    // endregion

    // region Private helpers
    private fun onAppBarOffsetChanged(verticalOffset: Int) {
        // A posted update can run after the fragment is detached or its view is gone; in that case
        // nothing is touched.
        if (!isViewAvailable()) {
            return
        }
        AppLogger.reportIf("View was already destroyed here", isViewDestroyed())
        // The current page is resized when the offset moved or when the current grid fragment asks
        // for a layout update.
        val isVerticalOffsetChanged = lastVerticalOffset != verticalOffset
        pagerAdapter?.let { pagerAdapter ->
            val pagerFragment = pagerAdapter.getFragment(tabsPager!!.currentItem)
            if (pagerFragment is ProfileFeedGridFragment<*, *> && pagerFragment.needsLayoutUpdate() || isVerticalOffsetChanged) {
                val layoutParams = createLayoutParams(verticalOffset)
                val item = pagerAdapter.getPagerItem(tabsPager!!.currentItem)
                pagerAdapter.applyLayoutParams(item!!, layoutParams)
            }
        }
        val nickNameBottom = nickNameView!!.getBottom()
        val infoBackgroundBottom = infoBackground!!.getTop()
        // The title flips once the nick's midpoint passes the toolbar's bottom; for example, nick
        // bottom 300, infoBackground top 0, nick height 40 and toolbar bottom 290 give 300 + 0 -
        // 20 - 290 = -10, so the secondary title is shown.
        val offset = nickNameBottom + infoBackgroundBottom - nickNameView!!.getHeight() / 2 - toolbar!!.bottom
        if (offset <= 0) {
            toolbarFlipperManager.twistToSecondaryTitle()
        } else {
            toolbarFlipperManager.twistToMainTitle()
        }
        // Stored after use, so the comparison above sees the previous offset.
        lastVerticalOffset = verticalOffset
    }

    override fun getMenuFlags(): Int {
        // Without a profile the base flags apply; otherwise the flags depend on whether the
        // profile has a cover URL.
        return if (currentProfile == null) super.getMenuFlags() else if (TextUtils.isEmpty(currentProfile?.cover_url)) 153 else 255
    }

    private fun isViewAvailable(): Boolean = isAdded && view != null

    /**
     * Dialogs are not shown after onSaveInstanceState, since committing a fragment transaction
     * then throws.
     */
    private fun canShowDialog(): Boolean = isAdded && !isStateSaved

    private fun canChildScrollUp(swipeRefreshLayout: SwipeRefreshLayout, child: View?): Boolean {
        // While the app bar is not fully expanded the child counts as scrollable, so the refresh
        // gesture cannot start.
        return lastVerticalOffset != 0
    }

    private fun onAvatarClick(view: View) {
        val profile = currentProfile
        if (profile != null) {
            val photoUrl = profile.avatarUrl
            // Only a non-empty avatar URL opens the preview.
            if (!TextUtils.isEmpty(photoUrl)) {
                showAvatarPreview(photoUrl!!)
            }
        }
    }

    private fun onRefreshRequested() {
        // The nickname is shown again and the profile re-requested; reloadUser runs only for a
        // loaded profile that was found.
        nicknameVisible = true
        requestProfile()
        if (currentProfile != null && !notFound) {
            reloadUser()
        }
    }

    private fun applyBackgroundColor(color: Int) {
        // The same colour goes on both views before each gets updateBackground.
        profileInfoContainer!!.setBackgroundColor(color)
        backgroundLayout!!.setBackgroundColor(color)
        updateBackground(profileInfoContainer!!)
        updateBackground(backgroundLayout!!)
    }

    private fun onUserChanged(user: User?) {
        // Re-prepares the menu so the share item's enabled state follows hasProfile.
        if (activity != null) {
            activity!!.invalidateOptionsMenu()
        }
    }

    protected fun createLayoutParams(verticalOffset: Int): FrameLayout.LayoutParams {
        // The offset is zero or negative, so collapsing grows the page. Example: background 2000,
        // app bar 600, offset -200 gives a height of 2000 - 600 + 200 = 1600.
        return FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, backgroundLayout!!.getHeight() - appBarLayout!!.getHeight() - verticalOffset, Gravity.TOP)
    }

    private fun showTabs() {
        // Builds the pager if needed, then applies the saved tab.
        if (pagerAdapter == null) {
            createPager()
        }
        scrollToSelectedTab()
    }

    private fun shareProfileToType(shareItem: ContentAction?, user: User) {
        // Maps the action to the server's share type and reports it under the "TASK_SHARE_PROFILE"
        // tag.
        val shareType = ShareUtils.shareItemToGarlavelShareType(shareItem)
        GarlaVelRestRequest.Users.shareProfile(this, "TASK_SHARE_PROFILE", user.id, shareType, null)
    }

    private fun showAvatarPreview(imageUrl: String) {
        if (!canShowDialog()) {
            return
        }
        val fragmentManager = childFragmentManager
        // Any existing preview is dismissed and flushed so the tag is free before the new dialog
        // is shown; the second flush makes the show take effect at once.
        val fragment = fragmentManager.findFragmentByTag("dialog.avatar_preview") as ImagePreviewFragment?
        if (fragment != null) {
            fragment.dismissAllowingStateLoss()
            fragmentManager.executePendingTransactions()
        }
        ImagePreviewFragment.newInstance(Uri.parse(imageUrl)).show(fragmentManager, "dialog.avatar_preview")
        fragmentManager.executePendingTransactions()
    }

    private fun openShareMenu() {
        sharePopupViewController.showActionsSheet(object : ContentActionListener {
            override fun onItemClick(action: ContentAction) {
                onShareItemSelected(action)
            }
        })
    }

    private fun shareProfile(shareItem: ContentAction) {
        val user = currentProfile
        // A profile without web_url gets an error snackbar instead of any share.
        if (user?.web_url == null) {
            snackHelper.showMessage(requireView(), R.string.error_webapps_general, 0L)
        } else {
            val resources = resources
            // INTENT_SEND, WhatsApp, VK, Odnoklassniki, SMS, email and LinkedIn use the subclass's
            // getShareLink; Facebook, Messenger and COPY build the link from web_url; Twitter
            // sends only the title.
            when (shareItem) {
                ContentAction.INTENT_SEND -> {
                    val contentIntentSend = ShareLinkContent.SubjectTextBuilder().apply {
                        setSubject(resources.getString(R.string.profile_info_foreign_share_individual_subject_android))
                        setLink(getShareLink(ShareDestination.INTENT_SEND))
                    }.build()
                    ShareUtils.share(this, shareItem, contentIntentSend, 203)
                }
                ContentAction.FACEBOOK -> {
                    val contentFacebook = ShareLinkContent.FacebookBuilder().apply {
                        setLink(createShareLink(ShareDestination.FACEBOOK))
                    }.build()
                    ShareUtils.share(this, shareItem, contentFacebook, 203)
                }
                ContentAction.TWITTER -> {
                    val contentTwitter = ShareLinkContent.TwitterBuilder().apply {
                        setText(getShareTitle())
                    }.build()
                    ShareUtils.share(this, shareItem, contentTwitter, 203)
                }
                ContentAction.FACEBOOK_MESSENGER -> {
                    val contentFacebookMessenger = ShareLinkContent.MessengerBuilder().apply {
                        setLink(createShareLink(ShareDestination.FBMSG))
                    }.build()
                    ShareUtils.share(this, shareItem, contentFacebookMessenger, 203)
                }
                ContentAction.WHATSAPP -> {
                    val contentWhatsApp = ShareLinkContent.PlainTextBuilder().apply {
                        // Subject line, newline, then the link.
                        setText(
                            String.format(
                                "%s\n%s",
                                resources.getString(R.string.profile_info_foreign_share_individual_subject_android),
                                getShareLink(ShareDestination.WHATSAPP)
                            )
                        )
                    }.build()
                    ShareUtils.share(this, shareItem, contentWhatsApp, 203)
                }
                ContentAction.VK -> {
                    val contentVK = ShareLinkContent.PlainTextBuilder().apply {
                        setText(
                            String.format(
                                "%s\n%s",
                                resources.getString(R.string.profile_info_foreign_share_individual_subject_android),
                                getShareLink(ShareDestination.VK)
                            )
                        )
                    }.build()
                    ShareUtils.share(this, shareItem, contentVK, 203)
                }
                ContentAction.ODNOKLASSNIKI -> {
                    val contentODN = ShareLinkContent.PlainTextBuilder().apply {
                        setText(
                            String.format(
                                "%s\n%s",
                                resources.getString(R.string.profile_info_foreign_share_individual_subject_android),
                                getShareLink(ShareDestination.ODNOKLASSNIKI)
                            )
                        )
                    }.build()
                    ShareUtils.share(this, shareItem, contentODN, 203)
                }
                ContentAction.SMS -> {
                    val contentSms = ShareLinkContent.PlainTextBuilder().apply {
                        setText(getShareLink(ShareDestination.SMS))
                    }.build()
                    ShareUtils.share(this, shareItem, contentSms, 203)
                }
                ContentAction.EMAIL -> {
                    val contentEmail = ShareLinkContent.EmailBuilder().apply {
                        setSender(ShareHelper.getEmailTarget(requireActivity()))
                        // Link, blank line, then the promo text.
                        setBody(
                            String.format(
                                "%s\n\n%s",
                                getShareLink(ShareDestination.EMAIL),
                                resources.getString(R.string.profile_info_share_promo_text)
                            )
                        )
                    }.build()
                    ShareUtils.share(this, shareItem, contentEmail, 203)
                }
                ContentAction.LINKED_IN -> {
                    val contentLinkedIn = ShareLinkContent.PlainTextBuilder().apply {
                        setText(getShareLink(ShareDestination.LINKED_IN))
                    }.build()
                    ShareUtils.share(this, shareItem, contentLinkedIn, 203)
                }
                ContentAction.COPY -> {
                    // COPY starts no activity, so no result comes back to handleActivityResult and
                    // no share is reported.
                    ClipboardHelper.copy(
                        requireActivity(),
                        getString(R.string.sharing_copy_profile_link_label),
                        createShareLink(ShareDestination.COPY_LINK)
                    )
                    // Confirms the copy with an in-app notification.
                    AnalyticsHub.getEventStore().showNotification(
                        this,
                        R.string.feed_action_copy_link_success_notification,
                        0
                    )
                }
                else -> { /* No-op */
                }
            }
        }
    }

    private fun stopRefreshing() {
        swipeRefresh!!.finishRefreshing()
    }

    private fun onInfoClick(view: View) {
        navigateToUser()
    }

    private fun onChatClick(view: View) {
        // Does nothing when no profile is loaded.
        currentProfile?.let { profile ->
            rootNavigationController.navigateTo("UserFeaturedGridFragment", BundleBuilder().set("FEATURED_USER_PROFILE", profile).bundle)
        }
    }

    private fun onMemeExperienceClick(view: View) {
        openMemeExperienceIfAllowed()
    }

    protected open fun openMemeExperienceIfAllowed() {
        // Both the profile data with its feature flag and the criterion must allow it.
        if (hasMemeExperience() && memeExperienceCriterion.isSatisfied()) {
            openMemeExperience()
        }
    }

    private fun openMemeExperience() {
        val intent = Intent(activity, MemeExperienceActivity::class.java)
        // The screen receives the whole profile and whether it is your own.
        intent.putExtra("intent.profile_experience", currentProfile)
        intent.putExtra("intent.is_own_profile", isSelf)
        startActivity(intent)
    }

    private fun onSubscribersClick(view: View) {
        currentProfile?.let { profile ->
            rootNavigationController.navigateTo("NewSubscribersUserListFragment", BundleBuilder().set(FragmentScreens.ARG_USER_ID, profile.uid).set(FragmentScreens.ARG_COUNT, profile.subscribersCount).bundle)
        }
    }

    private fun onSubscriptionsClick(view: View) {
        currentProfile?.let { profile ->
            rootNavigationController.navigateTo("NewSubscriptionsUserListFragment", BundleBuilder().set(FragmentScreens.ARG_USER_ID, profile.uid).set(FragmentScreens.ARG_COUNT, profile.subscriptionsCount).bundle)
        }
    }

    private fun navigateToUser() {
        currentProfile?.let { profile ->
            rootNavigationController.navigateTo(ProfileAboutFragment.TAG, ProfileAboutPresenter.fillArgs(profile))
        }
    }

    private fun bindDetails() {
        // Both detail views are optional; an empty about text hides its view.
        if (detailsDescriptionView != null) {
            if (TextUtils.isEmpty(currentProfile?.about)) {
                detailsDescriptionView!!.setVisibility(View.GONE)
            } else {
                detailsDescriptionView!!.setText(currentProfile!!.about)
                detailsDescriptionView!!.setVisibility(View.VISIBLE)
            }
        }
        if (featuredCountView != null) {
            // Requires a loaded profile; a count of 0 hides the view, while for example 3 picks
            // the plural form for 3 and formats 3 into it.
            val featuredCount = currentProfile!!.num.featured
            if (featuredCount != 0) {
                val text = PluralsFormatter.getQuantityString(requireContext(), R.plurals.profile_info_featured, featuredCount).format(featuredCount)
                featuredCountView!!.setText(text)
                featuredCountView!!.setVisibility(View.VISIBLE)
            } else {
                featuredCountView!!.setVisibility(View.GONE)
            }
        }
    }

    private fun formatSmiles(totalSmiles: Long): String {
        val formattedSmiles = GarlaVelUtils.roundedNumberWithWithSuffix(totalSmiles)
        // The bold number comes first, then the localized label after a space.
        return "<b>$formattedSmiles</b> " + getString(R.string.profile_settings_notifications_smiles)
    }

    protected fun bindSubscribersTitle() {
        // The plural form is chosen by subscribersCount, which requires a loaded profile.
        val title = PluralsFormatter.format(resources, R.plurals.users_list_subscribers_title, currentProfile!!.subscribersCount)
        subscribersView!!.setText(title)
    }

    private fun bindSubscriptionsTitle() {
        val title = PluralsFormatter.format(resources, R.plurals.users_list_subscriptions_title, currentProfile!!.subscriptionsCount)
        subscriptionsView!!.setText(title)
    }
    // endregion
}

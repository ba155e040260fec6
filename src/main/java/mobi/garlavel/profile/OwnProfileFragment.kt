package mobi.garlavel.profile

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.R
import mobi.garlavel.comments.CommentsEventsManager
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.Navigator
import mobi.garlavel.inapp.InAppCriterion
import mobi.garlavel.inapp.nicks.UserColorRepository
import mobi.garlavel.inapp.promote.account.profile.PromoteAccountProfilePresenter
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate
import mobi.garlavel.main.toolbar.ToolbarConfig
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater
import mobi.garlavel.messenger2.cache.ChatDataCleaner
import mobi.garlavel.notifications.displayers.NotificationDisplayer
import mobi.garlavel.notifications.handlers.map.IGeoRequestNotificationHandler
import mobi.garlavel.orm.db.DaoProvider
import mobi.garlavel.profile.guests.lastguest.GuestsIndicatorChecker
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.social.auth.home.AuthController
import mobi.garlavel.social.auth.logout.util.CommonLogoutActions
import mobi.garlavel.view.FragmentTabWidget
import mobi.garlavel.view.TextTabItem
import mobi.garlavel.view.sliding.ScrollableParentLayout
import sharing.ShareDestination
import toolbar.NavigationType
import userprofile.ProfileTab
import javax.inject.Inject

/**
 * The signed-in user's own profile: the profile header and tabs of [UserProfileFragment], with
 * the own-profile menu and header actions of [OwnProfileActionsPresenter].
 */
open class OwnProfileFragment : UserProfileFragment(), ProfileLogoutFragment.LogoutListener {

    // region Dependencies (written by OwnProfileFragment_MembersInjector)
    @Inject
    lateinit var profileUpdateHelper: ProfileUpdateHelper

    @Inject
    lateinit var counterManagerDelegate: NotificationCounterManagerDelegate

    @Inject
    lateinit var chatDataCleaner: ChatDataCleaner

    @Inject
    lateinit var guestsIndicatorChecker: GuestsIndicatorChecker

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var commentsEventsManager: CommentsEventsManager

    @Inject
    lateinit var innerEventsTracker: InnerEventsTracker

    @Inject
    lateinit var inAppCriterion: InAppCriterion

    @Inject
    lateinit var commonLogoutActions: CommonLogoutActions

    @Inject
    lateinit var userColorRepository: UserColorRepository

    @Inject
    lateinit var geoRequestNotificationHandler: IGeoRequestNotificationHandler

    @Inject
    lateinit var unreadCountMessagesUpdater: UnreadCountMessagesUpdater

    @Inject
    lateinit var promoteAccountProfilePresenter: PromoteAccountProfilePresenter

    @Inject
    lateinit var notificationDisplayer: NotificationDisplayer

    @Inject
    lateinit var roomExplorer: DaoProvider

    @Inject
    lateinit var ownProfileActionsPresenter: OwnProfileActionsPresenter

    @Inject
    lateinit var ownProfileSupportedTabsProvider: OwnProfileSupportedTabsProvider
    // endregion

    // region Views (written by OwnProfileFragment_ViewBinding)
    @JvmField
    var mProfileTabs: FragmentTabWidget? = null

    @JvmField
    var mProfileAddMemeButton: ImageView? = null

    @JvmField
    var mProfileAddMemeLayout: RelativeLayout? = null

    @JvmField
    var mProfileMemeExperienceIndicator: View? = null

    @JvmField
    var mFirstTimeHint: LinearLayout? = null

    @JvmField
    var mSlidingPanel: SlidingUpPanelLayout? = null

    @JvmField
    var mCommentsLayout: ScrollableParentLayout? = null

    @JvmField
    var mAvatarForeground: View? = null

    @JvmField
    var mCoordinator: View? = null
    // endregion

    override val layoutId: Int
        get() = R.layout.own_profile_layout

    override fun fetchProfile(tag: String, restCallback: GarlaVelRestCallback<User, ProfileBaseFragment>?) {
        GarlaVelRestRequest.Users.get(this, tag, uid, restCallback)
    }

    /**
     * The own profile's pages, in the order of its tab bar, with their tab titles.
     */
    private val ownTabs = linkedMapOf(
        ProfileTab.MEMES to R.string.profile_tab_memes,
        ProfileTab.SMILES to R.string.profile_tab_smiles,
        ProfileTab.COMMENTS to R.string.profile_tab_comments,
        ProfileTab.NEWS to R.string.profile_tab_news,
        ProfileTab.GUESTS to R.string.profile_tab_guests,
        ProfileTab.VIEWED to R.string.profile_tab_viewed
    )

    /**
     * The tab bar (profileTabs) over the pager: a tab a page, in the order the pages are bound.
     */
    override fun createPager() {
        super.createPager()
        mProfileTabs!!.setup(tabsPager!!, null, tabsPager!!.currentItem)
        ownTabs.values.forEach { mProfileTabs!!.addPage(TextTabItem(R.layout.new_tab, getString(it))) }
    }

    /**
     * The own posts, smiles, comments, news (activity), guests and viewed posts pages;
     * "isNeedToOpenNews" (the report-processed push's intent) opens the news.
     */
    override fun bindProfile(profile: User, fromRestore: Boolean) {
        super.bindProfile(profile, fromRestore)
        if (!fromRestore) {
            ownTabs.keys.forEach { pagerAdapter!!.bindTab(it, profile) }
            if (arguments?.getBoolean("profile.OwnProfileFragment.isNeedToOpenNews", false) == true) {
                tabsPager!!.setCurrentItem(pagerAdapter!!.getTabPosition(ProfileTab.NEWS), false)
            }
        }
    }

    /**
     * The pages loaded so far ask for their first page again with the refreshed profile.
     */
    override fun reloadUser() {
        ownTabs.keys.forEach { pagerAdapter!!.resetTab(it) }
    }

    /**
     * The main menu's profile ("inmenu") is a menu item's screen: its toolbar is the menu's, so back leaves it for
     * the root item.
     */
    override fun buildToolbarConfig(): ToolbarConfig.ToolbarBuilder {
        val builder = super.buildToolbarConfig()
        return if (arguments?.getBoolean("profile.OwnProfileFragment.inmenu", false) == true) builder.setNavigationType(NavigationType.MENU) else builder
    }

    /**
     * The profile's public page, the same link for every destination.
     */
    override fun getShareLink(destination: ShareDestination?): String? = currentProfile?.web_url

    override fun getShareTitle(): String = currentProfile?.getNick() ?: ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mProfileTabs = view.findViewById(R.id.profileTabs)
        super.onViewCreated(view, savedInstanceState)
        ownProfileActionsPresenter.attach(view, arguments ?: Bundle())
    }

    /**
     * A screen that changed the profile (the editor's Done, a publish) asks for it to be loaded again when it shows;
     * one that changed the posts (a delete) asks for the loaded pages again.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible && profileUpdateHelper.isUpdateNeeded()) {
            profileUpdateHelper.setUpdateNeeded(false)
            requestProfile()
        }
        if (visible && profileUpdateHelper.isNeedToRefreshProfileGrid() && currentProfile != null && !notFound) {
            profileUpdateHelper.setNeedToRefreshProfileGrid(false)
            reloadUser()
        }
    }

    override fun onDestroyView() {
        ownProfileActionsPresenter.detach()
        super.onDestroyView()
    }

    private var logoutDisposable: Disposable? = null

    /**
     * The menu's "Log out", confirmed: the session's token is revoked, the session and its chats are
     * cleared, and the main screen opens its profile item again, which shows what a signed-out user
     * sees. A failed revocation still ends the session on this device.
     */
    override fun onLogoutConfirmed() {
        logoutDisposable?.dispose()
        logoutDisposable = commonLogoutActions.logoutGarlaVel()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ finishLogout() }, { finishLogout() })
    }

    private fun finishLogout() {
        authSessionManager.clearSession()
        chatDataCleaner.clearChatData()
        startActivity(Navigator.navigateToMenu(requireContext(), MainMenuItem.MY_PROFILE).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
    }

    override fun onDestroy() {
        logoutDisposable?.dispose()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        ownProfileActionsPresenter.createMenu(menu, inflater) { onOptionsItemSelected(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        ownProfileActionsPresenter.prepareMenu(menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return ownProfileActionsPresenter.menuItemSelected(item) || super.onOptionsItemSelected(item)
    }
}

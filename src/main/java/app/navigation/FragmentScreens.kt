/*
 * Builds Cicerone FragmentScreen values for the main activity's router: each public function wraps
 * a creator lambda that, when the navigator runs it, makes the fragment and fills its arguments
 * Bundle from the call's parameters. Most screens go through screen, which ignores the
 * FragmentFactory and calls a constructor or factory method; byClassName instead has the factory
 * instantiate a class named by string and keys the screen by its simple name. withArgs sets the
 * whole arguments Bundle in one step. Several functions share one key, and some only delegate to
 * another function.
 */
package app.navigation

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ban.BanDuration
import bans.display.BanReason
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.user.AuthUser
import com.github.terrakok.cicerone.androidx.FragmentScreen
import menu.MenuBackType
import mobi.garlavel.channelfeeds.ChannelFeed
import mobi.garlavel.comments.gallery.CommentsGalleryFragment
import mobi.garlavel.comments.gallery.CommentsGalleryParams
import mobi.garlavel.gallery.MonoGalleryIntentInfo
import mobi.garlavel.gallery.explore.channel.ChannelGridFragment
import mobi.garlavel.gallery.items.elements.phone.PhoneConfirmationFragment
import mobi.garlavel.gallery.explore.channel.ChannelParams
import mobi.garlavel.gallery.tag.TagGridFragment
import mobi.garlavel.gallery.tag.TagParams
import mobi.garlavel.gallery_new.NewCollectiveFragment
import mobi.garlavel.gallery_new.NewFeaturedFragment
import mobi.garlavel.gallery_new.NewMonoGalleryFragment
import mobi.garlavel.gallery_new.NewMySmilesGalleryFragment
import mobi.garlavel.gallery.UserFeaturedGalleryFragment
import mobi.garlavel.gallery_new.explore.channel.NewChannelGalleryFragment
import mobi.garlavel.gallery_new.explore.tag.NewTagGalleryFragment
import mobi.garlavel.gallery_new.profile.NewViewedGalleryFragment
import mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment
import mobi.garlavel.inapp.nicks.UserColorFragment
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.navigation.fragments.NonMenuFragmentCreator
import mobi.garlavel.map.GarlaVelMapFragment
import mobi.garlavel.map.intro.MapsGeoStubFragment
import mobi.garlavel.map.intro.MapsIntroFragment
import mobi.garlavel.map.requests.GeoRequestsFragment
import mobi.garlavel.messenger2.media.ChatPreviewImageFragment
import mobi.garlavel.messenger2.media.ChatPreviewVideoFragment
import mobi.garlavel.messenger2.media.ChatViewImageFragment
import mobi.garlavel.messenger2.media.ChatViewVideoFragment
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.ui.ban.ChatBlockedFragment
import mobi.garlavel.messenger2.ui.chatlist.NewChatListFragment
import mobi.garlavel.messenger2.ui.chatscreen.ChatScreenFragment
import mobi.garlavel.messenger2.ui.chatsettings.ChatAdminPickerFragment
import mobi.garlavel.messenger2.ui.chatsettings.ChatMembersFragment
import mobi.garlavel.messenger2.ui.chatsettings.ChatSettingsFragment
import mobi.garlavel.messenger2.ui.chatsettings.cover_viewer.CoverViewerFragment
import mobi.garlavel.messenger2.ui.chatsettings.operators.ChatOperatorsFragment
import mobi.garlavel.messenger2.ui.createchat.CreateChatFragment
import mobi.garlavel.messenger2.ui.createchat.group.ChatUserManagementFragment
import mobi.garlavel.messenger2.ui.createchat.group.CreateChatLinkFragment
import mobi.garlavel.messenger2.ui.createchat.group.CreateGroupChatFragment
import mobi.garlavel.messenger2.ui.invites.ChatInvitesFragment
import mobi.garlavel.messenger2.ui.openchats.OpenChatsFragment
import mobi.garlavel.messenger2.utils.ChatUtils
import mobi.garlavel.onboarding.classifier.UserClassifierFragment
import mobi.garlavel.onboarding.ifunnyx.onboarding.GarlaVelXTransitionFragment
import mobi.garlavel.onboarding.terms.TermsOfServiceOnboardingFragment
import mobi.garlavel.profile.CustomOwnProfileFragment
import mobi.garlavel.profile.ProfileData
import mobi.garlavel.profile.ProfileManager
import mobi.garlavel.profile.details.ProfileDetailsFragment
import mobi.garlavel.profile.featured.UserFeaturedGridFragment
import mobi.garlavel.profile.mycontent.ContentChooserGridFragment
import mobi.garlavel.profile.schedule.ScheduleContentInfo
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.User
import mobi.garlavel.search.SearchFragment
import mobi.garlavel.search.explore.ExploreMainFragment
import mobi.garlavel.social.auth.home.ab.NewAuthHomeFragment
import mobi.garlavel.social.auth.home.social.SocialAuthHomeFragment
import mobi.garlavel.social.auth.login.social.SocialFragmentLoginView
import mobi.garlavel.social.auth.logout.FragmentLogoutView
import mobi.garlavel.social.auth.register.social.SocialFragmentRegisterView
import mobi.garlavel.studio.editing.precropping.model.CropImageBoundaries
import mobi.garlavel.studio.v2.editing.StudioEditingFragment
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.publish.StudioPublishFragment
import mobi.garlavel.studio.v2.publish.StudioScheduledPostEditFragment
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishTagsPresenter

/**
 * The screens of the main activity's navigation (AppRouter / MainCoordinator): each one makes its
 * fragment with the arguments that fragment reads. The key of a screen is its fragment's tag.
 *
 * A few fragments are made by class name through the activity's FragmentFactory, as their classes
 * are built with injected constructors or come from other parts of the app: the user lists, the
 * moderator ban screen, the studio import, the games entry and the geo feed.
 */
object FragmentScreens {

    /** Argument of the user list and ban screens: the id of the user they are about. */
    const val ARG_USER_ID = "app.navigation.FragmentScreens.USER_ID"

    /** Argument of the user list screens: how many users the list has, as the counter showed. */
    const val ARG_COUNT = "app.navigation.FragmentScreens.COUNT"

    /** Argument of the smilers / republishers lists and of the ban screens: the content. */
    const val ARG_CONTENT = "app.navigation.FragmentScreens.CONTENT"

    /** Argument of the ban screens: the comment reported, when a comment is. */
    const val ARG_COMMENT = "app.navigation.FragmentScreens.COMMENT"

    /** Argument of the ban screens: the reason picked, once it is. */
    const val ARG_BAN_REASON = "app.navigation.FragmentScreens.BAN_REASON"

    /** Argument of the ban screen: the duration picked, once it is. */
    const val ARG_BAN_DURATION = "app.navigation.FragmentScreens.BAN_DURATION"

    /** Argument of the ban screens: which step of the report the screen shows. */
    const val ARG_BAN_STEP = "app.navigation.FragmentScreens.BAN_STEP"

    /** Argument of the user galleries: the user's nick, shown in the title. */
    const val ARG_USER_NICK = "app.navigation.FragmentScreens.USER_NICK"

    /**
     * The three values of ARG_BAN_STEP: every ban screen opens the same fragment class, and this
     * value tells the steps apart; banReasonScreen and banReasonForContentScreen put reason,
     * banDurationScreen puts duration, banUserScreen puts confirm.
     */
    const val BAN_STEP_REASON = "reason"
    const val BAN_STEP_DURATION = "duration"
    const val BAN_STEP_CONFIRM = "confirm"

    /**
     * Argument keys used only inside this object; a Bundle gives a value back only under the
     * identical string, so a change here has to match the key the fragment reads. Some are plain
     * words, e.g. ARG_EXPLORE_ITEM_PARAMS is ExploreItemParams, shared by the tag and channel
     * screens.
     */
    private const val ARG_EXPLORE_ITEM_PARAMS = "ExploreItemParams"
    private const val ARG_RESTORE_FROM_CACHE = "ARG_RESTORE_FROM_CACHE"
    private const val ARG_RESET_UNREAD_PROGRESS = "RESET_UNREAD_PROGRESS"
    private const val ARG_INTENT_INFO = "ARG_INTENT_INFO"
    private const val ARG_INTENT_INFO_FEATURED = "ARG_INTENT_INFO_FEATURED"
    private const val EXTRA_INITIAL_CONTENT_ID = "mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID"
    private const val PARAM_SHOW_REQUESTS_ON_START = "PARAM_SHOW_REQUESTS_ON_START"
    private const val ARG_FROM_PROFILE = "ARG_FROM_PROFILE"
    private const val ARG_OPENED_FROM = "opened_from"
    private const val ARG_PHONE_NUMBER = "ARG_PHONE_NUMBER"
    private const val ARG_USER_COLOR_PROFILE = "ARG_PROFILE"
    /**
     * Key of the geo feed's content ids, passed as one String rather than a list.
     */
    private const val GEO_FEED_CONTENT_IDS = "mobi.garlavel.map.gallery.GeoFeedFragment.CONTENT_IDS"

    /**
     * Package prefix of the user list fragments; it ends with a dot, so USER_LISTS + a simple name
     * is a full class name such as mobi.garlavel.userlists.NewSmilersUserListFragment.
     */
    private const val USER_LISTS = "mobi.garlavel.userlists."
    /**
     * Full class names handed to byClassName; FragmentFactory.instantiate fails if no class has
     * that name, which shows up only when the screen is opened, not when it is built.
     */
    private const val BAN_USER_FRAGMENT = "mobi.garlavel.bans.moderator.BanUserFragment"
    private const val STUDIO_IMPORT_FRAGMENT = "mobi.garlavel.studio.v2.importing.StudioImportFragment"
    private const val GAMES_ENTRY_FRAGMENT = "co.telralio.torvenia.ui.platform.TorveNiaFragment"
    private const val GEO_FEED_FRAGMENT = "mobi.garlavel.map.gallery.GeoFeedFragment"

    /**
     * The common path: the FragmentFactory the navigator passes is ignored and create builds the
     * fragment itself. create runs when the navigator makes the fragment, so each opening of the
     * screen gets a new instance with a new Bundle.
     */
    private fun screen(key: String, create: () -> Fragment): FragmentScreen =
        FragmentScreen(key) { create() }

    /**
     * Sets args as the fragment's whole arguments and returns the same fragment typed as F, so
     * NewFeaturedFragment().withArgs(...) is still a NewFeaturedFragment. Arguments set earlier
     * are replaced, not merged.
     */
    private fun <F : Fragment> F.withArgs(args: Bundle?): F = apply { arguments = args }

    /**
     * A fragment made by class name through the FragmentFactory the activity's fragment manager
     * uses, so fragments with injected constructors are built by their providers.
     */
    private fun byClassName(className: String, args: Bundle): FragmentScreen =
        FragmentScreen(className.substringAfterLast('.')) { factory ->
            factory.instantiate(FragmentScreens::class.java.classLoader!!, className).withArgs(args)
        }

    //region main menu
    fun defaultScreen(): FragmentScreen = featuredScreen(false, true, null, null)

    /**
     * Keyed by MainMenuItem.FEATURED.name, as the other menu screens are keyed by their item's
     * name, so defaultScreen and every featuredScreen call share one key.
     */
    fun featuredScreen(
        restoreFromCache: Boolean,
        resetUnreadProgress: Boolean,
        contentId: String?,
        intentInfo: MonoGalleryIntentInfo?
    ): FragmentScreen = screen(MainMenuItem.FEATURED.name) {
        NewFeaturedFragment().withArgs(Bundle().apply {
            // The two flags are put only when true, so a false flag leaves no entry; defaultScreen
            // (false, true, null, null) thus gives a Bundle holding only RESET_UNREAD_PROGRESS.
            if (restoreFromCache) putBoolean(ARG_RESTORE_FROM_CACHE, true)
            if (resetUnreadProgress) putBoolean(ARG_RESET_UNREAD_PROGRESS, true)
            contentId?.let { putString(EXTRA_INITIAL_CONTENT_ID, it) }
            intentInfo?.let { putParcelable(ARG_INTENT_INFO_FEATURED, it) }
        })
    }

    /**
     * Unlike featuredScreen, restoreFromCache is always put, true or false; contentId only when
     * not null.
     */
    fun collectiveScreen(restoreFromCache: Boolean, contentId: String?): FragmentScreen =
        screen(MainMenuItem.COLLECTIVE.name) {
            NewCollectiveFragment().withArgs(Bundle().apply {
                putBoolean(ARG_RESTORE_FROM_CACHE, restoreFromCache)
                contentId?.let { putString(EXTRA_INITIAL_CONTENT_ID, it) }
            })
        }

    /**
     * Only a true restoreFromCache is stored, so false leaves an empty Bundle.
     */
    fun subscriptionsScreen(restoreFromCache: Boolean): FragmentScreen = screen(MainMenuItem.SUBSCRIPTIONS.name) {
        NewSubscriptionsFragment().withArgs(Bundle().apply {
            if (restoreFromCache) putBoolean(ARG_RESTORE_FROM_CACHE, true)
        })
    }

    /**
     * ExploreMainFragment gets no Bundle at all, so its arguments stay null, unlike screens that
     * pass Bundle().
     */
    fun exploreScreen(): FragmentScreen = screen(MainMenuItem.EXPLORE.name) { ExploreMainFragment() }

    /**
     * The sign-in stub standing in for a menu item; bundle adds its extras (the games entry's
     * opened_from) to the stub's arguments.
     */
    fun menuBackScreen(type: MenuBackType, bundle: Bundle? = null): FragmentScreen = screen("MenuBack." + type.name) {
        // Picks the MainMenuItem whose name equals the MenuBackType's name; with no match it falls
        // back to the FEATURED stub, whose arguments withArgs replaces by an empty Bundle. For
        // example a type named MAP gets the MAP stub when MainMenuItem has MAP.
        val stub = MainMenuItem.values().firstOrNull { it.name == type.name }
            ?.let { NonMenuFragmentCreator.createProfileStub(it) }
            ?: NonMenuFragmentCreator.createProfileStub(MainMenuItem.FEATURED).withArgs(Bundle())
        stub.apply {
            // Merges bundle into the stub's existing arguments, or into a new Bundle when it has
            // none, so keys set by createProfileStub stay unless bundle holds the same key, which
            // putAll overwrites.
            val args = arguments ?: Bundle()
            bundle?.let { args.putAll(it) }
            arguments = args
        }
    }

    /**
     * Opened by class name, so the key is TorveNiaFragment; the source goes under the plain key
     * opened_from.
     */
    fun entryScreen(openedFrom: String): FragmentScreen =
        byClassName(GAMES_ENTRY_FRAGMENT, bundleOf(ARG_OPENED_FROM to openedFrom))

    /**
     * The key carries the feed id, so two feeds are two separate entries; the fragment gets
     * ChannelParams with the feed's id and name under ARG_EXPLORE_ITEM_PARAMS, the key the explore
     * grid and gallery use too.
     */
    fun channelFeedScreen(feed: ChannelFeed): FragmentScreen = screen("ChannelFeed." + feed.id) {
        NewChannelGalleryFragment.newInstance(bundleOf(
            ARG_EXPLORE_ITEM_PARAMS to ChannelParams.builder().setId(feed.id).setName(feed.name).build()
        ))
    }
    //endregion

    //region map
    fun mapScreen(showRequestsOnStart: Boolean): FragmentScreen = screen(MainMenuItem.MAP.name) {
        // bundleOf stores showRequestsOnStart as a boolean entry whether true or false.
        GarlaVelMapFragment().withArgs(bundleOf(PARAM_SHOW_REQUESTS_ON_START to showRequestsOnStart))
    }

    /**
     * The intro and geo stub screens get an empty but non-null Bundle; their keys are literal
     * class names, not TAG constants.
     */
    fun mapsIntroScreen(): FragmentScreen = screen("MapsIntroFragment") { MapsIntroFragment().withArgs(Bundle()) }

    fun mapsGeoStubScreen(): FragmentScreen = screen("MapsGeoStubFragment") { MapsGeoStubFragment().withArgs(Bundle()) }

    fun geoRequestsScreen(fromProfile: Boolean): FragmentScreen = screen("GeoRequestsFragment") {
        GeoRequestsFragment().withArgs(bundleOf(ARG_FROM_PROFILE to fromProfile))
    }

    /**
     * Made by class name with key GeoFeedFragment; contentIds travels as a single String under
     * GEO_FEED_CONTENT_IDS.
     */
    fun geoFeedScreen(contentIds: String): FragmentScreen =
        byClassName(GEO_FEED_FRAGMENT, bundleOf(GEO_FEED_CONTENT_IDS to contentIds))
    //endregion

    //region chat
    fun chatListScreen(): FragmentScreen = screen("NewChatListFragment") { NewChatListFragment().withArgs(Bundle()) }

    /**
     * No arguments are set, so ChatBlockedFragment's arguments stay null.
     */
    fun chatBlockedScreen(): FragmentScreen = screen("ChatBlockedFragment") { ChatBlockedFragment() }

    /**
     * replace is taken for the caller's sake only: the chat screen reads the chat, its name and
     * title.
     */
    @Suppress("UNUSED_PARAMETER")
    fun chatScreen(chat: Chat?, chatName: String?, chatTitle: String?, replace: Boolean): FragmentScreen =
        screen("ChatScreenFragment") {
            // Each value is put only when not null, so a call with all three null gives an empty
            // Bundle; the keys are the fragment's own PARAM constants.
            ChatScreenFragment().withArgs(Bundle().apply {
                chat?.let { putParcelable(ChatScreenFragment.PARAM_CHAT, it) }
                chatName?.let { putString(ChatScreenFragment.PARAM_CHAT_NAME, it) }
                chatTitle?.let { putString(ChatScreenFragment.PARAM_CHAT_TITLE, it) }
            })
        }

    /**
     * The chat settings, admin picker, members and operators screens each pass the chat under
     * ChatUtils.PARAM_CHAT and are keyed by a literal copy of their simple class name.
     */
    fun chatSettingsScreen(chat: Chat): FragmentScreen =
        screen("ChatSettingsFragment") { ChatSettingsFragment().withArgs(bundleOf(ChatUtils.PARAM_CHAT to chat)) }

    fun chatAdminPickerScreen(chat: Chat): FragmentScreen =
        screen("ChatAdminPickerFragment") { ChatAdminPickerFragment().withArgs(bundleOf(ChatUtils.PARAM_CHAT to chat)) }

    fun chatMembersScreen(chat: Chat): FragmentScreen =
        screen("ChatMembersFragment") { ChatMembersFragment().withArgs(bundleOf(ChatUtils.PARAM_CHAT to chat)) }

    fun chatOperatorsScreen(chat: Chat): FragmentScreen =
        screen("ChatOperatorsFragment") { ChatOperatorsFragment().withArgs(bundleOf(ChatUtils.PARAM_CHAT to chat)) }

    /**
     * Without a chat there is nobody to manage, so the screen gets an empty chat argument.
     */
    @Suppress("UNUSED_PARAMETER")
    fun chatUserManagementScreen(chat: Chat?, isOpenChat: Boolean, isAddingOperators: Boolean): FragmentScreen =
        screen(ChatUserManagementFragment.TAG) {
            // With a chat, the fragment's newInstance builds the arguments; without one, only the
            // operators mode is put, under the literal key ARG_OPERATORS_MODE.
            if (chat != null) {
                ChatUserManagementFragment.newInstance(chat, isAddingOperators)
            } else {
                ChatUserManagementFragment().withArgs(bundleOf("ARG_OPERATORS_MODE" to isAddingOperators))
            }
        }

    @Suppress("UNUSED_PARAMETER")
    fun createGroupChatScreen(isOpenChat: Boolean, replace: Boolean, isFromExplore: Boolean, chat: Chat?): FragmentScreen =
        screen(CreateGroupChatFragment.TAG) {
            // Starts from the Bundle of CreateGroupChatFragment.createArguments and adds the chat
            // under ChatUtils.PARAM_CHAT when one is given.
            CreateGroupChatFragment().withArgs(CreateGroupChatFragment.createArguments(isOpenChat, isFromExplore).apply {
                chat?.let { putParcelable(ChatUtils.PARAM_CHAT, it) }
            })
        }

    fun createChatScreen(): FragmentScreen = screen("CreateChatFragment") { CreateChatFragment().withArgs(Bundle()) }

    /**
     * The link screen's open-chat flag is put under CreateGroupChatFragment.ARG_IS_OPEN_CHAT, a
     * key owned by the group chat fragment.
     */
    fun createChatLinkScreen(isOpenChat: Boolean): FragmentScreen = screen(CreateChatLinkFragment.TAG) {
        CreateChatLinkFragment().withArgs(bundleOf(CreateGroupChatFragment.ARG_IS_OPEN_CHAT to isOpenChat))
    }

    fun chatInvitesScreen(): FragmentScreen = screen(ChatInvitesFragment.TAG) { ChatInvitesFragment().withArgs(Bundle()) }

    @Suppress("UNUSED_PARAMETER")
    fun openChatsScreen(replace: Boolean): FragmentScreen = screen("OpenChatsFragment") { OpenChatsFragment().withArgs(Bundle()) }

    /**
     * coverUrl may be null; bundleOf then stores a null String entry under PARAM_COVER_URL rather
     * than leaving the key out.
     */
    fun coverViewerScreen(coverUrl: String?, chatTitle: String, chatType: Int): FragmentScreen = screen("CoverViewerFragment") {
        CoverViewerFragment().withArgs(bundleOf(
            "PARAM_COVER_URL" to coverUrl,
            "PARAM_TITLE" to chatTitle,
            "PARAM_CHAT_TYPE" to chatType
        ))
    }

    /**
     * The four media screens take their Bundle from the fragment's own provideArgumentsBundle and
     * are keyed by its TAG; only the video viewer also gets isLocal.
     */
    fun chatPreviewImageScreen(uri: Uri): FragmentScreen = screen(ChatPreviewImageFragment.TAG) {
        ChatPreviewImageFragment().withArgs(ChatPreviewImageFragment.provideArgumentsBundle(uri))
    }

    fun chatPreviewVideoScreen(uri: Uri): FragmentScreen = screen(ChatPreviewVideoFragment.TAG) {
        ChatPreviewVideoFragment().withArgs(ChatPreviewVideoFragment.provideArgumentsBundle(uri))
    }

    fun chatViewImageScreen(uri: Uri): FragmentScreen = screen(ChatViewImageFragment.TAG) {
        ChatViewImageFragment().withArgs(ChatViewImageFragment.provideArgumentsBundle(uri))
    }

    fun chatViewVideoScreen(uri: Uri, isLocal: Boolean): FragmentScreen = screen(ChatViewVideoFragment.TAG) {
        ChatViewVideoFragment().withArgs(ChatViewVideoFragment.provideArgumentsBundle(uri, isLocal))
    }
    //endregion

    //region auth
    fun authHomeScreen(): FragmentScreen = screen("NewAuthHomeFragment") { NewAuthHomeFragment() }

    /**
     * The key is the full class name, unlike the simple names the other auth screens use.
     */
    fun socialAuthHomeScreen(): FragmentScreen =
        screen("mobi.garlavel.social.auth.home.social.SocialAuthHomeFragment") { SocialAuthHomeFragment() }

    /**
     * The login, register and logout screens set the auth system, and the register screen its
     * user, through setters on the new instance instead of an arguments Bundle.
     */
    fun socialLoginScreen(authSystem: AuthSystem): FragmentScreen = screen("SocialFragmentLoginView") {
        SocialFragmentLoginView().apply { setAuthSystem(authSystem) }
    }

    fun socialRegisterScreen(authSystem: AuthSystem, user: AuthUser?): FragmentScreen = screen("SocialFragmentRegisterView") {
        SocialFragmentRegisterView().apply {
            setAuthSystem(authSystem)
            setUser(user)
        }
    }

    fun logoutScreen(authSystem: AuthSystem): FragmentScreen = screen("FragmentLogoutView") {
        FragmentLogoutView().apply { setAuthSystem(authSystem) }
    }
    //endregion

    //region phone
    fun phoneConfirmationScreen(phoneNumber: String): FragmentScreen = screen("PhoneConfirmationFragment") {
        PhoneConfirmationFragment().withArgs(bundleOf(ARG_PHONE_NUMBER to phoneNumber))
    }
    //endregion

    //region onboarding
    fun garlavelXTransitionScreen(): FragmentScreen = screen("GarlaVelXTransitionFragment") { GarlaVelXTransitionFragment() }

    fun userClassifierScreen(): FragmentScreen = screen(UserClassifierFragment.TAG) { UserClassifierFragment() }

    /**
     * The key is this literal string, which names TermsOfUseOnboardingFragment rather than the
     * TermsOfServiceOnboardingFragment class it makes.
     */
    fun termsOfServiceScreen(): FragmentScreen =
        screen("mobi.garlavel.onboarding.terms.TermsOfUseOnboardingFragment.TAG") { TermsOfServiceOnboardingFragment() }
    //endregion

    //region profile
    fun ownProfileScreen(profileData: ProfileData, inMenu: Boolean, openNews: Boolean): FragmentScreen =
        screen(NonMenuFragmentCreator.PROFILE_SCREEN_KEY) { CustomOwnProfileFragment.instance(inMenu, openNews, profileData) }

    /**
     * Own and other profiles share NonMenuFragmentCreator.PROFILE_SCREEN_KEY, so every profile,
     * whoever's, has one tag; the other-profile fragment comes from ProfileManager by data or,
     * below, by nick.
     */
    fun otherProfileByDataScreen(profileData: ProfileData): FragmentScreen =
        screen(NonMenuFragmentCreator.PROFILE_SCREEN_KEY) { ProfileManager.getProfileFragment(false, false, profileData) }

    fun otherProfileScreen(nick: String): FragmentScreen =
        screen(NonMenuFragmentCreator.PROFILE_SCREEN_KEY) { ProfileManager.getProfileFragment(nick) }

    /**
     * The user goes under the fragment's ARG_PROFILE; userColorScreen instead uses this object's
     * private key, whose value is the string ARG_PROFILE.
     */
    fun profileAboutScreen(user: User): FragmentScreen = screen(ProfileDetailsFragment.TAG) {
        ProfileDetailsFragment().withArgs(bundleOf(ProfileDetailsFragment.ARG_PROFILE to user))
    }

    fun userColorScreen(user: User): FragmentScreen = screen("UserColorFragment") {
        UserColorFragment().withArgs(bundleOf(ARG_USER_COLOR_PROFILE to user))
    }

    /**
     * The featured grid gets its own prefixed keys, while userFeaturedGalleryScreen passes the
     * same uid and nick under this object's ARG_USER_ID and ARG_USER_NICK.
     */
    fun userFeaturedGridScreen(uid: String, nick: String): FragmentScreen = screen("UserFeaturedGridFragment") {
        UserFeaturedGridFragment().withArgs(bundleOf(
            "UserFeaturedGridFragment.USER_ID" to uid,
            "UserFeaturedGridFragment.USER_NICK" to nick
        ))
    }

    fun userFeaturedGalleryScreen(uid: String, nick: String): FragmentScreen = screen("UserFeaturedGalleryFragment") {
        UserFeaturedGalleryFragment().withArgs(bundleOf(ARG_USER_ID to uid, ARG_USER_NICK to nick))
    }

    /**
     * The user's own posts: the profile grid of the user.
     */
    fun userGalleryScreen(uid: String, nick: String): FragmentScreen =
        byClassName("mobi.garlavel.profile.fragments.ProfileGridFragment", bundleOf(ARG_USER_ID to uid, ARG_USER_NICK to nick))

    /**
     * Both galleries get an empty arguments Bundle.
     */
    fun mySmilesScreen(): FragmentScreen = screen("NewMySmilesGalleryFragment") { NewMySmilesGalleryFragment().withArgs(Bundle()) }

    fun viewedGalleryScreen(): FragmentScreen = screen("NewViewedGalleryFragment") { NewViewedGalleryFragment().withArgs(Bundle()) }

    /**
     * The users the session user blocked, shown as a user list.
     */
    fun blockedListScreen(): FragmentScreen =
        byClassName("mobi.garlavel.profile.settings.privacy.blockedlist.BlockedListFragment", Bundle())
    //endregion

    //region user lists
    fun subscribersScreen(uid: String, count: Int): FragmentScreen =
        byClassName(USER_LISTS + "NewSubscribersUserListFragment", bundleOf(ARG_USER_ID to uid, ARG_COUNT to count))

    /**
     * Each user list is made by class name with its simple name as key, e.g.
     * NewSubscriptionsUserListFragment; uid and the shown count go under ARG_USER_ID and
     * ARG_COUNT.
     */
    fun subscriptionsUsersScreen(uid: String, count: Int): FragmentScreen =
        byClassName(USER_LISTS + "NewSubscriptionsUserListFragment", bundleOf(ARG_USER_ID to uid, ARG_COUNT to count))

    /**
     * The smilers and republishers lists get the whole content under ARG_CONTENT instead of a user
     * id and count.
     */
    fun smilersScreen(content: GarlaVel): FragmentScreen =
        byClassName(USER_LISTS + "NewSmilersUserListFragment", bundleOf(ARG_CONTENT to content))

    fun republishersScreen(content: GarlaVel): FragmentScreen =
        byClassName(USER_LISTS + "NewRepublishersUserListFragment", bundleOf(ARG_CONTENT to content))
    //endregion

    //region report
    fun banReasonScreen(userId: String, comment: Comment): FragmentScreen = byClassName(BAN_USER_FRAGMENT, bundleOf(
        ARG_BAN_STEP to BAN_STEP_REASON, ARG_USER_ID to userId, ARG_COMMENT to comment
    ))

    /**
     * Same class and step as banReasonScreen, with the content in place of a comment. All ban
     * screens share the key BanUserFragment, so each step opened is another entry under that tag.
     */
    fun banReasonForContentScreen(userId: String, content: GarlaVel): FragmentScreen = byClassName(BAN_USER_FRAGMENT, bundleOf(
        ARG_BAN_STEP to BAN_STEP_REASON, ARG_USER_ID to userId, ARG_CONTENT to content
    ))

    /**
     * bundleOf keeps a null comment or content as a null entry, so ARG_COMMENT and ARG_CONTENT are
     * both present at the duration and confirm steps, either possibly null.
     */
    fun banDurationScreen(reason: BanReason, userId: String, comment: Comment?, content: GarlaVel?): FragmentScreen =
        byClassName(BAN_USER_FRAGMENT, bundleOf(
            ARG_BAN_STEP to BAN_STEP_DURATION, ARG_BAN_REASON to reason, ARG_USER_ID to userId,
            ARG_COMMENT to comment, ARG_CONTENT to content
        ))

    /**
     * The confirm step carries all that was picked: reason, duration, user id and the comment or
     * content.
     */
    fun banUserScreen(reason: BanReason, duration: BanDuration, userId: String, comment: Comment?, content: GarlaVel?): FragmentScreen =
        byClassName(BAN_USER_FRAGMENT, bundleOf(
            ARG_BAN_STEP to BAN_STEP_CONFIRM, ARG_BAN_REASON to reason, ARG_BAN_DURATION to duration,
            ARG_USER_ID to userId, ARG_COMMENT to comment, ARG_CONTENT to content
        ))
    //endregion

    //region comments and galleries
    fun commentsGalleryScreen(contentId: String?, targetContentId: String, commentId: String?): FragmentScreen =
        screen("CommentsGalleryFragment") {
            // The ids travel wrapped in one CommentsGalleryParams under the fragment's PARAMS_KEY;
            // contentId and commentId may be null, targetContentId may not.
            CommentsGalleryFragment().withArgs(bundleOf(
                CommentsGalleryFragment.PARAMS_KEY to CommentsGalleryParams(contentId, targetContentId, commentId)
            ))
        }

    fun contentChooserScreen(): FragmentScreen = screen("ContentChooserGridFragment") { ContentChooserGridFragment().withArgs(Bundle()) }

    /**
     * intentInfo goes under ARG_INTENT_INFO, a different key from the ARG_INTENT_INFO_FEATURED
     * that featuredScreen uses.
     */
    fun monoGalleryScreen(intentInfo: MonoGalleryIntentInfo): FragmentScreen = screen("NewMonoGalleryFragment") {
        NewMonoGalleryFragment().withArgs(bundleOf(ARG_INTENT_INFO to intentInfo))
    }
    //endregion

    //region explore
    fun tagGalleryScreen(params: TagParams): FragmentScreen = screen("NewTagGalleryFragment") {
        // The tag params go under ARG_EXPLORE_ITEM_PARAMS, the same key the channel screens put
        // ChannelParams under.
        NewTagGalleryFragment().withArgs(bundleOf(ARG_EXPLORE_ITEM_PARAMS to params))
    }

    /**
     * The explore variants only delegate, so a tag opened from explore gets the same fragment, key
     * and Bundle as any other.
     */
    fun exploreTagGalleryScreen(params: TagParams): FragmentScreen = tagGalleryScreen(params)

    fun tagGridScreen(params: TagParams): FragmentScreen = screen("TagGridFragment") {
        TagGridFragment().withArgs(bundleOf(ARG_EXPLORE_ITEM_PARAMS to params))
    }

    fun exploreTagGridScreen(params: TagParams): FragmentScreen = tagGridScreen(params)

    /**
     * A compilation of explore is a channel: its grid, or its gallery opened at a content.
     */
    @Suppress("UNUSED_PARAMETER")
    fun exploreGridScreen(id: String, title: String?, shareUrl: String?): FragmentScreen = screen(ChannelGridFragment.TAG) {
        // A null title becomes an empty channel name through orEmpty. The chat and users
        // compilation screens delegate here, so each compilation opens as a channel grid keyed
        // ChannelGridFragment.TAG.
        ChannelGridFragment.newInstance(bundleOf(
            ARG_EXPLORE_ITEM_PARAMS to ChannelParams.builder().setId(id).setName(title.orEmpty()).build()
        ))
    }

    fun exploreChatCompilationScreen(compilationId: String, title: String?, shareUrl: String?): FragmentScreen =
        exploreGridScreen(compilationId, title, shareUrl)

    fun exploreUsersCompilationScreen(compilationId: String, title: String?, shareUrl: String?): FragmentScreen =
        exploreGridScreen(compilationId, title, shareUrl)

    fun exploreGalleryScreen(compilationId: String, contentId: String, title: String, isOpenByOffer: Boolean): FragmentScreen =
        screen("NewChannelGalleryFragment") {
            // Builds the same ChannelParams as the grid, plus the start content under the
            // notifications' INITIAL_CONTENT_ID key and the offer flag under ARG_IS_OPEN_BY_OFFER.
            NewChannelGalleryFragment.newInstance(bundleOf(
                ARG_EXPLORE_ITEM_PARAMS to ChannelParams.builder().setId(compilationId).setName(title).build(),
                EXTRA_INITIAL_CONTENT_ID to contentId,
                "ARG_IS_OPEN_BY_OFFER" to isOpenByOffer
            ))
        }

    fun exploreSearchScreen(
        tabId: Int,
        query: String,
        title: String,
        contentId: String,
        contentType: String?,
        sort: String?
    ): FragmentScreen = screen("SearchFragment") {
        // The query goes under state.query; a null contentType or sort becomes a null String
        // entry, not a missing key.
        SearchFragment().withArgs(bundleOf(
            "state.query" to query,
            "ARG_TAB_ID" to tabId,
            "ARG_TITLE" to title,
            "ARG_CONTENT_ID" to contentId,
            "ARG_CONTENT_TYPE" to contentType,
            "ARG_SORT" to sort
        ))
    }
    //endregion

    //region studio
    fun studioEditingScreen(
        replace: Boolean,
        studioMediaContent: StudioMediaContent,
        boundaries: CropImageBoundaries?
    ): FragmentScreen = screen(StudioEditingFragment.TAG) {
        // Starts from the studio's fillArgs Bundle for the media and adds ARG_REPLACE and, when
        // given, the crop boundaries; textPostEditorScreen uses the same key
        // StudioEditingFragment.TAG.
        StudioEditingFragment().withArgs(StudioEditingFragment.fillArgs(studioMediaContent).apply {
            putBoolean("ARG_REPLACE", replace)
            boundaries?.let { putParcelable("ARG_CROP_BOUNDARIES", it) }
        })
    }

    /**
     * The import fragment gets the same fillArgs Bundle as the editor but is made by class name,
     * with key StudioImportFragment.
     */
    fun studioImportScreen(studioMediaContent: StudioMediaContent): FragmentScreen =
        byClassName(STUDIO_IMPORT_FRAGMENT, StudioEditingFragment.fillArgs(studioMediaContent))

    /**
     * A text post is edited in the studio's editor; without content the editor starts empty.
     */
    fun textPostEditorScreen(studioMediaContent: StudioMediaContent?): FragmentScreen = screen(StudioEditingFragment.TAG) {
        StudioEditingFragment().withArgs(studioMediaContent?.let { StudioEditingFragment.fillArgs(it) } ?: Bundle())
    }

    @Suppress("UNUSED_PARAMETER")
    fun scheduledEditorScreen(replace: Boolean, scheduleContentInfo: ScheduleContentInfo?, time: Long): FragmentScreen =
        screen(StudioScheduledPostEditFragment.TAG) {
            // Without schedule info the fragment gets an empty Bundle.
            StudioScheduledPostEditFragment().withArgs(
                scheduleContentInfo?.let { StudioScheduledPostEditFragment.fillArgs(it) } ?: Bundle()
            )
        }

    /**
     * Tags are edited on the studio's publish screen, which starts with the given ones.
     */
    fun studioTagsScreen(tags: ArrayList<String>): FragmentScreen = screen(StudioPublishFragment.TAG) {
        // toTypedArray turns the list into a String array, which bundleOf stores as a string
        // array; the ArrayList as given would go in as a Serializable. The key is the tags
        // presenter's CONTENT_TAGS_KEY.
        StudioPublishFragment().withArgs(bundleOf(StudioPublishTagsPresenter.CONTENT_TAGS_KEY to tags.toTypedArray()))
    }
    //endregion
}

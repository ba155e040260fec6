/*
 * Declares a Dagger subcomponent through which fragment-level screens and dialogs receive their
 * dependencies. Dagger generates the implementation at build time. The listed modules add bindings
 * on top of those this component inherits from whatever parent creates it. The getter methods hand
 * single objects to code that holds the component, the inject methods fill a given object's
 * injectable members, and the factory methods open narrower child components that see everything
 * bound here. Objects bound with the fragment scope live as long as one instance of this
 * component, so sharing them between screens depends on reusing that same component instance.
 */
package mobi.garlavel.di.component;

import app.navigation2.ExploreNavigator;

import dagger.Subcomponent;

import mobi.garlavel.achievements.di.AchievementsFragmentModule;
import mobi.garlavel.achievements.phone.AchievementsPhoneConfirmingFragment;
import mobi.garlavel.achievements.phone.AchievementsPhoneRequestingFragment;
import mobi.garlavel.achievements.popups.achievement.AchievementBottomSheetFragment;
import mobi.garlavel.achievements.popups.levelup.LevelUpBottomSheetFragment;
import mobi.garlavel.bans.moderator.BanDurationTypesFragment;
import mobi.garlavel.bans.moderator.BanReasonFragment;
import mobi.garlavel.bans.moderator.BanUserFragment;
import mobi.garlavel.bans.user.AppealsFragment;
import mobi.garlavel.bans.user.BanCommentFragment;
import mobi.garlavel.bans.user.BanContentFragment;
import mobi.garlavel.comments.dialogs.NewCommentsBottomSheetDialog;
import mobi.garlavel.common.CommonFeedAdapterComponent;
import mobi.garlavel.debugpanel.view.EventsFilterDialogFragment;
import mobi.garlavel.di.ab.ToolbarFragmentModule;
import mobi.garlavel.di.module.ChatsFragmentModule;
import mobi.garlavel.di.module.CommentsModule;
import mobi.garlavel.di.module.FragmentModule;
import mobi.garlavel.di.module.GalleryModule;
import mobi.garlavel.di.module.MapsModule;
import mobi.garlavel.di.module.MemeSummaryModule;
import mobi.garlavel.di.module.NewGalleryModule;
import mobi.garlavel.di.profile.ProfileComponent;
import mobi.garlavel.di.profile.ProfileModule;
import mobi.garlavel.di.scope.FragmentScope;
import mobi.garlavel.forceupdate.di.ForceUpdateFragmentModule;
import mobi.garlavel.fragment.PickImageDialogFragment;
import mobi.garlavel.gallery.NativeAdReportFragment;
import mobi.garlavel.gallery.collective.CollectivePromoBottomSheetFragment;
import mobi.garlavel.gallery.explore.channel.ChannelGridFragment;
import mobi.garlavel.gallery.explore.tag.TagGridFragment;
import mobi.garlavel.gallery.items.elements.invite.contacts.ChooseContactsFragment;
import mobi.garlavel.gallery.items.elements.invite.dialog.InviteFriendsDialogFragment;
import mobi.garlavel.gallery.items.elements.phone.PhoneConfirmationFragment;
import mobi.garlavel.gallery.items.elements.phone.PhoneRequestingFragment;
import mobi.garlavel.gallery.summary.MemeSummaryFragment;
import mobi.garlavel.gallery_new.mono.PublishingDialogFragment;
import mobi.garlavel.inapp.BoostContentBottomSheetDialog;
import mobi.garlavel.inapp.billing_screen.BillingFragment;
import mobi.garlavel.inapp.nicks.UserColorFragment;
import mobi.garlavel.inapp.promote.account.popup.PromoteAccountBottomSheetFragment;
import mobi.garlavel.international.chooser.RegionChooseDialogFragment;
import mobi.garlavel.interstitial.InterstitialLoaderFragment;
import mobi.garlavel.locationpopup.di.LocationPermissionPopupModule;
import mobi.garlavel.main.toolbar.NewToolbarFragment;
import mobi.garlavel.main.toolbar.ToolbarFragment;
import mobi.garlavel.map.GarlaVelMapFragment;
import mobi.garlavel.map.intro.MapsGeoStubFragment;
import mobi.garlavel.map.intro.MapsIntroFragment;
import mobi.garlavel.map.panel.AnonUserBottomSheetFragment;
import mobi.garlavel.map.panel.NewAnonUserBottomSheetFragment;
import mobi.garlavel.map.panel.user_cluster.UserClusterBottomSheetFragment;
import mobi.garlavel.map.requests.GeoRequestsFragment;
import mobi.garlavel.messenger.di.MessengerFragmentModule;
import mobi.garlavel.messenger.ui.registration.confirm.MessengerConfirmScreenFragment;
import mobi.garlavel.messenger.ui.registration.country.CountrySelectorFragment;
import mobi.garlavel.messenger.ui.registration.phone.MessengerRegistrationFragment;
import mobi.garlavel.messenger2.media.ChatPreviewImageFragment;
import mobi.garlavel.messenger2.media.ChatPreviewVideoFragment;
import mobi.garlavel.messenger2.media.ChatViewImageFragment;
import mobi.garlavel.messenger2.media.ChatViewVideoFragment;
import mobi.garlavel.messenger2.ui.ban.ChatBlockedFragment;
import mobi.garlavel.messenger2.ui.chatlist.NewChatListFragment;
import mobi.garlavel.messenger2.ui.chatscreen.ChatScreenFragment;
import mobi.garlavel.messenger2.ui.chatsettings.ChatAdminPickerFragment;
import mobi.garlavel.messenger2.ui.chatsettings.ChatMembersFragment;
import mobi.garlavel.messenger2.ui.chatsettings.ChatSettingsFragment;
import mobi.garlavel.messenger2.ui.chatsettings.cover_viewer.CoverViewerFragment;
import mobi.garlavel.messenger2.ui.chatsettings.operators.ChatOperatorsFragment;
import mobi.garlavel.messenger2.ui.createchat.CreateChatFragment;
import mobi.garlavel.messenger2.ui.createchat.group.ChatUserManagementFragment;
import mobi.garlavel.messenger2.ui.createchat.group.CreateChatLinkFragment;
import mobi.garlavel.messenger2.ui.createchat.group.CreateGroupChatFragment;
import mobi.garlavel.messenger2.ui.invites.ChatInvitesFragment;
import mobi.garlavel.messenger2.ui.openchats.OpenChatsFragment;
import mobi.garlavel.messenger2.ui.search.NewExploreSearchOpenChatsFragment;
import mobi.garlavel.messenger2.ui.sharing.ShareToChatFragment;
import mobi.garlavel.onboarding.age.UserAgeChoiceFragment;
import mobi.garlavel.onboarding.ageV2.UserAgeChoice2Fragment;
import mobi.garlavel.onboarding.classifier.UserClassifierFragment;
import mobi.garlavel.onboarding.gender.UserGenderChoiceFragment;
import mobi.garlavel.onboarding.gender.di.GenderOnboardingModule;
import mobi.garlavel.onboarding.ifunnyx.onboarding.GarlaVelXTransitionFragment;
import mobi.garlavel.onboarding.terms.TermsOfServiceOnboardingFragment;
import mobi.garlavel.prefer.AppPreferencesFragment;
import mobi.garlavel.prefer.di.AppPreferencesModule;
import mobi.garlavel.privacy.ccpa.IabCcpaPrivacyDialogFragment;
import mobi.garlavel.privacy.common.PrivacyDialogFragment;
import mobi.garlavel.privacy.di.PrivacyDialogModule;
import mobi.garlavel.privacy.gdpr.IabGdprPrivacyDialogFragment;
import mobi.garlavel.profile.OtherProfileFragment;
import mobi.garlavel.profile.OwnProfileFragment;
import mobi.garlavel.profile.ProfileStubFragment;
import mobi.garlavel.profile.about.ProfileAboutFragment;
import mobi.garlavel.profile.details.ProfileDetailsFragment;
import mobi.garlavel.profile.editor.ProfileEditorFragment;
import mobi.garlavel.profile.editor.cover.ChooseCoverFragment;
import mobi.garlavel.profile.featured.UserFeaturedGridFragment;
import mobi.garlavel.profile.mycontent.ContentChooserGridFragment;
import mobi.garlavel.profile.settings.common.activities.MyNewsSettingsFragment;
import mobi.garlavel.profile.settings.ProfileSettingsFragment;
import mobi.garlavel.profile.settings.phone.PhoneSettingsFragment;
import mobi.garlavel.profile.settings.common.privacy.PrivacyFragment;
import mobi.garlavel.profile.settings.privacy.blockedlist.BlockedListFragment;
import mobi.garlavel.profile.settings.privacy.dialog.PrivacyStatusDialogFragment;
import mobi.garlavel.profile.settings.privacy.dialog.PrivateAccountDialogFragment;
import mobi.garlavel.profile.views.di.ViewedModule;
import mobi.garlavel.profile.wizard.di.WizardComponent;
import mobi.garlavel.profile.wizard.di.WizardFragmentModule;
import mobi.garlavel.rate.RateFragment;
import mobi.garlavel.search.SearchFragment;
import mobi.garlavel.search.SearchUserFragment;
import mobi.garlavel.search.di.SearchModule;
import mobi.garlavel.search.explore.ExploreFragment;
import mobi.garlavel.search.explore.ExploreMainFragment;
import mobi.garlavel.search.tag.TagSuggestFragment;
import mobi.garlavel.settings.SettingsFragment;
import mobi.garlavel.social.auth.age.popup.TooYoungBottomSheetFragment;
import mobi.garlavel.social.auth.email.verification.ChangeEmailFragment;
import mobi.garlavel.social.auth.email.verification.EmailVerificationFragment;
import mobi.garlavel.social.auth.email.verification.di.EmailVerificationFragmentModule;
import mobi.garlavel.social.auth.injection.AuthComponent;
import mobi.garlavel.social.share.IntentShareFragment;
import mobi.garlavel.social.share.actions.snapchat.SnapchatShareFragment;
import mobi.garlavel.social.share.email.EmailShareFragment;
import mobi.garlavel.social.share.facebook.FacebookShareImageFragment;
import mobi.garlavel.social.share.instagram.InstagramShareFragment;
import mobi.garlavel.social.share.instagram.InstagramStoriesShareFragment;
import mobi.garlavel.social.share.linkedin.LinkedInShareFragment;
import mobi.garlavel.social.share.odnoklassniki.OdnoklassnikiShareFragment;
import mobi.garlavel.social.share.sms.MMSShareFragment;
import mobi.garlavel.social.share.twitter.TwitterShareFragment;
import mobi.garlavel.social.share.vk.VkShareFragment;
import mobi.garlavel.social.share.whatsapp.WhatsappShareImageFragment;
import mobi.garlavel.studio.publish.categories.di.PublishMemeCategoriesModule;
import mobi.garlavel.studio.publish.description.ContentDescriptionFragment;
import mobi.garlavel.studio.publish.geo.ContentGeoFragment;
import mobi.garlavel.studio.v2.categories.StudioCategoriesFragment;
import mobi.garlavel.studio.v2.editing.StudioEditingFragment;
import mobi.garlavel.studio.v2.editing.di.StudioEditingModule;
import mobi.garlavel.studio.v2.importing.StudioImportFragment;
import mobi.garlavel.studio.v2.onboarding.di.StudioOnboardingModule;
import mobi.garlavel.studio.v2.pick.di.StudioPickModule;
import mobi.garlavel.studio.v2.pick.main.StudioContentChoiceFragment;
import mobi.garlavel.studio.v2.preview.StudioPreviewFragment;
import mobi.garlavel.studio.v2.preview.di.StudioPreviewModule;
import mobi.garlavel.studio.v2.publish.StudioPublishFragment;
import mobi.garlavel.studio.v2.publish.StudioScheduledPostEditFragment;
import mobi.garlavel.studio.v2.publish.di.StudioPublishModule;
import mobi.garlavel.support.SupportFragment;
import mobi.garlavel.support.data_deletion.CreateDataDeletionRequestFragment;
import mobi.garlavel.support.data_deletion.DeletionRequestFailFragment;
import mobi.garlavel.support.data_deletion.DeletionRequestSuccessFragment;
import mobi.garlavel.userlists.NewRepublishersUserListFragment;
import mobi.garlavel.userlists.NewSmilersUserListFragment;
import mobi.garlavel.userlists.NewSubscribersUserListFragment;
import mobi.garlavel.userlists.NewSubscriptionsUserListFragment;

/**
 * Every module in this list adds bindings to the generated component, and a module left out is not
 * consulted even if it is nested inside a listed one. That is why FragmentModule and its Bindings
 * class appear as separate entries. If two of these modules bind the same key, Dagger stops the
 * build with a duplicate binding error, so a new provider has to be checked against the existing
 * modules first. Removing a module breaks the build for every inject target and getter that needs
 * one of its bindings, whatever the module's name suggests.
 */
@Subcomponent(modules = {
        FragmentModule.class,
        FragmentModule.Bindings.class,
        MessengerFragmentModule.class,
        WizardFragmentModule.class,
        AchievementsFragmentModule.class,
        MapsModule.class,
        EmailVerificationFragmentModule.class,
        PrivacyDialogModule.class,
        ForceUpdateFragmentModule.class,
        LocationPermissionPopupModule.class,
        ViewedModule.class,
        MemeSummaryModule.class,
        ChatsFragmentModule.class,
        ToolbarFragmentModule.class,
        StudioPickModule.class,
        StudioEditingModule.class,
        StudioPublishModule.class,
        PublishMemeCategoriesModule.class,
        StudioPreviewModule.class,
        StudioOnboardingModule.class,
        SearchModule.class,
        GenderOnboardingModule.class,
        AppPreferencesModule.class
})
@FragmentScope
public interface FragmentComponent {
    // Returns a child subcomponent. Because the method takes no arguments, Dagger must be able to
    // build every module of that child on its own. Each call creates a new child instance, so
    // anything scoped inside the child is shared only by callers that keep and reuse the returned
    // object rather than calling this method again.
    AuthComponent auth();

    // The tag grid of the explore navigation takes its navigator through TagGridFragmentInjector.
    ExploreNavigator getExploreNavigator();

    // The content summary takes its fields through MemeSummaryFragmentInjector.
    app.profile.AvatarUrlResolver getAvatarUrlResolver();

    // Provision methods like this one let code that holds the component, but is not itself
    // injected, pull an object from the graph. Dagger checks at build time that a binding exists
    // for the returned type. A getter with no binding behind it fails compilation rather than
    // returning null at runtime.
    geo.MapGeoPermissionTracker getMapGeoPermissionTracker();

    // Getters and inject methods draw on the same bindings. An object fetched here is the same
    // instance as one injected into a fragment only when its binding is scoped to this component
    // or to an ancestor. Otherwise each request produces whatever the binding builds per call.
    mobi.garlavel.map.GeoCriterion getGeoCriterion();

    // The Gson type is requested without a qualifier annotation, so it resolves to the single
    // unqualified Gson binding visible to this component. A second unqualified Gson binding in any
    // listed module would be rejected at build time.
    com.google.gson.Gson getGson();

    // Handing a presenter out from the component means two callers hold one shared object, with
    // shared state, only if its binding is scoped. Otherwise each call builds a fresh presenter
    // with its own state.
    premium.MemeSummaryPresenter getMemeSummaryPresenter();

    mobi.garlavel.gallery.summary.repository.UpdateDescriptionRepository getUpdateDescriptionRepository();

    // Getters keep these types reachable from code outside the inject targets. Removing one breaks
    // those callers at compile time but does not change how the inject methods below are served.
    util.FavoritesSnackbarHelper getFavoritesSnackbarHelper();

    app.navigation.MainCoordinator getMainCoordinator();

    colors.AvailableColorResolver getAvailableColorResolver();

    // Members-injection method: Dagger sets the injectable fields and calls the injectable methods
    // of an object that already exists, since fragments are created by the platform rather than by
    // Dagger. Injection follows the declared parameter type, so an instance of a subclass passed
    // here receives only the members declared by this class and its superclasses.
    void inject(AchievementsPhoneConfirmingFragment achievementsPhoneConfirmingFragment);

    void inject(AchievementsPhoneRequestingFragment achievementsPhoneRequestingFragment);

    void inject(AchievementBottomSheetFragment achievementBottomSheetFragment);

    void inject(LevelUpBottomSheetFragment levelUpBottomSheetFragment);

    void inject(BanDurationTypesFragment banDurationTypesFragment);

    void inject(BanReasonFragment banReasonFragment);

    void inject(BanUserFragment smileModerateFragment);

    void inject(AppealsFragment appealsFragment);

    void inject(BanCommentFragment banCommentFragment);

    void inject(BanContentFragment banContentFragment);

    void inject(NewCommentsBottomSheetDialog newCommentsBottomSheetDialog);

    // The argument need not be a fragment. Any object whose class declares injectable members can
    // be filled from this component's graph the same way, as long as an overload for its exact
    // class exists.
    void inject(CommonFeedAdapterComponent commonFeedAdapterComponent);

    void inject(EventsFilterDialogFragment eventsFilterDialogFragment);

    void inject(PickImageDialogFragment pickImageDialogFragment);

    void inject(NativeAdReportFragment nativeAdReportFragment);

    void inject(CollectivePromoBottomSheetFragment collectivePromoBottomSheetFragment);

    void inject(ChannelGridFragment channelGridFragment);

    void inject(TagGridFragment tagGridFragment);

    // Two classes share the simple name TagGridFragment, so this overload spells out its package.
    // Java picks the overload from the argument's static type, and each overload fills only the
    // members of its own class.
    void inject(mobi.garlavel.gallery.tag.TagGridFragment tagGridFragment);

    void inject(ChooseContactsFragment chooseContactsFragment);

    void inject(InviteFriendsDialogFragment inviteFriendsDialogFragment);

    void inject(PhoneConfirmationFragment phoneConfirmationFragment);

    void inject(PhoneRequestingFragment phoneRequestingFragment);

    void inject(MemeSummaryFragment memeSummaryFragment);

    void inject(PublishingDialogFragment publishingDialogFragment);

    void inject(BoostContentBottomSheetDialog boostContentBottomSheetDialog);

    void inject(BillingFragment billingFragment);

    void inject(UserColorFragment userColorFragment);

    void inject(PromoteAccountBottomSheetFragment promoteAccountBottomSheetFragment);

    void inject(RegionChooseDialogFragment regionChooseDialogFragment);

    void inject(InterstitialLoaderFragment interstitialLoaderFragment);

    void inject(NewToolbarFragment newToolbarFragment);

    void inject(ToolbarFragment toolbarFragment);

    // Calling inject a second time on the same fragment, for example after it is recreated, sets
    // its fields again from this component. Scoped bindings return the same objects, while
    // unscoped ones replace the previous values with new instances.
    void inject(GarlaVelMapFragment garlaVelMapFragment);

    void inject(MapsGeoStubFragment mapsGeoStubFragment);

    void inject(MapsIntroFragment mapsIntroFragment);

    void inject(AnonUserBottomSheetFragment anonUserBottomSheetFragment);

    // Each concrete class gets its own method. If this class extends the sheet in the method
    // above, passing it there instead would resolve to that overload and leave this class's own
    // injectable members unset.
    void inject(NewAnonUserBottomSheetFragment anonUserBottomSheetFragment);

    void inject(UserClusterBottomSheetFragment userClusterBottomSheetFragment);

    void inject(GeoRequestsFragment geoRequestsFragment);

    void inject(MessengerConfirmScreenFragment messengerConfirmScreenFragment);

    void inject(CountrySelectorFragment countrySelectorFragment);

    void inject(MessengerRegistrationFragment messengerRegistrationFragment);

    void inject(ChatPreviewImageFragment chatPreviewImageFragment);

    void inject(ChatPreviewVideoFragment chatPreviewVideoFragment);

    void inject(ChatViewImageFragment chatViewImageFragment);

    void inject(ChatViewVideoFragment chatViewVideoFragment);

    void inject(ChatBlockedFragment chatBlockedFragment);

    void inject(NewChatListFragment chatListFragment);

    // Dagger resolves every dependency of the fragment when the component is generated. A missing
    // binding for any of its injected members fails compilation here, not later when the screen
    // opens.
    void inject(ChatScreenFragment chatScreenFragment);

    void inject(ChatAdminPickerFragment chatAdminPickerFragment);

    void inject(ChatMembersFragment chatMembersFragment);

    void inject(ChatSettingsFragment chatSettingsFragment);

    void inject(CoverViewerFragment coverViewerFragment);

    void inject(ChatOperatorsFragment chatOperatorsFragment);

    void inject(CreateChatFragment createChatFragment);

    void inject(ChatUserManagementFragment createGroupChatContainerFragment);

    void inject(CreateChatLinkFragment createChatLinkFragment);

    void inject(CreateGroupChatFragment createGroupChatFragment);

    void inject(ChatInvitesFragment chatInvitesFragment);

    void inject(OpenChatsFragment openChatsFragment);

    void inject(NewExploreSearchOpenChatsFragment exploreSearchOpenChatsFragment);

    void inject(ShareToChatFragment shareToChatFragment);

    void inject(UserAgeChoiceFragment userAgeChoiceFragment);

    void inject(UserAgeChoice2Fragment userAgeChoice2Fragment);

    void inject(UserClassifierFragment userClassifierFragment);

    void inject(UserGenderChoiceFragment userGenderChoiceFragment);

    void inject(GarlaVelXTransitionFragment garlaVelXTransitionFragment);

    void inject(TermsOfServiceOnboardingFragment termsOfServiceOnboardingFragment);

    void inject(AppPreferencesFragment appPreferencesFragment);

    void inject(IabCcpaPrivacyDialogFragment iabCcpaPrivacyDialogFragment);

    // The parameter name plays no part in injection. Dagger uses only the declared type, so
    // renaming a parameter never changes which members are filled.
    void inject(PrivacyDialogFragment termsAndPrivacyDialogFragment);

    void inject(IabGdprPrivacyDialogFragment iabGdprPrivacyDialogFragment);

    void inject(OtherProfileFragment otherProfileFragment);

    void inject(OwnProfileFragment ownProfileFragment);

    void inject(ProfileStubFragment profileStubFragment);

    void inject(ProfileAboutFragment profileAboutFragment);

    void inject(ProfileDetailsFragment profileDetailsFragment);

    void inject(ProfileEditorFragment profileEditorFragment);

    void inject(ChooseCoverFragment chooseCoverFragment);

    void inject(UserFeaturedGridFragment userFeaturedGridFragment);

    void inject(ContentChooserGridFragment contentChooserGridFragment);

    void inject(MyNewsSettingsFragment myNewsSettings);

    void inject(ProfileSettingsFragment profileSettingsFragment);

    void inject(PhoneSettingsFragment phoneSettingsFragment);

    void inject(PrivacyFragment privacyFragment);

    void inject(BlockedListFragment blackListFragment);

    void inject(PrivacyStatusDialogFragment privacyStatusDialogFragment);

    void inject(PrivateAccountDialogFragment privateAccountDialogFragment);

    void inject(RateFragment rateFragment);

    void inject(SearchFragment searchFragment);

    void inject(SearchUserFragment searchUserFragment);

    void inject(ExploreFragment exploreFragment);

    void inject(ExploreMainFragment exploreMainFragment);

    void inject(TagSuggestFragment tagSuggestFragment);

    void inject(SettingsFragment settingsFragment);

    void inject(TooYoungBottomSheetFragment tooYoungBottomSheetFragment);

    void inject(ChangeEmailFragment changeEmailFragment);

    // This fragment's bindings may come from any module visible to the component, not only from
    // the module named after its feature. Moving a binding between listed modules does not affect
    // it, but removing it from every module does.
    void inject(EmailVerificationFragment emailVerificationFragment);

    void inject(IntentShareFragment intentShareFragment);

    void inject(SnapchatShareFragment snapchatShareFragment);

    void inject(EmailShareFragment sharePhotoResolverFragment);

    void inject(FacebookShareImageFragment facebookShareImageFragment);

    void inject(InstagramShareFragment instagramShareFragment);

    void inject(InstagramStoriesShareFragment instagramStoriesShareFragment);

    void inject(LinkedInShareFragment linkedInShareFragment);

    void inject(OdnoklassnikiShareFragment okShareFragment);

    void inject(MMSShareFragment mmsShareFragment);

    void inject(TwitterShareFragment twitterShareFragment);

    void inject(VkShareFragment vkShareVideoFragment);

    void inject(WhatsappShareImageFragment whatsAppShareImageFragment);

    void inject(ContentDescriptionFragment contentDescriptionFragment);

    void inject(ContentGeoFragment contentGeoFragment);

    void inject(StudioCategoriesFragment studioCategoriesFragment);

    // A new fragment type needs its own overload here. Without one, a call with it either fails to
    // compile or resolves to a supertype's overload, which leaves the new class's own members
    // unset.
    void inject(StudioEditingFragment studioEditingFragment);

    void inject(StudioImportFragment studioImportFragment);

    void inject(StudioContentChoiceFragment studioContentChoiceFragment);

    void inject(StudioPreviewFragment studioPreviewFragment);

    void inject(StudioPublishFragment studioPublishFragment);

    void inject(StudioScheduledPostEditFragment studioScheduledPostEditFragment);

    // Dagger ignores the order in which these methods are declared, so new overloads can go
    // anywhere in the interface without changing behavior.
    void inject(SupportFragment supportFragment);

    void inject(CreateDataDeletionRequestFragment createDataDeletionRequestFragment);

    void inject(DeletionRequestFailFragment deletionRequestFailFragment);

    void inject(DeletionRequestSuccessFragment deletionRequestSuccessFragment);

    void inject(NewRepublishersUserListFragment republishersUserListFragment);

    void inject(NewSmilersUserListFragment smilersUserListFragment);

    void inject(NewSubscribersUserListFragment subscribersUserListFragment);

    // All the user-list screens are injected from the same component graph. Any scoped object they
    // request is therefore shared among them only when they are injected through the same
    // component instance.
    void inject(NewSubscriptionsUserListFragment subscriptionsUserListFragment);

    // Factory method for a child subcomponent that takes a module instance. Dagger uses exactly
    // the object passed instead of creating one, and a null module is rejected with an exception.
    // The returned child sees every binding of this component plus those of the module. Each call
    // yields a separate child with its own scoped instances.
    CommentsComponent plus(CommentsModule commentsModule);

    // The two gallery children are siblings. A binding placed in one child's module is not visible
    // in the other, since siblings share only what this component and its ancestors provide.
    GalleryComponent plus(GalleryModule galleryModule);

    NewGalleryComponent plus(NewGalleryModule newGalleryModule);

    // Anything the child keeps under its own scope lives as long as the returned component object.
    // Dropping that object and calling this method again starts over with fresh instances.
    ProfileComponent plus(ProfileModule profileModule);

    // Unlike the plus methods above, this factory takes no module argument, so Dagger has to
    // construct every module of the wizard child by itself. Adding a module that needs constructor
    // arguments to that child would require changing this signature to accept it.
    WizardComponent plusWizard();
}

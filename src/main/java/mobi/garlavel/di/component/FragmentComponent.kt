/*
 * Declares the fragment-level graph reached from ActivityComponent.plus(FragmentModule). It
 * inherits the accessors of the profile, gallery, map and privacy fragment dependency interfaces
 * and exposes a ScreenRouter. It fills @Inject fields of many fragments, dialogs and one adapter
 * component, and creates the comments, gallery and profile child graphs. Fragments call their own
 * inject method on this component, and the three factories at the end extend the chain one more
 * level for screens that bring their own module.
 */
package mobi.garlavel.di.component

import ads.CommentsModule
import ads.PresentationModule
import galleryfragments.GalleryFragmentDependencies
import mapfragments.MapFragmentDependencies
import mobi.garlavel.bans.moderator.BanDurationTypesFragment
import mobi.garlavel.bans.moderator.BanReasonFragment
import mobi.garlavel.bans.moderator.BanUserFragment
import mobi.garlavel.bans.user.AppealsFragment
import mobi.garlavel.bans.user.BanCommentFragment
import mobi.garlavel.bans.user.BanContentFragment
import mobi.garlavel.comments.dialogs.NewCommentsBottomSheetDialog
import mobi.garlavel.common.CommonFeedAdapterComponent
import mobi.garlavel.debugpanel.view.EventsFilterDialogFragment
import mobi.garlavel.fragment.PickImageDialogFragment
import mobi.garlavel.gallery.NativeAdReportFragment
import mobi.garlavel.gallery.collective.CollectivePromoBottomSheetFragment
import mobi.garlavel.gallery.items.elements.phone.PhoneConfirmationFragment
import mobi.garlavel.gallery.items.elements.phone.PhoneRequestingFragment
import mobi.garlavel.gallery.summary.MemeSummaryFragment
import mobi.garlavel.gallery.tag.TagGridFragment
import mobi.garlavel.gallery_new.mono.PublishingDialogFragment
import mobi.garlavel.inapp.billing_screen.BillingFragment
import mobi.garlavel.inapp.boost.BoostContentBottomSheetDialog
import mobi.garlavel.inapp.nicks.UserColorFragment
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarFragment
import mobi.garlavel.map.GarlaVelMapFragment
import mobi.garlavel.map.intro.MapsGeoStubFragment
import mobi.garlavel.map.intro.MapsIntroFragment
import mobi.garlavel.map.panel.AnonUserBottomSheetFragment
import mobi.garlavel.map.panel.NewAnonUserBottomSheetFragment
import mobi.garlavel.map.panel.user_cluster.UserClusterBottomSheetFragment
import mobi.garlavel.map.requests.GeoRequestsFragment
import mobi.garlavel.onboarding.classifier.UserClassifierFragment
import mobi.garlavel.onboarding.ifunnyx.onboarding.GarlaVelXTransitionFragment
import mobi.garlavel.onboarding.terms.TermsOfServiceOnboardingFragment
import mobi.garlavel.privacy.ccpa.IabUsaPrivacyDialogFragment
import mobi.garlavel.privacy.ccpa.UsaPrivacyMoreInfoDialogFragment
import mobi.garlavel.privacy.common.PrivacyDialogFragment
import mobi.garlavel.privacy.lgpd.IabLgpdPrivacyDialogFragment
import mobi.garlavel.profile.OtherProfileFragment
import mobi.garlavel.profile.OwnProfileFragment
import mobi.garlavel.profile.ProfileStubFragment
import mobi.garlavel.profile.about.ProfileAboutFragment
import mobi.garlavel.profile.editor.ProfileEditorFragment
import mobi.garlavel.profile.editor.cover.ChooseCoverFragment
import mobi.garlavel.profile.featured.UserFeaturedGridFragment
import mobi.garlavel.profile.mycontent.ContentChooserGridFragment
import mobi.garlavel.profile.settings.common.activities.MyNewsSettingsFragment
import mobi.garlavel.profile.settings.common.phone.PhoneSettingsFragment
import mobi.garlavel.profile.settings.common.privacy.PrivacyFragment
import mobi.garlavel.profile.settings.common.privacy.blockedlist.BlockedListFragment
import mobi.garlavel.profile.settings.common.privacy.dialog.PrivacyStatusDialogFragment
import mobi.garlavel.profile.settings.common.privacy.dialog.PrivateAccountDialogFragment
import mobi.garlavel.rate.RateFragment
import mobi.garlavel.search.tag.TagSuggestFragment
import mobi.garlavel.settings.SettingsFragment
import mobi.garlavel.social.auth.age.popup.TooYoungBottomSheetFragment
import mobi.garlavel.social.share.IntentShareFragment
import mobi.garlavel.social.share.actions.snapchat.SnapchatShareFragment
import mobi.garlavel.social.share.email.EmailShareFragment
import mobi.garlavel.social.share.facebook.FacebookShareImageFragment
import mobi.garlavel.social.share.instagram.InstagramShareFragment
import mobi.garlavel.social.share.instagram.InstagramStoriesShareFragment
import mobi.garlavel.social.share.linkedin.LinkedInShareFragment
import mobi.garlavel.social.share.odnoklassniki.OdnoklassnikiShareFragment
import mobi.garlavel.social.share.sms.MMSShareFragment
import mobi.garlavel.social.share.twitter.TwitterShareFragment
import mobi.garlavel.social.share.vk.VkShareFragment
import mobi.garlavel.social.share.whatsapp.WhatsappShareImageFragment
import mobi.garlavel.studio.publish.geo.ContentGeoFragment
import mobi.garlavel.support.SupportFragment
import mobi.garlavel.support.datadeletion.CreateDataDeletionRequestFragment
import mobi.garlavel.support.datadeletion.DeletionRequestFailFragment
import mobi.garlavel.support.datadeletion.DeletionRequestSuccessFragment
import mobi.garlavel.support.datadeletion.attention.DataDeletionConfirmDialogFragment
import mobi.garlavel.userlists.NewRepublishersUserListFragment
import mobi.garlavel.userlists.NewSmilersUserListFragment
import mobi.garlavel.userlists.NewSubscribersUserListFragment
import mobi.garlavel.userlists.NewSubscriptionsUserListFragment
import privacyfragments.PrivacyFragmentDependencies
import profiledi.ProfileComponent
import profiledi.ProfileModule
import profilefragments.ProfileFragmentDependencies
import routing.ScreenRouter

/**
 * With these four supertypes, feature code that only knows one of them, such as
 * MapFragmentDependencies, can receive this component and read the bindings that interface
 * declares without depending on the whole fragment graph.
 */
interface FragmentComponent :
    ProfileFragmentDependencies, GalleryFragmentDependencies,
    MapFragmentDependencies, PrivacyFragmentDependencies {

    /**
     * Provision accessor that callers read directly; it yields the graph's ScreenRouter binding.
     */
    val screenRouter: ScreenRouter

    fun injectNewSmilersUserListFragment(newSmilersUserListFragment: NewSmilersUserListFragment)
    fun injectNewSubscribersUserListFragment(newSubscribersUserListFragment: NewSubscribersUserListFragment)
    fun injectNewRepublishersUserListFragment(newRepublishersUserListFragment: NewRepublishersUserListFragment)
    fun injectNewSubscriptionsUserListFragment(newSubscriptionsUserListFragment: NewSubscriptionsUserListFragment)

    fun injectChooseCoverFragment(chooseCoverFragment: ChooseCoverFragment)
    fun injectContentChooserGridFragment(contentChooserGridFragment: ContentChooserGridFragment)
    /**
     * Own and other profile fragments have separate methods, so each gets the members of its own
     * class even where they share a base class.
     */
    fun injectOtherProfileFragment(otherProfileFragment: OtherProfileFragment)
    fun injectOwnProfileFragment(ownProfileFragment: OwnProfileFragment)
    fun injectProfileStubFragment(profileStubFragment: ProfileStubFragment)
    fun injectProfileEditorFragment(profileEditorFragment: ProfileEditorFragment)
    fun injectProfileAboutFragment(profileAboutFragment: ProfileAboutFragment)
    fun injectUserFeaturedGridFragment(userFeaturedGridFragment: UserFeaturedGridFragment)

    fun injectBanContentFragment(banContentFragment: BanContentFragment)
    fun injectBanCommentFragment(banCommentFragment: BanCommentFragment)
    fun injectAppealsFragment(appealsFragment: AppealsFragment)

    /**
     * The old and new anonymous-user bottom sheets are distinct types with a method each. Deleting
     * one method while its fragment still calls it breaks the build at that call site.
     */
    fun injectAnonUserBottomSheetFragment(fragment: AnonUserBottomSheetFragment)
    fun injectNewAnonUserBottomSheetFragment(fragment: NewAnonUserBottomSheetFragment)

    fun injectGarlaVelMapFragment(fragment: GarlaVelMapFragment)

    /**
     * The data-deletion request, confirm, success and failure screens are each injected
     * individually by their concrete type.
     */
    fun injectDeletionRequestSuccessFragment(fragment: DeletionRequestSuccessFragment)
    fun injectDeletionRequestFailFragment(fragment: DeletionRequestFailFragment)
    fun injectCreateDataDeletionRequestFragment(fragment: CreateDataDeletionRequestFragment)
    fun injectDataDeletionConfirmDialogFragment(fragment: DataDeletionConfirmDialogFragment)

    fun injectRateFragment(fragment: RateFragment)

    /**
     * Dialog fragments are injected the same way as plain fragments; the method depends only on
     * the parameter type, not on how the fragment is shown.
     */
    fun injectPublishingDialogFragment(fragment: PublishingDialogFragment)
    fun injectPickImageDialogFragment(pickImageDialogFragment: PickImageDialogFragment)
    fun injectContentGeoFragment(fragment: ContentGeoFragment)

    /**
     * One method per share target. Each fills only the members visible on the concrete share class
     * passed in, so adding a share target means adding a method here.
     */
    fun injectIntentShareFragment(fragment: IntentShareFragment)
    fun injectOdnoklassnikiShareFragment(fragment: OdnoklassnikiShareFragment)
    fun injectVkShareFragment(fragment: VkShareFragment)
    fun injectInstagramShareFragment(fragment: InstagramShareFragment)
    fun injectInstagramStoriesShareFragment(fragment: InstagramStoriesShareFragment)
    fun injectTwitterShareFragment(twitterShareFragment: TwitterShareFragment)
    fun injectSnapchatShareFragment(fragment: SnapchatShareFragment)
    fun injectFacebookShareImageFragment(fragment: FacebookShareImageFragment)
    fun injectWhatsappShareImageFragment(fragment: WhatsappShareImageFragment)
    fun injectEmailShareFragment(fragment: EmailShareFragment)
    fun injectMMSShareFragment(fragment: MMSShareFragment)
    fun injectLinkedInShareFragment(fragment: LinkedInShareFragment)


    fun injectPrivacyFragment(privacyFragment: PrivacyFragment)
    fun injectPrivacyDialogFragment(privacyDialogFragment: PrivacyDialogFragment)
    fun injectPrivateAccountDialogFragment(privateAccountDialogFragment: PrivateAccountDialogFragment)
    fun injectPrivacyStatusDialogFragment(privacyStatusDialogFragment: PrivacyStatusDialogFragment)
    fun injectBlockedListFragment(blockedListFragment: BlockedListFragment)
    fun injectBillingFragment(fragment: BillingFragment)
    fun injectUserColorFragment(fragment: UserColorFragment)
    /**
     * ToolbarFragment and NewToolbarFragment have separate methods. Passing a fragment to the
     * other one compiles only if it subclasses that type, and then only the base members are set.
     */
    fun injectToolbarFragment(toolbarFragment: ToolbarFragment)
    fun injectNewToolbarFragment(fragment: NewToolbarFragment)

    fun injectMapsIntroFragment(fragment: MapsIntroFragment)
    fun injectMapsGeoStubFragment(mapsGeoStubFragment: MapsGeoStubFragment)
    fun injectUserClusterBottomSheetFragment(fragment: UserClusterBottomSheetFragment)
    /**
     * The method name says MapRequests while the parameter is GeoRequestsFragment; call sites use
     * this name.
     */
    fun injectMapRequestsFragment(fragment: GeoRequestsFragment)

    fun injectMyNewsSettingsFragment(myNewsSettingsFragment: MyNewsSettingsFragment)
    fun injectSupportFragment(newChannelsFragment: SupportFragment)

    fun injectMemeSummaryFragment(memeSummaryFragment: MemeSummaryFragment)
    fun injectTagGridFragment(tagGridFragment: TagGridFragment)
    fun injectTagSuggestFragment(tagSuggestFragment: TagSuggestFragment)
    fun injectPhoneConfirmationFragment(fragment: PhoneConfirmationFragment)
    fun injectPhoneSettingsFragment(fragment: PhoneSettingsFragment)
    fun injectPhoneRequestingFragment(fragment: PhoneRequestingFragment)
    fun injectSettingsFragment(settingsFragment: SettingsFragment)
    fun injectTooYoungBottomSheetFragment(fragment: TooYoungBottomSheetFragment)
    fun injectNewCommentsBottomSheetDialog(fragment: NewCommentsBottomSheetDialog)
    fun injectBanUserFragment(banUserFragment: BanUserFragment)
    fun injectBanReasonFragment(banReasonFragment: BanReasonFragment)
    fun injectBanDurationTypesFragment(banDurationTypesFragment: BanDurationTypesFragment)
    /**
     * This is the method that can set the lateinit EventsFilter in EventsFilterDialogFragment. It
     * has to run before that fragment's onCreateDialog builds the adapter.
     */
    fun injectEventsFilterDialogFragment(eventsFilterDialogFragment: EventsFilterDialogFragment)
    fun injectBoostContentBottomSheetDialog(fragment: BoostContentBottomSheetDialog)
    /**
     * CommonFeedAdapterComponent is injected here like a fragment, so it receives fragment-graph
     * bindings only when a FragmentComponent is available.
     */
    fun injectCommonFeedAdapterComponent(commonFeedAdapterComponent: CommonFeedAdapterComponent)
    fun injectGarlaVelXTransitionFragment(fragment: GarlaVelXTransitionFragment)
    fun injectTermsOfServiceOnboardingFragment(fragment: TermsOfServiceOnboardingFragment)
    fun injectUserClassifierFragment(fragment: UserClassifierFragment)
    /**
     * The USA and LGPD IAB dialogs and the USA more-info dialog each have their own method;
     * routing them through a shared base type would set only the shared members.
     */
    fun injectIabUsaPrivacyDialogFragment(iabUsaPrivacyDialogFragment: IabUsaPrivacyDialogFragment)
    fun injectIabLgpdPrivacyDialogFragment(iabLgpdPrivacyDialogFragment: IabLgpdPrivacyDialogFragment)
    fun injectUsaPrivacyMoreInfoDialogFragment(iabUsaPrivacyDialogFragment: UsaPrivacyMoreInfoDialogFragment)
    fun injectCollectivePromoBottomSheetFragment(fragment: CollectivePromoBottomSheetFragment)
    fun injectNativeAdReportFragment(fragment: NativeAdReportFragment)

    /**
     * Child-graph factories. Each returns a component built from the given module, placing the
     * comments, gallery and profile screens one level below this graph.
     */
    fun createCommentsComponent(commentsModule: CommentsModule): CommentsComponent
    /**
     * Takes a PresentationModule and returns NewGalleryFragmentComponent, which resolves from this
     * package because it is not imported.
     */
    fun createGalleryComponent(galleryModule: PresentationModule): NewGalleryFragmentComponent
    /**
     * ProfileComponent and ProfileModule are the only child-graph types imported from another
     * package, profiledi.
     */
    fun createProfileComponent(profileModule: ProfileModule): ProfileComponent
}

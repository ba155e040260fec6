/*
 * Injects dependencies into fragments as they attach, and keeps each fragment's dependency
 * component alive until the fragment goes away. An activity passes itself to register, which hooks
 * one shared lifecycle-callbacks object into its support fragment manager, recursively, so nested
 * fragments are seen too; unregister unhooks it. At pre-attach the callbacks build a
 * FragmentComponent for each BaseFragment or DialogFragment and store it. They then route the
 * fragment by its runtime type: first through the auth and wizard injectors, then through a long
 * instanceof chain that ends in the matching inject call or in a more specific gallery, comments
 * or profile component. Profile components go into a second map, so that profile feed fragments
 * nested under a profile fragment can be injected from their parent's component. Entries leave
 * both maps when a fragment is destroyed, and register and unregister also sweep out entries whose
 * fragments are released or belong to the departing activity.
 */
package mobi.garlavel.di;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.milavia.bricks.Assert;
import co.milavia.bricks.extras.fragment.BaseFragment;
import co.milavia.bricks.extras.func.Predicate;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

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
import mobi.garlavel.comments.NewCommentsFragment;
import mobi.garlavel.comments.dialogs.NewCommentsBottomSheetDialog;
import mobi.garlavel.comments.gallery.CommentsGalleryFragment;
import mobi.garlavel.comments.paginglibrary.PagingLibraryCommentsFragment;
import mobi.garlavel.common.CommonFeedAdapterComponent;
import mobi.garlavel.debugpanel.view.EventsFilterDialogFragment;
import mobi.garlavel.di.component.ActivityComponent;
import mobi.garlavel.di.component.FragmentComponent;
import mobi.garlavel.di.component.GalleryComponent;
import mobi.garlavel.di.component.NewGalleryComponent;
import mobi.garlavel.di.profile.ProfileComponent;
import mobi.garlavel.di.profile.ProfileModule;
import mobi.garlavel.fragment.PickImageDialogFragment;
import mobi.garlavel.gallery.CollectiveFragment;
import mobi.garlavel.gallery.FeaturedFragment;
import mobi.garlavel.gallery.GalleryFragment;
import mobi.garlavel.gallery.MenuGalleryFragment;
import mobi.garlavel.gallery.MonoGalleryFragment;
import mobi.garlavel.gallery.NativeAdReportFragment;
import mobi.garlavel.gallery.UserGalleryFragment;
import mobi.garlavel.gallery.collective.CollectivePromoBottomSheetFragment;
import mobi.garlavel.gallery.explore.channel.ChannelGridFragment;
import mobi.garlavel.gallery.explore.tag.TagGridFragment;
import mobi.garlavel.gallery.tag.TagGridFragmentInjector;
import mobi.garlavel.gallery.items.elements.invite.contacts.ChooseContactsFragment;
import mobi.garlavel.gallery.items.elements.invite.dialog.InviteFriendsDialogFragment;
import mobi.garlavel.gallery.items.elements.phone.PhoneConfirmationFragment;
import mobi.garlavel.gallery.items.elements.phone.PhoneRequestingFragment;
import mobi.garlavel.gallery.recommended.RecommendedFragment;
import mobi.garlavel.gallery.subscriptions.SubscriptionsFragment;
import mobi.garlavel.gallery.summary.MemeSummaryFragment;
import mobi.garlavel.gallery.summary.MemeSummaryFragmentInjector;
import mobi.garlavel.gallery_new.NewCollectiveFragment;
import mobi.garlavel.gallery_new.NewFeaturedFragment;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewMenuGalleryFragment;
import mobi.garlavel.gallery_new.NewMonoGalleryFragment;
import mobi.garlavel.gallery_new.NewUserGalleryFragment;
import mobi.garlavel.gallery_new.comments.NewCommentsGalleryFragment;
import mobi.garlavel.gallery_new.mono.PublishingDialogFragment;
import mobi.garlavel.gallery_new.profile.NewViewedGalleryFragment;
import mobi.garlavel.gallery_new.recommended.NewRecommendedFragment;
import mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment;
import mobi.garlavel.inapp.BoostContentBottomSheetDialog;
import mobi.garlavel.inapp.billing_screen.BillingFragment;
import mobi.garlavel.inapp.nicks.UserColorFragment;
import mobi.garlavel.inapp.promote.account.popup.PromoteAccountBottomSheetFragment;
import mobi.garlavel.international.chooser.RegionChooseDialogFragment;
import mobi.garlavel.interstitial.InterstitialLoaderFragment;
import mobi.garlavel.main.toolbar.NewToolbarFragment;
import mobi.garlavel.main.toolbar.ToolbarFragment;
import mobi.garlavel.map.GarlaVelMapFragment;
import mobi.garlavel.map.intro.MapsGeoStubFragment;
import mobi.garlavel.map.intro.MapsIntroFragment;
import mobi.garlavel.map.panel.AnonUserBottomSheetFragment;
import mobi.garlavel.map.panel.NewAnonUserBottomSheetFragment;
import mobi.garlavel.map.panel.user_cluster.UserClusterBottomSheetFragment;
import mobi.garlavel.map.requests.GeoRequestsFragment;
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
import mobi.garlavel.mysmiles.MySmilesProfileFragment;
import mobi.garlavel.onboarding.age.UserAgeChoiceFragment;
import mobi.garlavel.onboarding.ageV2.UserAgeChoice2Fragment;
import mobi.garlavel.onboarding.classifier.UserClassifierFragment;
import mobi.garlavel.onboarding.gender.UserGenderChoiceFragment;
import mobi.garlavel.onboarding.ifunnyx.onboarding.GarlaVelXTransitionFragment;
import mobi.garlavel.onboarding.terms.TermsOfServiceOnboardingFragment;
import mobi.garlavel.prefer.AppPreferencesFragment;
import mobi.garlavel.privacy.ccpa.IabCcpaPrivacyDialogFragment;
import mobi.garlavel.privacy.common.PrivacyDialogFragment;
import mobi.garlavel.privacy.gdpr.IabGdprPrivacyDialogFragment;
import mobi.garlavel.profile.OtherProfileFragment;
import mobi.garlavel.profile.OwnProfileFragment;
import mobi.garlavel.profile.ProfileBaseFragment;
import mobi.garlavel.profile.ProfileStubFragment;
import mobi.garlavel.profile.about.ProfileAboutFragment;
import mobi.garlavel.profile.details.ProfileDetailsFragment;
import mobi.garlavel.profile.editor.ProfileEditorFragment;
import mobi.garlavel.profile.editor.cover.ChooseCoverFragment;
import mobi.garlavel.profile.featured.UserFeaturedGridFragment;
import mobi.garlavel.profile.fragments.ProfileFeedGridFragment;
import mobi.garlavel.profile.fragments.ProfileGridFragment;
import mobi.garlavel.profile.guests.GuestsFragment;
import mobi.garlavel.profile.myactivity.MyActivityFragment;
import mobi.garlavel.profile.mycomments.MyCommentsFragment;
import mobi.garlavel.profile.mycontent.ContentChooserGridFragment;
import mobi.garlavel.profile.settings.common.activities.MyNewsSettingsFragment;
import mobi.garlavel.profile.settings.ProfileSettingsFragment;
import mobi.garlavel.profile.settings.phone.PhoneSettingsFragment;
import mobi.garlavel.profile.settings.common.privacy.PrivacyFragment;
import mobi.garlavel.profile.settings.privacy.blockedlist.BlockedListFragment;
import mobi.garlavel.profile.settings.privacy.dialog.PrivacyStatusDialogFragment;
import mobi.garlavel.profile.settings.privacy.dialog.PrivateAccountDialogFragment;
import mobi.garlavel.profile.views.ViewedFragment;
import mobi.garlavel.profile.views.ViewedGalleryFragment;
import mobi.garlavel.profile.wizard.di.WizardInjector;
import mobi.garlavel.rate.RateFragment;
import mobi.garlavel.search.SearchFragment;
import mobi.garlavel.search.SearchUserFragment;
import mobi.garlavel.search.explore.ExploreFragment;
import mobi.garlavel.search.explore.ExploreMainFragment;
import mobi.garlavel.search.tag.TagSuggestFragment;
import mobi.garlavel.settings.SettingsFragment;
import mobi.garlavel.social.auth.age.popup.TooYoungBottomSheetFragment;
import mobi.garlavel.social.auth.email.verification.ChangeEmailFragment;
import mobi.garlavel.social.auth.email.verification.EmailVerificationFragment;
import mobi.garlavel.social.auth.injection.AuthInjector;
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
import mobi.garlavel.studio.publish.description.ContentDescriptionFragment;
import mobi.garlavel.studio.publish.geo.ContentGeoFragment;
import mobi.garlavel.studio.v2.categories.StudioCategoriesFragment;
import mobi.garlavel.studio.v2.editing.StudioEditingFragment;
import mobi.garlavel.studio.v2.importing.StudioImportFragment;
import mobi.garlavel.studio.v2.pick.main.StudioContentChoiceFragment;
import mobi.garlavel.studio.v2.preview.StudioPreviewFragment;
import mobi.garlavel.studio.v2.publish.StudioPublishFragment;
import mobi.garlavel.studio.v2.publish.StudioScheduledPostEditFragment;
import mobi.garlavel.support.SupportFragment;
import mobi.garlavel.support.data_deletion.CreateDataDeletionRequestFragment;
import mobi.garlavel.support.data_deletion.DeletionRequestFailFragment;
import mobi.garlavel.support.data_deletion.DeletionRequestSuccessFragment;
import mobi.garlavel.userlists.NewRepublishersUserListFragment;
import mobi.garlavel.userlists.NewSmilersUserListFragment;
import mobi.garlavel.userlists.NewSubscribersUserListFragment;
import mobi.garlavel.userlists.NewSubscriptionsUserListFragment;

/**
 * One instance serves every registered activity, so both maps can hold fragments from several
 * activities at the same time, and the sweep in register and unregister walks all of them, not
 * only the calling activity's.
 */
public class FragmentInjector {

    /**
     * Holds a ProfileComponent for each profile fragment; it is filled only in the
     * ProfileBaseFragment branch of pre-attach. It is read when a nested ProfileFeedGridFragment
     * attaches, using that child's parent fragment as the key. androidx Fragment keeps Object
     * identity for equals and hashCode, so each fragment instance is its own key even when two
     * fragments hold equal state.
     */
    private final Map<ProfileBaseFragment, ProfileComponent> profileComponents = new HashMap<>();
    /**
     * Gets an entry at pre-attach for every BaseFragment or DialogFragment, even when no later
     * branch injects anything. getFragmentComponent hands out the same component the fragment was
     * built from, until the fragment is destroyed or swept out.
     */
    private final Map<Fragment, FragmentComponent> fragmentComponents = new HashMap<>();
    /**
     * A single callbacks object is shared by all activities. register and unregister both pass
     * this same instance, which is what lets the fragment manager find and remove it again.
     */
    private final FragmentInjector.FragmentLifecycleCallbacks lifecycleCallbacks = new FragmentLifecycleCallbacks();
    /**
     * Supplies the fragment component and the gallery, new-gallery and comments sub-components
     * built on top of it; it is the only collaborator passed in from outside.
     */
    private final DIComponentFactory componentFactory;
    /**
     * Both helper injectors are asked before the type chain in pre-attach, auth first and then
     * wizard. Whichever returns true from injectFragment takes the fragment over and ends the
     * routing.
     */
    private final AuthInjector authInjector = new AuthInjector();
    private final WizardInjector wizardInjector = new WizardInjector();

    /**
     * Nothing is registered here; callbacks start firing only once an activity calls register.
     */
    public FragmentInjector(DIComponentFactory componentFactory) {
        this.componentFactory = componentFactory;
    }

    /**
     * Compares host activities by reference. A fragment whose getActivity() is null is never
     * owned, so unregister does not drop it through this test; only isReleasable can remove it.
     */
    private static boolean isOwnedBy(AppCompatActivity activity, Fragment fragment) {
        return fragment.getActivity() == activity;
    }

    /**
     * Decides whether a stored fragment can lose its components during a sweep, whichever activity
     * it belonged to. Fragments that are neither BaseFragment nor DialogFragment never reach the
     * maps, but the test still works for any Fragment.
     */
    private boolean isReleasable(Fragment fragment) {
        // All three conditions must hold. For example, a fragment with no host activity that is
        // not added but is not flagged detached stays in the maps.
        boolean detachedOrphan = fragment.getActivity() == null && fragment.isDetached() && !fragment.isAdded();
        if (fragment instanceof BaseFragment) {
            BaseFragment base = (BaseFragment) fragment;
            // && binds tighter than ||, so this reads detachedOrphan || (destroyed && not added).
            // For example, a BaseFragment reporting isDestroyed() true and isAdded() false is
            // released even if getActivity() still returns an activity, while one that is
            // destroyed but still added is kept.
            return detachedOrphan || base.isDestroyed() && !base.isAdded();
        } else {
            return detachedOrphan;
        }
    }

    /**
     * Runs the same sweep over both maps. A null predicate means only fragments that pass
     * isReleasable are dropped; a non-null one drops its matches as well.
     */
    private void removeMatching(@Nullable Predicate<Fragment> predicate) {
        removeMatchingEntries(profileComponents.entrySet().iterator(), predicate);
        removeMatchingEntries(fragmentComponents.entrySet().iterator(), predicate);
    }

    /**
     * The type parameter F lets one method walk both the ProfileBaseFragment-keyed map and the
     * Fragment-keyed map with a Predicate over Fragment. Entries are removed through the iterator,
     * because removing through the map while iterating would throw
     * ConcurrentModificationException.
     */
    private <F extends Fragment, FC> void removeMatchingEntries(@NonNull Iterator<Map.Entry<F, FC>> iterator, @Nullable Predicate<Fragment> predicate) {
        while (iterator.hasNext()) {
            F fragment = iterator.next().getKey();
            // The || short-circuits, so isReleasable is evaluated only when the predicate is
            // absent or does not match. Either test alone is enough to drop the entry.
            if (predicate != null && predicate.test(fragment) || isReleasable(fragment)) {
                iterator.remove();
            }
        }
    }

    /**
     * Returns null for a fragment that is not a BaseFragment or DialogFragment, for one that has
     * not pre-attached yet, and for one whose entry was removed on destroy or by a sweep.
     */
    @Nullable
    public FragmentComponent getFragmentComponent(Fragment fragment) {
        return fragmentComponents.get(fragment);
    }

    /**
     * The second argument, true, makes the callbacks recursive, so child fragments hosted by other
     * fragments trigger them too. The ProfileFeedGridFragment branch depends on this, because
     * those fragments sit under a profile fragment. Registering the same activity twice would add
     * the callbacks again, and pre-attach would then run twice per fragment.
     */
    public void register(AppCompatActivity activity) {
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(lifecycleCallbacks, true);

        // drop components of fragments that are already detached or destroyed
        removeMatching(null);
    }

    /**
     * Unhooks the callbacks from this activity only; other registered activities keep receiving
     * them. Entries for fragments hosted by this activity are dropped, along with any releasable
     * fragment from any activity. For example, with activities A and B registered, unregister(A)
     * removes A's fragments and keeps B's unless they are releasable.
     */
    public void unregister(AppCompatActivity activity) {
        activity.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(lifecycleCallbacks);

        // free all fragments owned by unregistering activity
        removeMatching(fragment -> isOwnedBy(activity, fragment));
    }

    /**
     * Inner class, so it reads and writes the outer maps and uses the outer factory and helper
     * injectors directly. Only pre-attach and destroy are overridden.
     */
    private class FragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

        /**
         * Pre-attach runs before the fragment's own onAttach. Dependencies set here are therefore
         * in place by the time the fragment's lifecycle code starts.
         */
        @Override
        public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
            // Any other fragment type is neither stored nor injected, and getFragmentComponent
            // returns null for it.
            if (f instanceof BaseFragment || f instanceof DialogFragment) {

                // Runs at pre-attach, when getActivity() already returns the host
                // activity.
                ActivityComponent activityComponent = Injector.getActivityComponent(f.getActivity());
                // The fragment component is built from the host activity's component plus the
                // fragment itself. Every inject below, and every gallery, comments or profile
                // sub-component, hangs off this one object.
                FragmentComponent fragmentComponent = componentFactory.createFragmentComponent(activityComponent, f);
                Assert.assertNotNull("component cant be null here", activityComponent);
                // Stored before any routing, so fragments taken over by the auth or wizard
                // injector, and fragments that match no branch, are still tracked and later
                // cleared in onFragmentDestroyed.
                fragmentComponents.put(f, fragmentComponent);

                // When the auth injector handles the fragment, pre-attach ends here and none of
                // the type branches below run for it.
                if (authInjector.injectFragment(fragmentComponent, f)) {
                    return;
                }

                // Same early exit for the wizard injector. It only sees fragments the auth
                // injector declined.
                if (wizardInjector.injectFragment(fragmentComponent, f)) {
                    return;
                }

                // The instanceof chain picks the first match only. Any type listed here that
                // extends another listed type must stay above it, or it would be injected through
                // its supertype's inject method and miss its own fields.
                if (f instanceof GalleryFragment) {
                    GalleryFragment fragmentGallery = (GalleryFragment) f;

                    // A gallery component is created on every attach and is not kept in any map;
                    // after the inject call it is reachable only through whatever the fragment
                    // holds from it.
                    GalleryComponent galleryComponent = componentFactory.createGalleryComponent(fragmentComponent, fragmentGallery);
                    if (f instanceof FeaturedFragment) {
                        galleryComponent.inject((FeaturedFragment) fragmentGallery);
                    } else if (f instanceof SubscriptionsFragment) {
                        galleryComponent.inject((SubscriptionsFragment) fragmentGallery);
                    } else if (f instanceof CollectiveFragment) {
                        galleryComponent.inject((CollectiveFragment) fragmentGallery);
                    } else if (f instanceof UserGalleryFragment) {
                        galleryComponent.inject((UserGalleryFragment) fragmentGallery);
                    } else if (f instanceof ViewedGalleryFragment) {
                        galleryComponent.inject((ViewedGalleryFragment) f);
                    } else if (f instanceof CommentsGalleryFragment) {
                        galleryComponent.inject((CommentsGalleryFragment) f);
                    } else if (f instanceof MonoGalleryFragment) {
                        galleryComponent.inject((MonoGalleryFragment) fragmentGallery);
                    } else if (f instanceof RecommendedFragment) {
                        galleryComponent.inject((RecommendedFragment) fragmentGallery);
                    } else if (f instanceof MenuGalleryFragment) {
                        galleryComponent.inject((MenuGalleryFragment) fragmentGallery);
                    } else {
                        // Fallback for any GalleryFragment subclass not named above, injected
                        // through the base-type method.
                        galleryComponent.inject((GalleryFragment) fragmentGallery);
                    }
                } else if (f instanceof NewGalleryFragment) {
                    NewGalleryFragment fragmentGallery = (NewGalleryFragment) f;

                    NewGalleryComponent galleryComponent = componentFactory.createNewGalleryComponent(fragmentComponent, fragmentGallery);
                    if (f instanceof NewFeaturedFragment) {
                        galleryComponent.inject((NewFeaturedFragment) fragmentGallery);
                    } else if (f instanceof NewSubscriptionsFragment) {
                        galleryComponent.inject((NewSubscriptionsFragment) fragmentGallery);
                    } else if (f instanceof NewCollectiveFragment) {
                        galleryComponent.inject((NewCollectiveFragment) fragmentGallery);
                    } else if (f instanceof NewUserGalleryFragment) {
                        galleryComponent.inject((NewUserGalleryFragment) fragmentGallery);
                    } else if (f instanceof NewViewedGalleryFragment) {
                        galleryComponent.inject((NewViewedGalleryFragment) f);
                    } else if (f instanceof NewCommentsGalleryFragment) {
                        galleryComponent.inject((NewCommentsGalleryFragment) f);
                    } else if (f instanceof NewMonoGalleryFragment) {
                        galleryComponent.inject((NewMonoGalleryFragment) fragmentGallery);
                    } else if (f instanceof NewRecommendedFragment) {
                        galleryComponent.inject((NewRecommendedFragment) fragmentGallery);
                    } else if (f instanceof NewMenuGalleryFragment) {
                        galleryComponent.inject((NewMenuGalleryFragment) fragmentGallery);
                    } else {
                        // Fallback for NewGalleryFragment subclasses not listed above.
                        galleryComponent.inject((NewGalleryFragment) fragmentGallery);
                    }
                } else if (f instanceof ProfileBaseFragment) {
                    ProfileBaseFragment profileFragment = (ProfileBaseFragment) f;
                    // plus(new ProfileModule(...)) derives a profile component tied to this
                    // fragment. It is stored before the inject calls, so it is already in the map
                    // when child fragments attach.
                    ProfileComponent profileComponent = fragmentComponent.plus(new ProfileModule(profileFragment));
                    profileComponents.put(profileFragment, profileComponent);
                    // Own and other profile fragments are injected from the fragment component,
                    // not the profile component. Any other ProfileBaseFragment subtype gets only
                    // the stored profile component and no injection here.
                    if (f instanceof OwnProfileFragment) {
                        fragmentComponent.inject((OwnProfileFragment) f);
                    } else if (f instanceof OtherProfileFragment) {
                        fragmentComponent.inject((OtherProfileFragment) f);
                    }
                } else if (f instanceof ProfileFeedGridFragment) {
                    // Looks up by parent fragment. The result is null if the parent is not a
                    // profile fragment, has not pre-attached, or has already been removed from the
                    // map.
                    ProfileComponent profileComponent = profileComponents.get(f.getParentFragment());
                    Assert.assertNotNull("component cant be null here", profileComponent);
                    // Delegates to the feed-specific dispatch, which matches the concrete feed
                    // type.
                    injectProfileFeed((ProfileFeedGridFragment) f, profileComponent);
                } else if (f instanceof EmailShareFragment) {
                    // From here on most branches inject straight from the fragment component. The
                    // first-match rule still applies, so the order of any related types must be
                    // kept.
                    fragmentComponent.inject((EmailShareFragment) f);
                } else if (f instanceof FacebookShareImageFragment) {
                    fragmentComponent.inject((FacebookShareImageFragment) f);
                } else if (f instanceof InstagramShareFragment) {
                    fragmentComponent.inject((InstagramShareFragment) f);
                } else if (f instanceof InstagramStoriesShareFragment) {
                    fragmentComponent.inject((InstagramStoriesShareFragment) f);
                } else if (f instanceof IntentShareFragment) {
                    fragmentComponent.inject((IntentShareFragment) f);
                } else if (f instanceof LinkedInShareFragment) {
                    fragmentComponent.inject((LinkedInShareFragment) f);
                } else if (f instanceof MMSShareFragment) {
                    fragmentComponent.inject((MMSShareFragment) f);
                } else if (f instanceof OdnoklassnikiShareFragment) {
                    fragmentComponent.inject((OdnoklassnikiShareFragment) f);
                } else if (f instanceof SnapchatShareFragment) {
                    fragmentComponent.inject((SnapchatShareFragment) f);
                } else if (f instanceof VkShareFragment) {
                    fragmentComponent.inject((VkShareFragment) f);
                } else if (f instanceof WhatsappShareImageFragment) {
                    fragmentComponent.inject((WhatsappShareImageFragment) f);
                } else if (f instanceof ProfileAboutFragment) {
                    fragmentComponent.inject((ProfileAboutFragment) f);
                } else if (f instanceof ProfileDetailsFragment) {
                    fragmentComponent.inject((ProfileDetailsFragment) f);
                } else if (f instanceof NewCommentsFragment) {
                    // Comments get their own component, built on the fragment component for this
                    // fragment and used once for inject. Like the gallery components, it is not
                    // stored.
                    NewCommentsFragment commentsFragment = (NewCommentsFragment) f;
                    componentFactory.createCommentsComponent(fragmentComponent, commentsFragment).inject(commentsFragment);
                } else if (f instanceof PagingLibraryCommentsFragment) {
                    fragmentComponent.inject((PagingLibraryCommentsFragment) f);
                } else if (f instanceof ExploreFragment) {
                    fragmentComponent.inject((ExploreFragment) f);
                } else if (f instanceof SearchFragment) {
                    fragmentComponent.inject((SearchFragment) f);
                } else if (f instanceof SupportFragment) {
                    fragmentComponent.inject((SupportFragment) f);
                } else if (f instanceof CreateDataDeletionRequestFragment) {
                    fragmentComponent.inject((CreateDataDeletionRequestFragment) f);
                } else if (f instanceof DeletionRequestSuccessFragment) {
                    fragmentComponent.inject((DeletionRequestSuccessFragment) f);
                } else if (f instanceof DeletionRequestFailFragment) {
                    fragmentComponent.inject((DeletionRequestFailFragment) f);
                } else if (f instanceof ProfileSettingsFragment) {
                    fragmentComponent.inject((ProfileSettingsFragment) f);
                } else if (f instanceof MyNewsSettingsFragment) {
                    fragmentComponent.inject((MyNewsSettingsFragment) f);
                } else if (f instanceof MessengerRegistrationFragment) {
                    fragmentComponent.inject((MessengerRegistrationFragment) f);
                } else if (f instanceof MessengerConfirmScreenFragment) {
                    fragmentComponent.inject((MessengerConfirmScreenFragment) f);
                } else if (f instanceof TooYoungBottomSheetFragment) {
                    fragmentComponent.inject((TooYoungBottomSheetFragment) f);
                } else if (f instanceof CollectivePromoBottomSheetFragment) {
                    fragmentComponent.inject((CollectivePromoBottomSheetFragment) f);
                } else if (f instanceof BoostContentBottomSheetDialog) {
                    fragmentComponent.inject((BoostContentBottomSheetDialog) f);
                } else if (f instanceof NewCommentsBottomSheetDialog) {
                    fragmentComponent.inject((NewCommentsBottomSheetDialog) f);
                } else if (f instanceof CountrySelectorFragment) {
                    fragmentComponent.inject((CountrySelectorFragment) f);
                } else if (f instanceof PrivacyFragment) {
                    fragmentComponent.inject((PrivacyFragment) f);
                } else if (f instanceof PrivacyStatusDialogFragment) {
                    fragmentComponent.inject((PrivacyStatusDialogFragment) f);
                } else if (f instanceof PrivateAccountDialogFragment) {
                    fragmentComponent.inject((PrivateAccountDialogFragment) f);
                } else if (f instanceof BlockedListFragment) {
                    fragmentComponent.inject((BlockedListFragment) f);
                } else if (f instanceof TagGridFragment) {
                    // The simple name TagGridFragment refers to the explore.tag import. The next
                    // branch spells out the gallery.tag class in full because its simple name is
                    // already taken.
                    fragmentComponent.inject((TagGridFragment) f);
                } else if (f instanceof mobi.garlavel.gallery.tag.TagGridFragment) {
                    fragmentComponent.inject((mobi.garlavel.gallery.tag.TagGridFragment) f);
                    // After the component injection, this fragment also receives its feed
                    // navigator through a separate injector helper, taken from the fragment
                    // component's explore navigator.
                    TagGridFragmentInjector.setFeedNavigator((mobi.garlavel.gallery.tag.TagGridFragment) f, fragmentComponent.getExploreNavigator());
                } else if (f instanceof ChannelGridFragment) {
                    fragmentComponent.inject((ChannelGridFragment) f);
                } else if (f instanceof NewSubscriptionsUserListFragment) {
                    fragmentComponent.inject((NewSubscriptionsUserListFragment) f);
                } else if (f instanceof NewSubscribersUserListFragment) {
                    fragmentComponent.inject((NewSubscribersUserListFragment) f);
                } else if (f instanceof NewSmilersUserListFragment) {
                    fragmentComponent.inject((NewSmilersUserListFragment) f);
                } else if (f instanceof NewRepublishersUserListFragment) {
                    fragmentComponent.inject((NewRepublishersUserListFragment) f);
                } else if (f instanceof SearchUserFragment) {
                    fragmentComponent.inject((SearchUserFragment) f);
                } else if (f instanceof ChooseCoverFragment) {
                    fragmentComponent.inject((ChooseCoverFragment) f);
                } else if (f instanceof ProfileEditorFragment) {
                    fragmentComponent.inject((ProfileEditorFragment) f);
                } else if (f instanceof NewExploreSearchOpenChatsFragment) {
                    fragmentComponent.inject((NewExploreSearchOpenChatsFragment) f);
                } else if (f instanceof ExploreMainFragment) {
                    fragmentComponent.inject((ExploreMainFragment) f);
                } else if (f instanceof SettingsFragment) {
                    fragmentComponent.inject((SettingsFragment) f);
                } else if (f instanceof UserFeaturedGridFragment) {
                    fragmentComponent.inject((UserFeaturedGridFragment) f);
                } else if (f instanceof ContentChooserGridFragment) {
                    fragmentComponent.inject((ContentChooserGridFragment) f);
                } else if (f instanceof ProfileStubFragment) {
                    fragmentComponent.inject((ProfileStubFragment) f);
                } else if (f instanceof MemeSummaryFragment) {
                    // The summary fragment gets a component injection and then a series of setters
                    // through MemeSummaryFragmentInjector. Every setter argument is pulled from
                    // the same fragment component.
                    fragmentComponent.inject((MemeSummaryFragment) f);
                    MemeSummaryFragment summary = (MemeSummaryFragment) f;
                    MemeSummaryFragmentInjector.setProfileHelper(summary, fragmentComponent.getAvatarUrlResolver());
                    MemeSummaryFragmentInjector.setGeoTracker(summary, fragmentComponent.getMapGeoPermissionTracker());
                    MemeSummaryFragmentInjector.setGeoPermissions(summary, fragmentComponent.getGeoCriterion());
                    MemeSummaryFragmentInjector.setGson(summary, fragmentComponent.getGson());
                    MemeSummaryFragmentInjector.setPresenter(summary, fragmentComponent.getMemeSummaryPresenter());
                    // A new content description view model is built on each pre-attach around the
                    // component's update-description repository; the view model is not shared
                    // between attaches.
                    MemeSummaryFragmentInjector.setContentHolder(summary,
                            new contentdescription.ContentDescriptionViewModel(fragmentComponent.getUpdateDescriptionRepository()));
                    // The main coordinator is passed twice, as user navigator here and as content
                    // actions below, so both roles are served by one object.
                    MemeSummaryFragmentInjector.setUserNavigator(summary, fragmentComponent.getMainCoordinator());
                    MemeSummaryFragmentInjector.setSnackbarHelper(summary, fragmentComponent.getFavoritesSnackbarHelper());
                    MemeSummaryFragmentInjector.setContentActions(summary, fragmentComponent.getMainCoordinator());
                    MemeSummaryFragmentInjector.setColorResolver(summary, fragmentComponent.getAvailableColorResolver());
                } else if (f instanceof PickImageDialogFragment) {
                    fragmentComponent.inject((PickImageDialogFragment) f);
                } else if (f instanceof TagSuggestFragment) {
                    fragmentComponent.inject((TagSuggestFragment) f);
                } else if (f instanceof BanReasonFragment) {
                    fragmentComponent.inject((BanReasonFragment) f);
                } else if (f instanceof BanDurationTypesFragment) {
                    fragmentComponent.inject((BanDurationTypesFragment) f);
                } else if (f instanceof BanUserFragment) {
                    fragmentComponent.inject((BanUserFragment) f);
                } else if (f instanceof IabGdprPrivacyDialogFragment) {
                    fragmentComponent.inject((IabGdprPrivacyDialogFragment) f);
                } else if (f instanceof IabCcpaPrivacyDialogFragment) {
                    fragmentComponent.inject((IabCcpaPrivacyDialogFragment) f);
                } else if (f instanceof PrivacyDialogFragment) {
                    fragmentComponent.inject((PrivacyDialogFragment) f);
                } else if (f instanceof UserClassifierFragment) {
                    fragmentComponent.inject((UserClassifierFragment) f);
                } else if (f instanceof UserGenderChoiceFragment) {
                    fragmentComponent.inject((UserGenderChoiceFragment) f);
                } else if (f instanceof UserAgeChoiceFragment) {
                    fragmentComponent.inject((UserAgeChoiceFragment) f);
                } else if (f instanceof BanCommentFragment) {
                    fragmentComponent.inject((BanCommentFragment) f);
                } else if (f instanceof BanContentFragment) {
                    fragmentComponent.inject((BanContentFragment) f);
                } else if (f instanceof AppealsFragment) {
                    fragmentComponent.inject((AppealsFragment) f);
                } else if (f instanceof TwitterShareFragment) {
                    fragmentComponent.inject((TwitterShareFragment) f);
                } else if (f instanceof EventsFilterDialogFragment) {
                    fragmentComponent.inject((EventsFilterDialogFragment) f);
                } else if (f instanceof CommonFeedAdapterComponent) {
                    fragmentComponent.inject((CommonFeedAdapterComponent) f);
                } else if (f instanceof AchievementsPhoneConfirmingFragment) {
                    fragmentComponent.inject((AchievementsPhoneConfirmingFragment) f);
                } else if (f instanceof AchievementsPhoneRequestingFragment) {
                    fragmentComponent.inject((AchievementsPhoneRequestingFragment) f);
                } else if (f instanceof PhoneRequestingFragment) {
                    fragmentComponent.inject((PhoneRequestingFragment) f);
                } else if (f instanceof PhoneConfirmationFragment) {
                    fragmentComponent.inject((PhoneConfirmationFragment) f);
                } else if (f instanceof RateFragment) {
                    fragmentComponent.inject((RateFragment) f);
                } else if (f instanceof PhoneSettingsFragment) {
                    fragmentComponent.inject((PhoneSettingsFragment) f);
                } else if (f instanceof NativeAdReportFragment) {
                    fragmentComponent.inject((NativeAdReportFragment) f);
                } else if (f instanceof BillingFragment) {
                    fragmentComponent.inject((BillingFragment) f);
                } else if (f instanceof GarlaVelMapFragment) {
                    fragmentComponent.inject((GarlaVelMapFragment) f);
                } else if (f instanceof GeoRequestsFragment) {
                    fragmentComponent.inject((GeoRequestsFragment) f);
                } else if (f instanceof MapsIntroFragment) {
                    fragmentComponent.inject((MapsIntroFragment) f);
                } else if (f instanceof RegionChooseDialogFragment) {
                    fragmentComponent.inject((RegionChooseDialogFragment) f);
                } else if (f instanceof UserColorFragment) {
                    fragmentComponent.inject((UserColorFragment) f);
                } else if (f instanceof MapsGeoStubFragment) {
                    fragmentComponent.inject((MapsGeoStubFragment) f);
                } else if (f instanceof ContentDescriptionFragment) {
                    fragmentComponent.inject((ContentDescriptionFragment) f);
                } else if (f instanceof EmailVerificationFragment) {
                    fragmentComponent.inject((EmailVerificationFragment) f);
                } else if (f instanceof ChangeEmailFragment) {
                    fragmentComponent.inject((ChangeEmailFragment) f);
                } else if (f instanceof LevelUpBottomSheetFragment) {
                    fragmentComponent.inject((LevelUpBottomSheetFragment) f);
                } else if (f instanceof AnonUserBottomSheetFragment) {
                    fragmentComponent.inject((AnonUserBottomSheetFragment) f);
                } else if (f instanceof NewAnonUserBottomSheetFragment) {
                    fragmentComponent.inject((NewAnonUserBottomSheetFragment) f);
                } else if (f instanceof UserClusterBottomSheetFragment) {
                    fragmentComponent.inject((UserClusterBottomSheetFragment) f);
                } else if (f instanceof ContentGeoFragment) {
                    fragmentComponent.inject((ContentGeoFragment) f);
                } else if (f instanceof ChatBlockedFragment) {
                    fragmentComponent.inject((ChatBlockedFragment) f);
                } else if (f instanceof NewChatListFragment) {
                    fragmentComponent.inject((NewChatListFragment) f);
                } else if (f instanceof ShareToChatFragment) {
                    fragmentComponent.inject((ShareToChatFragment) f);
                } else if (f instanceof CreateGroupChatFragment) {
                    fragmentComponent.inject((CreateGroupChatFragment) f);
                } else if (f instanceof ChatInvitesFragment) {
                    fragmentComponent.inject((ChatInvitesFragment) f);
                } else if (f instanceof ChatMembersFragment) {
                    fragmentComponent.inject((ChatMembersFragment) f);
                } else if (f instanceof ChatOperatorsFragment) {
                    fragmentComponent.inject((ChatOperatorsFragment) f);
                } else if (f instanceof ChatSettingsFragment) {
                    fragmentComponent.inject((ChatSettingsFragment) f);
                } else if (f instanceof ChatScreenFragment) {
                    fragmentComponent.inject((ChatScreenFragment) f);
                } else if (f instanceof ChatAdminPickerFragment) {
                    fragmentComponent.inject((ChatAdminPickerFragment) f);
                } else if (f instanceof ChatUserManagementFragment) {
                    fragmentComponent.inject((ChatUserManagementFragment) f);
                } else if (f instanceof CreateChatFragment) {
                    fragmentComponent.inject((CreateChatFragment) f);
                } else if (f instanceof OpenChatsFragment) {
                    fragmentComponent.inject((OpenChatsFragment) f);
                } else if (f instanceof CoverViewerFragment) {
                    fragmentComponent.inject((CoverViewerFragment) f);
                } else if (f instanceof ChatPreviewImageFragment) {
                    fragmentComponent.inject((ChatPreviewImageFragment) f);
                } else if (f instanceof ChatPreviewVideoFragment) {
                    fragmentComponent.inject((ChatPreviewVideoFragment) f);
                } else if (f instanceof ChatViewImageFragment) {
                    fragmentComponent.inject((ChatViewImageFragment) f);
                } else if (f instanceof ChatViewVideoFragment) {
                    fragmentComponent.inject((ChatViewVideoFragment) f);
                } else if (f instanceof StudioContentChoiceFragment) {
                    fragmentComponent.inject((StudioContentChoiceFragment) f);
                } else if (f instanceof StudioEditingFragment) {
                    fragmentComponent.inject((StudioEditingFragment) f);
                } else if (f instanceof StudioPublishFragment) {
                    fragmentComponent.inject((StudioPublishFragment) f);
                } else if (f instanceof StudioCategoriesFragment) {
                    fragmentComponent.inject((StudioCategoriesFragment) f);
                } else if (f instanceof StudioImportFragment) {
                    fragmentComponent.inject((StudioImportFragment) f);
                } else if (f instanceof StudioScheduledPostEditFragment) {
                    fragmentComponent.inject((StudioScheduledPostEditFragment) f);
                } else if (f instanceof StudioPreviewFragment) {
                    fragmentComponent.inject((StudioPreviewFragment) f);
                } else if (f instanceof InviteFriendsDialogFragment) {
                    fragmentComponent.inject((InviteFriendsDialogFragment) f);
                } else if (f instanceof ChooseContactsFragment) {
                    fragmentComponent.inject((ChooseContactsFragment) f);
                } else if (f instanceof CreateChatLinkFragment) {
                    fragmentComponent.inject((CreateChatLinkFragment) f);
                } else if (f instanceof PublishingDialogFragment) {
                    fragmentComponent.inject((PublishingDialogFragment) f);
                } else if (f instanceof InterstitialLoaderFragment) {
                    fragmentComponent.inject((InterstitialLoaderFragment) f);
                } else if (f instanceof AchievementBottomSheetFragment) {
                    fragmentComponent.inject((AchievementBottomSheetFragment) f);
                } else if (f instanceof NewToolbarFragment) {
                    fragmentComponent.inject((NewToolbarFragment) f);
                } else if (f instanceof ToolbarFragment) {
                    fragmentComponent.inject((ToolbarFragment) f);
                } else if (f instanceof PromoteAccountBottomSheetFragment) {
                    fragmentComponent.inject((PromoteAccountBottomSheetFragment) f);
                } else if (f instanceof UserAgeChoice2Fragment) {
                    fragmentComponent.inject((UserAgeChoice2Fragment) f);
                } else if (f instanceof AppPreferencesFragment) {
                    fragmentComponent.inject((AppPreferencesFragment) f);
                } else if (f instanceof TermsOfServiceOnboardingFragment) {
                    fragmentComponent.inject((TermsOfServiceOnboardingFragment) f);
                } else if (f instanceof GarlaVelXTransitionFragment) {
                    // End of the chain. A fragment that matches none of the types keeps its stored
                    // fragment component, but nothing is injected into it.
                    fragmentComponent.inject((GarlaVelXTransitionFragment) f);
                }
            }
        }

        /**
         * Uses the same type filter as pre-attach, so the entries removed here are exactly the
         * kinds that could have been stored.
         */
        @Override
        public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            if (f instanceof BaseFragment || f instanceof DialogFragment) {
                // Removes from both maps unconditionally. A HashMap remove on a missing key does
                // nothing, so non-profile fragments pass through the profile removal harmlessly. A
                // destroyed profile fragment takes its ProfileComponent with it, and feed children
                // attaching afterwards would find no parent component.
                fragmentComponents.remove(f);
                profileComponents.remove(f);
            }
        }

        /**
         * Second-level dispatch for feed grids, using the profile component from the parent
         * fragment. As in the main chain, only the first matching type is injected.
         */
        private void injectProfileFeed(ProfileFeedGridFragment profileFragment, ProfileComponent profileComponent) {
            if (profileFragment instanceof MyCommentsFragment) {
                profileComponent.inject((MyCommentsFragment) profileFragment);
            } else if (profileFragment instanceof ProfileGridFragment) {
                profileComponent.inject((ProfileGridFragment) profileFragment);
            } else if (profileFragment instanceof MySmilesProfileFragment) {
                profileComponent.inject((MySmilesProfileFragment) profileFragment);
            } else if (profileFragment instanceof MyActivityFragment) {
                profileComponent.inject((MyActivityFragment) profileFragment);
            } else if (profileFragment instanceof GuestsFragment) {
                profileComponent.inject((GuestsFragment) profileFragment);
            } else if (profileFragment instanceof ViewedFragment) {
                // A ProfileFeedGridFragment that matches none of these types receives no
                // injection, although its fragment component is still stored.
                profileComponent.inject((ViewedFragment) profileFragment);
            }
        }
    }
}

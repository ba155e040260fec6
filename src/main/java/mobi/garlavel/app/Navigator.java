/*
 * Static factory methods that build Android Intents for the app's screens without starting
 * anything; the caller starts the returned Intent. Most menu and gallery intents target
 * MenuActivity and pass their choice through string extras such as "intent.start_fragment",
 * "intent.restart_fragment" and "intent.nonmenu.fragment", which the receiving screen must read
 * with the same keys. Several no-Context variants return an Intent with no component, so the
 * caller must set the target class before starting it. The methods share no state; overloads
 * delegate, for example navigateToMonoGallery goes through navigateToDefaultGallery into the
 * Context-taking navigateToGallery at position 0.
 */
package mobi.garlavel.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.extras.os.IntentsMonitor;

import com.dmitriy.tarasov.android.intents.IntentUtils;

import java.util.ArrayList;

import mobi.garlavel.achievements.phone.AchievementsPhoneRequestActivity;
import mobi.garlavel.bans.user.AppealsActivity;
import mobi.garlavel.comments.gallery.CommentsGalleryParams;
import mobi.garlavel.gallery.Gallery;
import mobi.garlavel.gallery.MonoGalleryIntentInfo;
import mobi.garlavel.gallery.explore.channel.ChannelParams;
import mobi.garlavel.gallery.explore.tag.TagParams;
import mobi.garlavel.gallery.explore.tag.TagsEditActivity;
import mobi.garlavel.gallery.recommended.RootMenuItemProvider;
import mobi.garlavel.inapp.billing_screen.BillingActivity;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.main.menu.MainMenuItem;
import mobi.garlavel.onboarding.main.OnboardingActivity;
import mobi.garlavel.profile.ProfileData;
import mobi.garlavel.profile.editor.ProfileEditorActivity;
import mobi.garlavel.profile.settings.common.ProfileSettingsActivity;
import mobi.garlavel.profile.settings.phone.PhoneSettingsActivity;
import mobi.garlavel.profile.settings.common.privacy.PrivacyActivity;
import mobi.garlavel.profile.settings.privacy.blockedlist.BlockedListActivity;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.social.auth.AuthActivity;
import mobi.garlavel.social.auth.email.verification.EmailVerificationActivity;
import mobi.garlavel.splash.SplashActivity;
import mobi.garlavel.studio.v2.main.StudioActivityV2;
import mobi.garlavel.support.SupportActivity;
import mobi.garlavel.util.crashlytics.CrashesTrackers;

public class Navigator {
    public static Intent navigateToAppeals(Context context) {
        return new Intent(context, AppealsActivity.class);
    }

    public static Intent navigateToPhoneSettings(Context context) {
        return new Intent(context, PhoneSettingsActivity.class);
    }

    public static Intent navigateToProfileSupport(Context context) {
        return new Intent(context, SupportActivity.class);
    }

    public static Intent navigateToOnboardingActivity(Context context, Intent intentToNextActivity) {
        Intent intent = new Intent(context, OnboardingActivity.class);
        // The whole follow-up Intent is nested as a Parcelable extra, so the onboarding screen
        // gets it back with its own component, extras and flags.
        intent.putExtra("NEXT_ACTIVITY_INTENT", intentToNextActivity);
        return intent;
    }

    public static Intent navigateToMenuGallery(Context context, MainMenuItem startFragment) {
        Intent intent = new Intent(context, MenuActivity.class);
        intent.putExtra("intent.start_fragment", startFragment);
        // setFlags replaces any flags already on the Intent, and CLEAR_TOP makes an existing
        // MenuActivity in the task come forward with the activities above it finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent navigateToLink(String url) {
        Intent intent = IntentUtils.openLink(url);
        // Every link Intent built here is passed to IntentsMonitor.guardIntent before it is
        // returned.
        IntentsMonitor.guardIntent(intent);
        return intent;
    }

    public static Intent navigateToMonoGallery(Context context, MonoGalleryIntentInfo intentInfo) {
        Intent intent = navigateToDefaultGallery(context, Gallery.NonMenuType.TYPE_MONO);
        // The same gallery Intent as the deep-link variant, but the info goes under
        // "ARG_INTENT_INFO" rather than "intent.payload", so the receiver must check the key that
        // matches the entry path.
        intent.putExtra("ARG_INTENT_INFO", intentInfo);
        return intent;
    }

    public static Intent navigateToMonoGalleryFromDeepLink(Context context, MonoGalleryIntentInfo intentInfo) {
        Intent intent = navigateToDefaultGallery(context, Gallery.NonMenuType.TYPE_MONO);
        intent.putExtra("intent.payload", intentInfo);
        return intent;
    }

    public static Intent navigateToGeoRequests(Context context, boolean reset) {
        Intent intent = navigateToMenu(context, MainMenuItem.MAP, reset);
        // Builds the MAP menu Intent and adds one extra on top.
        intent.putExtra("PARAM_SHOW_REQUESTS_ON_START", true);
        return intent;
    }

    public static Intent navigateToStudioV2(Context context) {
        return new Intent(context, StudioActivityV2.class);
    }

    public static Intent forwardSend(Context context, Intent source) {
        // The copy keeps the source's action, data, type, extras and flags; only the target class
        // is replaced, so shared content reaches the studio screen.
        Intent intent = new Intent(source);
        intent.setClass(context, StudioActivityV2.class);
        return intent;
    }

    public static Intent resetToSplash(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK with CLEAR_TASK empties the current task, leaving the splash screen as its only
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        //flag for SplashActivity to reset its state
        intent.putExtra("intent.reset", true);
        return intent;
    }

    /**
     * Builds a MenuActivity intent carrying the extras of {@param intent}. When the reset flag is set,
     * the root menu item becomes the start fragment; otherwise the original start fragment is kept.
     */
    public static Intent forwardToMenu(Context context, Intent intent, RootMenuItemProvider rootMenuItemProvider) {
        boolean reset = intent.getBooleanExtra("intent.reset", false);
        Intent intentMenu = new Intent(context, MenuActivity.class);
        // All source extras, including "intent.reset" itself, are copied first; the puts below
        // then override the keys they name.
        intentMenu.putExtras(intent);
        if (reset) {
            // Example: a source with "intent.reset"=true gets the provider's root item as start
            // fragment and "intent.restart_fragment"=true; with false, the start fragment stays
            // the source's own and restart is false.
            intentMenu.putExtra("intent.start_fragment", rootMenuItemProvider.provideRootMainMenuItem());
        } else {
            // restore original start fragment
            if (intent.hasExtra("intent.start_fragment")) {
                // The value is read as Serializable, matching how navigateToMenu stores the
                // MainMenuItem.
                intentMenu.putExtra("intent.start_fragment", intent.getSerializableExtra("intent.start_fragment"));
            }
        }
        if (intent.hasExtra("intent.start_data")) {
            // The cast picks the Parcelable overload of putExtra.
            intentMenu.putExtra("intent.start_data", (Parcelable) intent.getParcelableExtra("intent.start_data"));
        }
        intentMenu.putExtra("intent.restart_fragment", reset);
        // addFlags keeps flags already set, whereas navigateToMenu uses setFlags.
        intentMenu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intentMenu;
    }

    public static Intent navigateToMenu(Context context, MainMenuItem screen) {
        // Defaults to restarting the fragment.
        return navigateToMenu(context, screen, true);
    }

    public static Intent navigateToMaps(Context context, boolean restart) {
        return navigateToMenu(context, MainMenuItem.MAP, restart);
    }

    public static Intent navigateToMenu(Context context, MainMenuItem screen, boolean restartFragment) {
        Intent intent = new Intent(context, MenuActivity.class);
        intent.putExtra("intent.start_fragment", screen);
        intent.putExtra("intent.restart_fragment", restartFragment);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent navigateToMenu(Context context, boolean restart, boolean forCaseDynamicLinkFromOutside, RootMenuItemProvider rootMenuItemProvider) {
        Intent intent = new Intent(context, MenuActivity.class);
        // No CLEAR_TOP is set here. With restart false no start fragment is written, so the Intent
        // carries only "intent.restart_fragment"=false; with restart true an outside dynamic link
        // opens SUBSCRIPTIONS instead of the root item.
        if (restart) {
            intent.putExtra("intent.start_fragment", forCaseDynamicLinkFromOutside ? MainMenuItem.SUBSCRIPTIONS : rootMenuItemProvider.provideRootMainMenuItem());
        }
        intent.putExtra("intent.restart_fragment", restart);
        return intent;
    }

    public static Intent navigateToNonMenuFragment(String startFragmentClass) {
        // No component is set; the caller decides which activity receives the fragment class name.
        Intent intent = new Intent();
        intent.putExtra("intent.nonmenu.fragment", true);
        intent.putExtra("intent.just.start_fragment", startFragmentClass);
        return intent;
    }

    @Nullable
    public static Intent navigateToProfile(Context context, ProfileData profileData) {
        // Passing null for source and feed means neither source extra is added.
        return navigateToProfile(context, profileData, null, null);
    }

    @Nullable
    public static Intent navigateToProfile(Context context, ProfileData profileData, String source, String sourceContentFeed) {
        // A null profile is reported, not thrown: the exception goes to SoftAssert.fail and null
        // is returned, so callers must handle the null that @Nullable declares.
        if (profileData == null) {
            NullPointerException exception = new NullPointerException("profile data is null");

            //add source param to crash report
            if (!TextUtils.isEmpty(source)) {
                // Set before SoftAssert.fail so the report made there can carry the source.
                CrashesTrackers.INSTANCE.setCustomParam("source", source);
            }

            SoftAssert.fail(exception);
            return null;
        }
        Intent intent = new Intent(context, MenuActivity.class);
        intent.putExtra("intent.nonmenu.fragment", true);
        // The cast selects the Parcelable overload, and it throws ClassCastException if
        // ProfileData is not Parcelable.
        intent.putExtra("intent.profile_data", (Parcelable) profileData);

        //add source param to intent
        if (!TextUtils.isEmpty(source)) {
            intent.putExtra("intent.source", source);
        }
        if (!TextUtils.isEmpty(sourceContentFeed)) {
            intent.putExtra("intent.source_content_feed", sourceContentFeed);
        }

        return intent;
    }

    public static Intent navigateToUserGallery(Context context, Gallery.NonMenuType type, String uid, String nick, int position) {
        // Uses the Context overload, so this Intent targets MenuActivity.
        Intent intent = navigateToGallery(context, type, position);
        intent.putExtra("arg.uid", uid);
        intent.putExtra("arg.nick", nick);
        return intent;
    }

    /**
     * Direct use deprecated.
     * Use {@link Navigator#navigateToTagGrid(TagParams)} instead.
     */
    @Deprecated
    public static Intent navigateToTagGrid(@NonNull Context context, @NonNull TagParams params) {
        // Same extras as the no-Context variant, but with MenuActivity set as the target.
        Intent intent = new Intent(context, MenuActivity.class);
        intent.putExtra("ExploreItemParams", params);
        intent.putExtra("intent.nonmenu.fragment", true);
        return intent;
    }

    public static Intent navigateToTagGrid(@NonNull TagParams params) {
        // No component here; the caller sets the target activity.
        Intent intent = new Intent();
        intent.putExtra("ExploreItemParams", params);
        intent.putExtra("intent.nonmenu.fragment", true);
        return intent;
    }

    /**
     * Direct use deprecated.
     * Use {@link Navigator#navigateToChannelGrid(ChannelParams)} instead.
     */
    @Deprecated
    public static Intent navigateToChannelGrid(@NonNull Context context, @NonNull ChannelParams params) {
        Intent intent = new Intent(context, MenuActivity.class);
        // Same extras as the no-Context variant, but with MenuActivity set as the target.
        intent.putExtra("ExploreItemParams", params);
        intent.putExtra("intent.nonmenu.fragment", true);
        return intent;
    }

    public static Intent navigateToChannelGrid(@NonNull ChannelParams params) {
        Intent intent = new Intent();
        intent.putExtra("ExploreItemParams", params);
        intent.putExtra("intent.nonmenu.fragment", true);
        return intent;
    }

    public static Intent navigateToTagGallery(int position, TagParams params) {
        // Built through the no-Context gallery overload, so the Intent has no component.
        Intent intent = navigateToGallery(Gallery.NonMenuType.TYPE_TAG, position);
        intent.putExtra("ExploreItemParams", params);
        return intent;
    }

    public static Intent navigateToChannelGallery(int position, ChannelParams params) {
        // Built through the no-Context gallery overload, so the Intent has no component.
        Intent intent = navigateToGallery(Gallery.NonMenuType.TYPE_CHANNEL, position);
        intent.putExtra("ExploreItemParams", params);
        return intent;
    }

    public static Intent navigateToTagsEdit(Context context, ArrayList<String> items) {
        Intent intent = new Intent(context, TagsEditActivity.class);
        intent.putStringArrayListExtra("intent.tags", items);
        return intent;
    }

    public static Intent navigateToNewGeoFeedGallery(String ids) {
        Intent intent = navigateToGallery(Gallery.NonMenuType.TYPE_GEO_NEW, 0);
        // The ids travel as one string, and the gallery always opens at position 0.
        intent.putExtra("mobi.garlavel.map.gallery.GeoFeedFragment.CONTENT_IDS", ids);
        return intent;
    }

    public static Intent navigateToCommentsGallery(Context context,
                                                   @NonNull String contentId,
                                                   @NonNull String cid,
                                                   @Nullable String sourceFeed
    ) {

        Intent intent = new Intent(context, MenuActivity.class);
        // The three arguments are packed into one CommentsGalleryParams, while the gallery type
        // COMMENTS tells the receiver which gallery to show.
        intent.putExtra("CommentsGalleryFragment.PARAMS_KEY", new CommentsGalleryParams(contentId, cid, sourceFeed));
        intent.putExtra("intent.gallery.type", Gallery.NonMenuType.TYPE_COMMENTS);
        intent.putExtra("intent.nonmenu.fragment", true);
        return intent;
    }

    public static Intent navigateToAuth(Context context, @Nullable Bundle extras) {
        final Intent intent = new Intent(context, AuthActivity.class);
        // A null Bundle yields a bare AuthActivity Intent.
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    public static Intent navigateToProfileEditor(Context context, User user) {
        final Intent intent = new Intent(context, ProfileEditorActivity.class);
        // Both the editor and settings screens read the user under "intent.profile".
        intent.putExtra("intent.profile", user);
        return intent;
    }

    public static Intent navigateToProfileSettings(Context context, User user) {
        final Intent intent = new Intent(context, ProfileSettingsActivity.class);
        intent.putExtra("intent.profile", user);
        return intent;
    }

    public static Intent navigateToPrivacySettings(Context context, User user) {
        final Intent intent = new Intent(context, PrivacyActivity.class);
        // The privacy screen uses a different key, "intent.user.key".
        intent.putExtra("intent.user.key", user);
        return intent;
    }

    public static Intent navigateToGallery(Gallery.NonMenuType type, int position) {
        // No component is set, unlike the deprecated Context overload, which targets MenuActivity
        // with the same three extras.
        Intent intent = new Intent();
        intent.putExtra("intent.nonmenu.fragment", true);
        intent.putExtra("intent.gallery.type", type);
        intent.putExtra("ARGS_INITIAL_POSITION", position);
        return intent;
    }

    /**
     * Direct use deprecated.
     * Use {@link Navigator#navigateToGallery(Gallery.NonMenuType, int)} instead.
     */
    @Deprecated
    public static Intent navigateToGallery(Context context, Gallery.NonMenuType type, int position) {
        Intent intent = new Intent(context, MenuActivity.class);
        intent.putExtra("intent.nonmenu.fragment", true);
        intent.putExtra("intent.gallery.type", type);
        intent.putExtra("ARGS_INITIAL_POSITION", position);
        return intent;
    }

    private static Intent navigateToDefaultGallery(Context context, Gallery.NonMenuType type) {
        // Always opens at position 0 and targets MenuActivity; both mono gallery entry points
        // build on it.
        return navigateToGallery(context, type, 0);
    }

    @NonNull
    public static Intent navigateToPhoneVerification(@NonNull Context context) {
        return new Intent(context, AchievementsPhoneRequestActivity.class);
    }

    @NonNull
    public static Intent navigateToEmailVerification(@NonNull Context context, @NonNull String verifyTrigger) {
        final Intent intent = new Intent(context, EmailVerificationActivity.class);
        // The trigger string is passed through unchanged for the verification screen to read.
        intent.putExtra("EmailVerificationActivity.VERIFY_TRIGGER_KEY", verifyTrigger);
        return intent;
    }

    public static Intent navigateToBillingActivity(Context context) {
        return new Intent(context, BillingActivity.class);
    }

    public static Intent navigateToBlockedUsers(Context context) {
        return new Intent(context, BlockedListActivity.class);
    }
}

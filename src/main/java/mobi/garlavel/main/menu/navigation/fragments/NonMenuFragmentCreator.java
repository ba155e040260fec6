package mobi.garlavel.main.menu.navigation.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.comments.gallery.CommentsGalleryFragment;
import mobi.garlavel.di.scope.ActivityScope;
import mobi.garlavel.gallery.Gallery;
import mobi.garlavel.gallery.MonoGalleryFragment;
import mobi.garlavel.gallery.explore.channel.ChannelGalleryFragment;
import mobi.garlavel.gallery.explore.channel.ChannelGridFragment;
import mobi.garlavel.gallery.explore.tag.TagGalleryFragment;
import mobi.garlavel.gallery.explore.tag.TagGridFragment;
import mobi.garlavel.main.menu.MainMenuItem;
import mobi.garlavel.map.GarlaVelMapFragment;
import mobi.garlavel.map.GeoCriterion;
import mobi.garlavel.map.MapUtils;
import mobi.garlavel.map.intro.MapsGeoStubFragment;
import mobi.garlavel.map.intro.MapsIntroFragment;
import mobi.garlavel.profile.CustomOwnProfileFragment;
import mobi.garlavel.profile.ProfileData;
import mobi.garlavel.profile.ProfileManager;
import mobi.garlavel.profile.ProfileStubFragment;
import mobi.garlavel.profile.about.ProfileAboutFragment;
import mobi.garlavel.profile.featured.UserFeaturedGridFragment;
import mobi.garlavel.profile.wizard.WizardFragment;
import mobi.garlavel.profile.wizard.phone.WizardConfirmScreenFragment;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.userlists.NewSubscribersUserListFragment;
import mobi.garlavel.userlists.NewSubscriptionsUserListFragment;

/**
 * Makes the fragments of the main screen that belong to no menu item: a user's profile (by
 * ProfileData, user id or nick), the tag
 * and channel grids and galleries (by their "ExploreItemParams"), the gallery of a single post (a content link's, by its MonoGalleryIntentInfo),
 * the gallery of a comment's attached content (by its CommentsGalleryParams);
 * and the screens that stand in for a menu item (the sign-in stub of a user who
 * is not logged in, the map's intro and permission screens).
 */
@ActivityScope
public class NonMenuFragmentCreator implements FragmentCreator {

    /**
     * Screen key of a user's profile. Opened with an Intent that carries the user's ProfileData
     * under "intent.profile_data", or the user's nick under "intent.payload".
     */
    public static final String PROFILE_SCREEN_KEY = "TAG_PROFILE_FRAGMENT";

    /**
     * Extra or argument of the profile screen: the id of the user whose profile opens.
     */
    public static final String ARG_PROFILE_USER_ID = "intent.profile_user_id";

    /**
     * Argument of the stub: the menu item the stub stands in for.
     */
    public static final String ARG_STUBBED_MENU_ITEM = "MENU_TO_BE_BACK";

    private final AuthSessionManager authSessionManager;

    @Inject
    public NonMenuFragmentCreator(AuthSessionManager authSessionManager) {
        this.authSessionManager = authSessionManager;
    }

    /**
     * The stub shown in place of a menu item's screen to a user who must sign in first.
     */
    public static Fragment createProfileStub(@NonNull MainMenuItem stubbedItem) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_STUBBED_MENU_ITEM, stubbedItem);
        ProfileStubFragment fragment = new ProfileStubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The map when the app may use the location and the device's location is on; otherwise the
     * intro that asks for the permission, or the screen that asks to turn the location on.
     */
    public static Fragment createMapFragment(@NonNull Activity activity, @NonNull GeoCriterion geoCriterion, @Nullable Bundle args) {
        Fragment fragment;
        boolean permissionGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        if (!permissionGranted) {
            fragment = new MapsIntroFragment();
        } else if (!geoCriterion.isGeoFeaturesEnabled() || !MapUtils.INSTANCE.isLocationOnDeviceEnabled(activity)) {
            fragment = new MapsGeoStubFragment();
        } else {
            fragment = new GarlaVelMapFragment();
        }
        fragment.setArguments(args != null ? new Bundle(args) : new Bundle());
        return fragment;
    }

    /**
     * The profile asked for by [params] (an Intent with the user's ProfileData), or else the own
     * profile of the logged-in user, shown as the menu's profile (at its news when the Intent asks so);
     * a user who is not logged in gets the sign-in stub in its place.
     */
    public Fragment createProfile(Context context, @Nullable Object params) {
        if (params instanceof Intent) {
            Object profileData = ((Intent) params).getParcelableExtra("intent.profile_data");
            if (profileData instanceof ProfileData) {
                return ProfileManager.getProfileFragment(false, false, (ProfileData) profileData);
            }
        }
        if (!authSessionManager.isUserLoggedIn()) {
            return createProfileStub(MainMenuItem.MY_PROFILE);
        }
        boolean openNews = params instanceof Intent && ((Intent) params).getBooleanExtra("profile.OwnProfileFragment.isNeedToOpenNews", false);
        return CustomOwnProfileFragment.instance(true, openNews, new SessionProfileData(authSessionManager));
    }

    @Override
    public boolean supports(@NonNull String key) {
        return PROFILE_SCREEN_KEY.equals(key) || TagGridFragment.TAG.equals(key) || ChannelGridFragment.TAG.equals(key)
                || Gallery.NonMenuType.TYPE_MONO.name().equals(key)
                || Gallery.NonMenuType.TYPE_TAG.name().equals(key) || Gallery.NonMenuType.TYPE_CHANNEL.name().equals(key)
                || Gallery.NonMenuType.TYPE_COMMENTS.name().equals(key)
                || PROFILE_SCREEN_KEYS.contains(key);
    }

    @Nullable
    @Override
    public Fragment getFragment(@NonNull String screenKey, @Nullable Object args, @Nullable Intent intent) {
        if (PROFILE_SCREEN_KEY.equals(screenKey)) {
            return createUserProfile(args);
        }
        Bundle bundle = args instanceof Bundle ? (Bundle) args : new Bundle();
        if (TagGridFragment.TAG.equals(screenKey)) {
            return TagGridFragment.newInstance(bundle);
        }
        if (ChannelGridFragment.TAG.equals(screenKey)) {
            return ChannelGridFragment.newInstance(bundle);
        }
        if (Gallery.NonMenuType.TYPE_MONO.name().equals(screenKey)) {
            return MonoGalleryFragment.newInstance(bundle);
        }
        if (Gallery.NonMenuType.TYPE_TAG.name().equals(screenKey)) {
            return TagGalleryFragment.newInstance(bundle);
        }
        if (Gallery.NonMenuType.TYPE_CHANNEL.name().equals(screenKey)) {
            return ChannelGalleryFragment.newInstance(bundle);
        }
        if (Gallery.NonMenuType.TYPE_COMMENTS.name().equals(screenKey)) {
            CommentsGalleryFragment fragment = new CommentsGalleryFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
        if (PROFILE_SCREEN_KEYS.contains(screenKey)) {
            return createProfileScreen(screenKey, bundle);
        }
        return null;
    }

    /**
     * The screens a profile opens by key (its counters, info button and featured count, the wizard and
     * its phone confirm step), given the arguments their opener passes; the featured grid gets the id and nick of the
     * user passed under "FEATURED_USER_PROFILE".
     */
    private static final List<String> PROFILE_SCREEN_KEYS = Arrays.asList("NewSubscribersUserListFragment",
            "NewSubscriptionsUserListFragment", ProfileAboutFragment.TAG, "UserFeaturedGridFragment", WizardFragment.TAG,
            WizardConfirmScreenFragment.TAG);

    private static Fragment createProfileScreen(@NonNull String screenKey, @NonNull Bundle args) {
        Fragment fragment;
        switch (screenKey) {
            case "NewSubscribersUserListFragment":
                fragment = new NewSubscribersUserListFragment();
                break;
            case "NewSubscriptionsUserListFragment":
                fragment = new NewSubscriptionsUserListFragment();
                break;
            case ProfileAboutFragment.TAG:
                fragment = new ProfileAboutFragment();
                break;
            case "UserFeaturedGridFragment":
                User user = args.getParcelable("FEATURED_USER_PROFILE");
                args = new Bundle();
                args.putString("UserFeaturedGridFragment.USER_ID", user.id);
                args.putString("UserFeaturedGridFragment.USER_NICK", user.nick);
                fragment = new UserFeaturedGridFragment();
                break;
            case WizardConfirmScreenFragment.TAG:
                fragment = new WizardConfirmScreenFragment();
                break;
            default:
                fragment = new WizardFragment();
                break;
        }
        fragment.setArguments(args);
        return fragment;
    }

    private Fragment createUserProfile(@Nullable Object args) {
        Bundle extras = args instanceof Intent ? ((Intent) args).getExtras() : args instanceof Bundle ? (Bundle) args : null;
        String userId = extras != null ? extras.getString(ARG_PROFILE_USER_ID) : null;
        if (!TextUtils.isEmpty(userId)) {
            return ProfileManager.getProfileFragment(false, false, new UserIdProfileData(userId));
        }
        if (args instanceof Intent) {
            Intent profileIntent = (Intent) args;
            Object profileData = profileIntent.getParcelableExtra("intent.profile_data");
            if (profileData instanceof ProfileData) {
                return ProfileManager.getProfileFragment(false, false, (ProfileData) profileData);
            }
            String nick = profileIntent.getStringExtra("intent.payload");
            if (!TextUtils.isEmpty(nick)) {
                return ProfileManager.getProfileFragment(nick);
            }
        }
        return createProfile(null, args);
    }

    /**
     * A user known only by id; the profile screen loads the rest.
     */
    private static final class UserIdProfileData implements ProfileData {
        private final String userId;

        UserIdProfileData(String userId) {
            this.userId = userId;
        }

        @Nullable
        @Override
        public String getUid() {
            return userId;
        }

        @Nullable
        @Override
        public String getNick() {
            return null;
        }

        @Nullable
        @Override
        public String getSmallAvatarUrl() {
            return null;
        }

        @Nullable
        @Override
        public String getBgColor() {
            return null;
        }
    }

    /**
     * The logged-in user as profile data, read from the session when asked.
     */
    private static final class SessionProfileData implements ProfileData {
        private final AuthSessionManager authSessionManager;

        SessionProfileData(AuthSessionManager authSessionManager) {
            this.authSessionManager = authSessionManager;
        }

        @Nullable
        @Override
        public String getUid() {
            return authSessionManager.getAuthSession().getUid();
        }

        @Nullable
        @Override
        public String getNick() {
            return authSessionManager.getAuthSession().getNick();
        }

        @Nullable
        @Override
        public String getSmallAvatarUrl() {
            return authSessionManager.getAuthSession().getPhotoUrl();
        }

        @Nullable
        @Override
        public String getBgColor() {
            return null;
        }
    }
}

/*
 * Builds the session user's account settings screen from the profile passed in the arguments, and
 * wires each row to its own screen. The profile is fetched again, and each non-null result
 * replaces the field and rewrites the e-mail row. Rows read the profile when they are tapped, so
 * they always get the newest copy. Logout goes through a confirmation dialog that calls
 * onLogoutConfirmed on this target fragment. Token revocation runs in the background, and both of
 * its outcomes lead to finishLogout. The view references and presenters are released in
 * onDestroyView, while the logout subscription lives until onDestroy.
 */
package mobi.garlavel.profile.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import co.milavia.auth.social.token.SocialAuthenticator;
import mobi.garlavel.social.auth.injection.AppleAuthenticator;
import mobi.garlavel.social.auth.injection.FacebookAuthenticator;
import mobi.garlavel.social.auth.injection.GoogleAuthenticator;
import mobi.garlavel.social.auth.injection.OdnoklassnikiAuthenticator;
import mobi.garlavel.social.auth.injection.TwitterAuthenticator;
import mobi.garlavel.social.auth.injection.VkAuthenticator;
import co.milavia.auth.social.token.SocialTokenProvider;
import dagger.Lazy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import mobi.garlavel.R;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.auth.AppleAuthCriterion;
import mobi.garlavel.auth.FacebookAuthCriterion;
import mobi.garlavel.auth.OdnoklassnikiAuthCriterion;
import mobi.garlavel.auth.TwitterAuthCriterion;
import mobi.garlavel.auth.VkAuthCriterion;
import mobi.garlavel.international.chooser.IRegionChooser;
import mobi.garlavel.international.manager.RegionManager;
import mobi.garlavel.main.menu.MainMenuItem;
import mobi.garlavel.main.toolbar.ToolbarFragment;
import mobi.garlavel.messenger2.cache.ChatDataCleaner;
import mobi.garlavel.privacy.common.PrivacyNoticeSettingsPresenter;
import mobi.garlavel.profile.EmailActionActivity;
import mobi.garlavel.profile.ProfileLogoutFragment;
import mobi.garlavel.profile.settings.analytics.PasswordResetAnalyticsManager;
import mobi.garlavel.profile.settings.common.activities.MyNewsSettingsActivity;
import mobi.garlavel.profile.settings.common.editemail.EditEmailActivity;
import mobi.garlavel.profile.settings.data.OwnProfileRepository;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.GarlaVelOAuthRequest;
import mobi.garlavel.secretKeeper.SecretKeeper;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.view.settings.SettingsItemLayout;

/**
 * The account settings of the session user: e-mail, phone, privacy, news settings, the privacy
 * notice, support and logout. Opened with the profile under "profile"; an item named under
 * "highlighted_item" is scrolled to and highlighted. The profile is fetched again when the screen
 * is shown, so the e-mail shown is the current one.
 */
public class ProfileSettingsFragment extends ToolbarFragment implements ProfileLogoutFragment.LogoutListener {

    /**
     * Argument keys: a parcelable User and the resource entry name of the row to highlight.
     */
    private static final String ARG_PROFILE = "profile";
    private static final String ARG_HIGHLIGHTED_ITEM = "highlighted_item";
    /**
     * Fragment-manager tag of the logout dialog; the next constant tags the profile fetch.
     */
    private static final String LOGOUT_DIALOG_TAG = "ProfileSettingsFragment.LOGOUT";
    private static final String PROFILE_TASK_TAG = "ProfileSettingsFragment.PROFILE";

    @Inject
    SocialTokenProvider mSocialTokenProvider;
    @Inject
    RegionManager mRegionManager;
    @Inject
    IRegionChooser mRegionChooser;
    @Inject
    AuthSessionManager mAuthSessionManager;
    @Inject
    GarlaVelOAuthRequest mGarlaVelOAuthRequest;
    @Inject
    OdnoklassnikiAuthCriterion mOdnoklassnikiAuthCriterion;
    @Inject
    VkAuthCriterion mVkAuthCriterion;
    @Inject
    TwitterAuthCriterion mTwitterAuthCriterion;
    @Inject
    FacebookAuthCriterion mFacebookAuthCriterion;
    @Inject
    AppleAuthCriterion mAppleAuthCriterion;
    @Inject
    PrivacyNoticeSettingsPresenter mPrivacyNoticeSettingsPresenter;
    @Inject
    ChatDataCleaner mChatDataCleaner;
    @Inject
    SecretKeeper mSecretKeeper;
    @Inject
    ItemScrollPresenter mItemScrollPresenter;
    @Inject
    @GoogleAuthenticator
    Lazy<SocialAuthenticator> mGoogleAuthenticator;
    @Inject
    @FacebookAuthenticator
    Lazy<SocialAuthenticator> mFacebookAuthenticator;
    @Inject
    @TwitterAuthenticator
    Lazy<SocialAuthenticator> mTwitterAuthenticator;
    @Inject
    @AppleAuthenticator
    Lazy<SocialAuthenticator> mAppleAuthenticator;
    @Inject
    @OdnoklassnikiAuthenticator
    Lazy<SocialAuthenticator> mOdnoklassnikiAuthenticator;
    @Inject
    @VkAuthenticator
    Lazy<SocialAuthenticator> mVkAuthenticator;
    @Inject
    OwnProfileRepository mOwnProfileRepository;
    @Inject
    PasswordResetAnalyticsManager mPasswordResetAnalyticsManager;

    /**
     * Starts as the profile from the arguments and is replaced by every non-null profile the
     * repository delivers.
     */
    @Nullable
    private User profile;
    /**
     * Set only between onViewCreated and onDestroyView; bindEmail returns early while it is null,
     * since the fetch callback may arrive after the view is gone.
     */
    @Nullable
    private SettingsItemLayout emailItem;
    /**
     * The pending revocation, replaced when logout is confirmed again and disposed in onDestroy.
     */
    @Nullable
    private Disposable logoutDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // getParcelable gives null when the key is absent, and profile then stays null until
            // the fetch delivers a user.
            profile = args.getParcelable(ARG_PROFILE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_settings_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mItemScrollPresenter.attach(view.findViewById(R.id.settingsScroll));

        emailItem = view.findViewById(R.id.settingsEmail);
        emailItem.setOnClickListener(v -> openEmailEditor());
        // Shows the argument profile's e-mail at once; the fetch below rewrites it.
        bindEmail();

        view.findViewById(R.id.settingsPhone).setOnClickListener(v -> startActivity(Navigator.navigateToPhoneSettings(requireContext())));
        // profile is read at tap time, not captured now, so the latest fetched copy is passed.
        view.findViewById(R.id.settingsPrivacy).setOnClickListener(v -> startActivity(Navigator.navigateToPrivacySettings(requireContext(), profile)));
        view.findViewById(R.id.settingsMyNews).setOnClickListener(v -> startActivity(new Intent(requireContext(), MyNewsSettingsActivity.class)));
        view.findViewById(R.id.settingsSupport).setOnClickListener(v -> startActivity(Navigator.navigateToProfileSupport(requireContext())));
        view.findViewById(R.id.settingsLogout).setOnClickListener(v -> showLogoutDialog());

        // An empty Bundle is used when there are no arguments, so the presenter and the highlight
        // lookup never receive null.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        mPrivacyNoticeSettingsPresenter.attach(view, args);

        String highlighted = args.getString(ARG_HIGHLIGHTED_ITEM);
        if (!TextUtils.isEmpty(highlighted)) {
            // The argument is a resource entry name: "settingsEmail" resolves to
            // R.id.settingsEmail. getIdentifier returns 0 for an unknown name, and that case is
            // turned into no view.
            int id = getResources().getIdentifier(highlighted, "id", requireContext().getPackageName());
            View item = id == 0 ? null : view.findViewById(id);
            // instanceof also rejects null and views of other types, so only settings rows are
            // scrolled to and highlighted.
            if (item instanceof SettingsItemLayout) {
                mItemScrollPresenter.animateScrollAndHighLight((SettingsItemLayout) item);
            }
        }

        // The callback is a Kotlin function type, so it returns Unit.INSTANCE. A null user leaves
        // the current profile and e-mail as they are.
        mOwnProfileRepository.fetchProfile(this, PROFILE_TASK_TAG, user -> {
            if (user != null) {
                profile = user;
                bindEmail();
            }
            return Unit.INSTANCE;
        });
    }

    private void bindEmail() {
        if (emailItem == null) {
            return;
        }
        String email = profile != null ? profile.email : null;
        // A null or empty e-mail shows the placeholder string instead of a blank row.
        emailItem.setBottomText(TextUtils.isEmpty(email) ? getString(R.string.profile_settings_email_empty) : email);
    }

    private void openEmailEditor() {
        Intent intent = new Intent(requireContext(), EditEmailActivity.class);
        // The e-mail is added under EmailActionActivity's reset-password key only when there is
        // one; otherwise the intent carries no extra.
        if (profile != null && !TextUtils.isEmpty(profile.email)) {
            intent.putExtra(EmailActionActivity.Companion.getResetPasswordExtra(), profile.email);
        }
        startActivity(intent);
    }

    private void showLogoutDialog() {
        ProfileLogoutFragment dialog = new ProfileLogoutFragment();
        // The dialog reaches onLogoutConfirmed through this target fragment, which implements
        // LogoutListener.
        dialog.setTargetFragment(this, 0);
        dialog.show(getParentFragmentManager(), LOGOUT_DIALOG_TAG);
    }

    /**
     * Revokes the session's token, then clears the session and the chats kept for it, and closes
     * the settings for the main screen's profile item, which shows what a signed-out user sees. A
     * failed revocation still ends the session on this device.
     */
    @Override
    public void onLogoutConfirmed() {
        String token = mAuthSessionManager.getToken();
        // A second confirmation cancels the earlier request, so only the latest revocation reaches
        // finishLogout.
        if (logoutDisposable != null) {
            logoutDisposable.dispose();
        }
        // The network call runs on the io scheduler, and its result is delivered on the main
        // thread, where finishLogout starts an activity.
        logoutDisposable = mGarlaVelOAuthRequest.revokeToken(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> finishLogout(), throwable -> finishLogout());
    }

    private void finishLogout() {
        // The session and chat data are cleared even when the fragment is already detached; only
        // the navigation needs an activity.
        mAuthSessionManager.clearSession();
        mChatDataCleaner.clearChatData();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // the main screen under the settings takes it as a new intent
            startActivity(Navigator.navigateToMenu(activity, MainMenuItem.MY_PROFILE).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            activity.finish();
        }
    }

    @Override
    public void onDestroyView() {
        // The presenters and the e-mail row reference are released with the view, so nothing keeps
        // the old view hierarchy alive.
        mPrivacyNoticeSettingsPresenter.detach();
        mItemScrollPresenter.detach();
        emailItem = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Disposing here stops a late revocation result from calling finishLogout after the
        // fragment is destroyed.
        if (logoutDisposable != null) {
            logoutDisposable.dispose();
            logoutDisposable = null;
        }
        super.onDestroy();
    }
}

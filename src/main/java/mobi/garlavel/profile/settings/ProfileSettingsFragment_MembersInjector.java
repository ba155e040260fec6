/*
 * Fills the dependency fields of a ProfileSettingsFragment from a fixed set of javax.inject
 * Providers handed in once, at construction or through create. Each call to injectMembers asks
 * every provider again, so each fragment instance gets its own values, in a fixed order. The first
 * two values go to ToolbarFragment_MembersInjector's helpers; the rest go to this class's static
 * per-field setters. Six social authenticators of the same type are wrapped in Dagger's
 * DoubleCheck.lazy rather than fetched, so none of them is built until the fragment first asks for
 * it.
 */
package mobi.garlavel.profile.settings;

import co.milavia.auth.social.token.SocialAuthenticator;
import co.milavia.auth.social.token.SocialTokenProvider;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.auth.AppleAuthCriterion;
import mobi.garlavel.auth.FacebookAuthCriterion;
import mobi.garlavel.auth.OdnoklassnikiAuthCriterion;
import mobi.garlavel.auth.TwitterAuthCriterion;
import mobi.garlavel.auth.VkAuthCriterion;
import mobi.garlavel.international.chooser.IRegionChooser;
import mobi.garlavel.international.manager.RegionManager;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.messenger2.cache.ChatDataCleaner;
import mobi.garlavel.privacy.common.PrivacyNoticeSettingsPresenter;
import mobi.garlavel.profile.settings.analytics.PasswordResetAnalyticsManager;
import mobi.garlavel.profile.settings.data.OwnProfileRepository;
import mobi.garlavel.rest.retrofit.GarlaVelOAuthRequest;
import mobi.garlavel.secretKeeper.SecretKeeper;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.auth.injection.AppleAuthenticator;
import mobi.garlavel.social.auth.injection.FacebookAuthenticator;
import mobi.garlavel.social.auth.injection.GoogleAuthenticator;
import mobi.garlavel.social.auth.injection.OdnoklassnikiAuthenticator;
import mobi.garlavel.social.auth.injection.TwitterAuthenticator;
import mobi.garlavel.social.auth.injection.VkAuthenticator;

/**
 * Holds no state except the final provider references, so one injector can serve any number of
 * fragment instances. The static setters can also be called on their own, without an injector
 * instance, by code that already has the values.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileSettingsFragment_MembersInjector implements MembersInjector<ProfileSettingsFragment> {
  // Used only for the two values handed to ToolbarFragment_MembersInjector at the start of
  // injectMembers, not for fields set by this class's own setters.
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  // The field name drops the usual "Provider" suffix, while the constructor argument and the
  // matching setter keep the same naming; it still holds a Provider like every other field here.
  private final Provider<SocialTokenProvider> socialTokenProvider;

  private final Provider<RegionManager> regionManagerProvider;

  private final Provider<IRegionChooser> regionChooserProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<GarlaVelOAuthRequest> garlaVelOAuthRequestProvider;

  private final Provider<OdnoklassnikiAuthCriterion> odnoklassnikiAuthCriterionProvider;

  private final Provider<VkAuthCriterion> vkAuthCriterionProvider;

  private final Provider<TwitterAuthCriterion> twitterAuthCriterionProvider;

  private final Provider<FacebookAuthCriterion> facebookAuthCriterionProvider;

  private final Provider<AppleAuthCriterion> appleAuthCriterionProvider;

  private final Provider<PrivacyNoticeSettingsPresenter> privacyNoticeSettingsPresenterProvider;

  private final Provider<ChatDataCleaner> chatDataCleanerProvider;

  private final Provider<SecretKeeper> secretKeeperProvider;

  private final Provider<ItemScrollPresenter> itemScrollPresenterProvider;

  // All six authenticator providers have the same type, SocialAuthenticator, so the compiler
  // cannot catch a mix-up between them. Only their position in the constructor and create argument
  // lists, and the qualifier annotation on the setter each one feeds, keeps Google, Facebook,
  // Twitter, Apple, Odnoklassniki and VK apart.
  private final Provider<SocialAuthenticator> googleAuthenticatorProvider;

  private final Provider<SocialAuthenticator> facebookAuthenticatorProvider;

  private final Provider<SocialAuthenticator> twitterAuthenticatorProvider;

  private final Provider<SocialAuthenticator> appleAuthenticatorProvider;

  private final Provider<SocialAuthenticator> odnoklassnikiAuthenticatorProvider;

  private final Provider<SocialAuthenticator> vkAuthenticatorProvider;

  private final Provider<OwnProfileRepository> ownProfileRepositoryProvider;

  private final Provider<PasswordResetAnalyticsManager> passwordResetAnalyticsManagerProvider;

  // Takes the 24 providers in the same order as create and stores them unchanged, with no null
  // check. A null provider is only noticed when injectMembers first calls get on it or wraps it in
  // a Lazy.
  public ProfileSettingsFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<SocialTokenProvider> socialTokenProvider,
      Provider<RegionManager> regionManagerProvider, Provider<IRegionChooser> regionChooserProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<GarlaVelOAuthRequest> garlaVelOAuthRequestProvider,
      Provider<OdnoklassnikiAuthCriterion> odnoklassnikiAuthCriterionProvider,
      Provider<VkAuthCriterion> vkAuthCriterionProvider,
      Provider<TwitterAuthCriterion> twitterAuthCriterionProvider,
      Provider<FacebookAuthCriterion> facebookAuthCriterionProvider,
      Provider<AppleAuthCriterion> appleAuthCriterionProvider,
      Provider<PrivacyNoticeSettingsPresenter> privacyNoticeSettingsPresenterProvider,
      Provider<ChatDataCleaner> chatDataCleanerProvider,
      Provider<SecretKeeper> secretKeeperProvider,
      Provider<ItemScrollPresenter> itemScrollPresenterProvider,
      Provider<SocialAuthenticator> googleAuthenticatorProvider,
      Provider<SocialAuthenticator> facebookAuthenticatorProvider,
      Provider<SocialAuthenticator> twitterAuthenticatorProvider,
      Provider<SocialAuthenticator> appleAuthenticatorProvider,
      Provider<SocialAuthenticator> odnoklassnikiAuthenticatorProvider,
      Provider<SocialAuthenticator> vkAuthenticatorProvider,
      Provider<OwnProfileRepository> ownProfileRepositoryProvider,
      Provider<PasswordResetAnalyticsManager> passwordResetAnalyticsManagerProvider) {
    // Each assignment only keeps the reference; no provider is called here, so building the
    // injector creates none of the dependencies.
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.socialTokenProvider = socialTokenProvider;
    this.regionManagerProvider = regionManagerProvider;
    this.regionChooserProvider = regionChooserProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.garlaVelOAuthRequestProvider = garlaVelOAuthRequestProvider;
    this.odnoklassnikiAuthCriterionProvider = odnoklassnikiAuthCriterionProvider;
    this.vkAuthCriterionProvider = vkAuthCriterionProvider;
    this.twitterAuthCriterionProvider = twitterAuthCriterionProvider;
    this.facebookAuthCriterionProvider = facebookAuthCriterionProvider;
    this.appleAuthCriterionProvider = appleAuthCriterionProvider;
    this.privacyNoticeSettingsPresenterProvider = privacyNoticeSettingsPresenterProvider;
    this.chatDataCleanerProvider = chatDataCleanerProvider;
    this.secretKeeperProvider = secretKeeperProvider;
    this.itemScrollPresenterProvider = itemScrollPresenterProvider;
    this.googleAuthenticatorProvider = googleAuthenticatorProvider;
    this.facebookAuthenticatorProvider = facebookAuthenticatorProvider;
    this.twitterAuthenticatorProvider = twitterAuthenticatorProvider;
    this.appleAuthenticatorProvider = appleAuthenticatorProvider;
    this.odnoklassnikiAuthenticatorProvider = odnoklassnikiAuthenticatorProvider;
    this.vkAuthenticatorProvider = vkAuthenticatorProvider;
    this.ownProfileRepositoryProvider = ownProfileRepositoryProvider;
    this.passwordResetAnalyticsManagerProvider = passwordResetAnalyticsManagerProvider;
  }

  // Static factory that passes its arguments straight to the constructor in the same order. With
  // six adjacent SocialAuthenticator parameters, swapping two of them would compile but inject the
  // wrong authenticator behind a qualifier.
  public static MembersInjector<ProfileSettingsFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<SocialTokenProvider> socialTokenProvider,
      Provider<RegionManager> regionManagerProvider, Provider<IRegionChooser> regionChooserProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<GarlaVelOAuthRequest> garlaVelOAuthRequestProvider,
      Provider<OdnoklassnikiAuthCriterion> odnoklassnikiAuthCriterionProvider,
      Provider<VkAuthCriterion> vkAuthCriterionProvider,
      Provider<TwitterAuthCriterion> twitterAuthCriterionProvider,
      Provider<FacebookAuthCriterion> facebookAuthCriterionProvider,
      Provider<AppleAuthCriterion> appleAuthCriterionProvider,
      Provider<PrivacyNoticeSettingsPresenter> privacyNoticeSettingsPresenterProvider,
      Provider<ChatDataCleaner> chatDataCleanerProvider,
      Provider<SecretKeeper> secretKeeperProvider,
      Provider<ItemScrollPresenter> itemScrollPresenterProvider,
      Provider<SocialAuthenticator> googleAuthenticatorProvider,
      Provider<SocialAuthenticator> facebookAuthenticatorProvider,
      Provider<SocialAuthenticator> twitterAuthenticatorProvider,
      Provider<SocialAuthenticator> appleAuthenticatorProvider,
      Provider<SocialAuthenticator> odnoklassnikiAuthenticatorProvider,
      Provider<SocialAuthenticator> vkAuthenticatorProvider,
      Provider<OwnProfileRepository> ownProfileRepositoryProvider,
      Provider<PasswordResetAnalyticsManager> passwordResetAnalyticsManagerProvider) {
    return new ProfileSettingsFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, socialTokenProvider, regionManagerProvider, regionChooserProvider, authSessionManagerProvider, garlaVelOAuthRequestProvider, odnoklassnikiAuthCriterionProvider, vkAuthCriterionProvider, twitterAuthCriterionProvider, facebookAuthCriterionProvider, appleAuthCriterionProvider, privacyNoticeSettingsPresenterProvider, chatDataCleanerProvider, secretKeeperProvider, itemScrollPresenterProvider, googleAuthenticatorProvider, facebookAuthenticatorProvider, twitterAuthenticatorProvider, appleAuthenticatorProvider, odnoklassnikiAuthenticatorProvider, vkAuthenticatorProvider, ownProfileRepositoryProvider, passwordResetAnalyticsManagerProvider);
  }

  // Calls get on 18 providers right away and wraps the other six in lazy holders, then writes each
  // result into the instance. There is no synchronization, and nothing checks whether the instance
  // was already injected, so calling this twice replaces every field with values fetched again.
  @Override
  public void injectMembers(ProfileSettingsFragment instance) {
    // The ToolbarFragment values are written before any ProfileSettingsFragment field, so the
    // fields from that injector's helpers are set first.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    // Each own field gets whatever its provider returns at this moment. Whether that is a shared
    // or a new object depends on how the binding is scoped, not on this class.
    injectMSocialTokenProvider(instance, socialTokenProvider.get());
    injectMRegionManager(instance, regionManagerProvider.get());
    injectMRegionChooser(instance, regionChooserProvider.get());
    injectMAuthSessionManager(instance, authSessionManagerProvider.get());
    // The setter's name differs from the field it writes, mGarlaVelOAuthRequest, as its annotation
    // records, so look for it by the field name when tracing.
    injectMIFunnyOAuthRequest(instance, garlaVelOAuthRequestProvider.get());
    injectMOdnoklassnikiAuthCriterion(instance, odnoklassnikiAuthCriterionProvider.get());
    injectMVkAuthCriterion(instance, vkAuthCriterionProvider.get());
    injectMTwitterAuthCriterion(instance, twitterAuthCriterionProvider.get());
    injectMFacebookAuthCriterion(instance, facebookAuthCriterionProvider.get());
    injectMAppleAuthCriterion(instance, appleAuthCriterionProvider.get());
    injectMPrivacyNoticeSettingsPresenter(instance, privacyNoticeSettingsPresenterProvider.get());
    injectMChatDataCleaner(instance, chatDataCleanerProvider.get());
    // These calls run in the same order as the constructor's parameters. None of the setters reads
    // another field, so the order does not affect the result.
    injectMSecretKeeper(instance, secretKeeperProvider.get());
    injectMItemScrollPresenter(instance, itemScrollPresenterProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls the provider only on its first get and then
    // returns that same object every time, with locking so concurrent first calls see one object.
    // A new Lazy is made on every injectMembers call, so two fragments never share one cached
    // authenticator through this code.
    injectMGoogleAuthenticator(instance, DoubleCheck.lazy(googleAuthenticatorProvider));
    injectMFacebookAuthenticator(instance, DoubleCheck.lazy(facebookAuthenticatorProvider));
    injectMTwitterAuthenticator(instance, DoubleCheck.lazy(twitterAuthenticatorProvider));
    injectMAppleAuthenticator(instance, DoubleCheck.lazy(appleAuthenticatorProvider));
    injectMOdnoklassnikiAuthenticator(instance, DoubleCheck.lazy(odnoklassnikiAuthenticatorProvider));
    // Until the fragment calls get on one of these six Lazy fields, no authenticator of that kind
    // is built. For example, a screen that only ever uses the Google one creates one
    // authenticator, not six.
    injectMVkAuthenticator(instance, DoubleCheck.lazy(vkAuthenticatorProvider));
    // The last two values are fetched eagerly, like the ones before the authenticators.
    injectMOwnProfileRepository(instance, ownProfileRepositoryProvider.get());
    injectMPasswordResetAnalyticsManager(instance, passwordResetAnalyticsManagerProvider.get());
  }

  // Every static setter below is a plain field assignment with no null check. This means the
  // target field cannot be private; same-package access is enough, since this class sits in the
  // fragment's package.
  @InjectedFieldSignature("mobi.garlavel.profile.settings.ProfileSettingsFragment.mSocialTokenProvider")
  public static void injectMSocialTokenProvider(ProfileSettingsFragment instance,
      SocialTokenProvider mSocialTokenProvider) {
    instance.mSocialTokenProvider = mSocialTokenProvider;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.settings.ProfileSettingsFragment.mRegionManager")
  public static void injectMRegionManager(ProfileSettingsFragment instance,
      RegionManager mRegionManager) {
    instance.mRegionManager = mRegionManager;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.settings.ProfileSettingsFragment.mRegionChooser")
  public static void injectMRegionChooser(ProfileSettingsFragment instance,
      IRegionChooser mRegionChooser) {
    instance.mRegionChooser = mRegionChooser;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.settings.ProfileSettingsFragment.mAuthSessionManager")
  public static void injectMAuthSessionManager(ProfileSettingsFragment instance,
      AuthSessionManager mAuthSessionManager) {
    instance.mAuthSessionManager = mAuthSessionManager;
  }

  // The annotation names the field this method really writes, which is how the setter maps to its
  // field despite the method name.
  @InjectedFieldSignature("mobi.garlavel.profile.settings.ProfileSettingsFragment.mGarlaVelOAuthRequest")
  public static void injectMIFunnyOAuthRequest(ProfileSettingsFragment instance,
      GarlaVelOAuthRequest mGarlaVelOAuthRequest) {
    instance.mGarlaVelOAuthRequest = mGarlaVelOAuthRequest;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.settings.ProfileSettingsFragment.mOdnoklassnikiAuthCriterion")
  public static void injectMOdnoklassnikiAuthCriterion(ProfileSettingsFragment instance,
      OdnoklassnikiAuthCriterion mOdnoklassnikiAuthCriterion) {
    instance.mOdnoklassnikiAuthCriterion = mOdnoklassnikiAuthCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.settings.ProfileSettingsFragment.mVkAuthCriterion")
  public static void injectMVkAuthCriterion(ProfileSettingsFragment instance,
      VkAuthCriterion mVkAuthCriterion) {
    instance.mVkAuthCriterion = mVkAuthCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.settings.ProfileSettingsFragment.mTwitterAuthCriterion")
  public static void injectMTwitterAuthCriterion(ProfileSettingsFragment instance,
      TwitterAuthCriterion mTwitterAuthCriterion) {
    instance.mTwitterAuthCriterion = mTwitterAuthCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.settings.ProfileSettingsFragment.mFacebookAuthCriterion")
  public static void injectMFacebookAuthCriterion(ProfileSettingsFragment instance,
      FacebookAuthCriterion mFacebookAuthCriterion) {
    instance.mFacebookAuthCriterion = mFacebookAuthCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.settings.ProfileSettingsFragment.mAppleAuthCriterion")
  public static void injectMAppleAuthCriterion(ProfileSettingsFragment instance,
      AppleAuthCriterion mAppleAuthCriterion) {
    instance.mAppleAuthCriterion = mAppleAuthCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.settings.ProfileSettingsFragment.mPrivacyNoticeSettingsPresenter")
  public static void injectMPrivacyNoticeSettingsPresenter(ProfileSettingsFragment instance,
      PrivacyNoticeSettingsPresenter mPrivacyNoticeSettingsPresenter) {
    instance.mPrivacyNoticeSettingsPresenter = mPrivacyNoticeSettingsPresenter;
  }

  // Stores the cleaner reference only; nothing here cleans any data, that happens when the
  // fragment uses it.
  @InjectedFieldSignature("mobi.garlavel.profile.settings.ProfileSettingsFragment.mChatDataCleaner")
  public static void injectMChatDataCleaner(ProfileSettingsFragment instance,
      ChatDataCleaner mChatDataCleaner) {
    instance.mChatDataCleaner = mChatDataCleaner;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.settings.ProfileSettingsFragment.mSecretKeeper")
  public static void injectMSecretKeeper(ProfileSettingsFragment instance,
      SecretKeeper mSecretKeeper) {
    instance.mSecretKeeper = mSecretKeeper;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.settings.ProfileSettingsFragment.mItemScrollPresenter")
  public static void injectMItemScrollPresenter(ProfileSettingsFragment instance,
      ItemScrollPresenter mItemScrollPresenter) {
    instance.mItemScrollPresenter = mItemScrollPresenter;
  }

  // The qualifier on this setter marks which SocialAuthenticator binding the value is meant to
  // come from. The setter stores the Lazy handle itself, so the authenticator is still unbuilt at
  // this point.
  @InjectedFieldSignature("mobi.garlavel.profile.settings.ProfileSettingsFragment.mGoogleAuthenticator")
  @GoogleAuthenticator
  public static void injectMGoogleAuthenticator(ProfileSettingsFragment instance,
      Lazy<SocialAuthenticator> mGoogleAuthenticator) {
    instance.mGoogleAuthenticator = mGoogleAuthenticator;
  }

  // Same shape as the Google setter; only the qualifier and the target field differ. A null Lazy
  // would be stored as is.
  @InjectedFieldSignature("mobi.garlavel.profile.settings.ProfileSettingsFragment.mFacebookAuthenticator")
  @FacebookAuthenticator
  public static void injectMFacebookAuthenticator(ProfileSettingsFragment instance,
      Lazy<SocialAuthenticator> mFacebookAuthenticator) {
    instance.mFacebookAuthenticator = mFacebookAuthenticator;
  }

  // Stores the Twitter-qualified Lazy handle; calling get on it later builds at most one
  // authenticator for this fragment's handle.
  @InjectedFieldSignature("mobi.garlavel.profile.settings.ProfileSettingsFragment.mTwitterAuthenticator")
  @TwitterAuthenticator
  public static void injectMTwitterAuthenticator(ProfileSettingsFragment instance,
      Lazy<SocialAuthenticator> mTwitterAuthenticator) {
    instance.mTwitterAuthenticator = mTwitterAuthenticator;
  }

  // Stores the Apple-qualified Lazy handle without resolving it.
  @InjectedFieldSignature("mobi.garlavel.profile.settings.ProfileSettingsFragment.mAppleAuthenticator")
  @AppleAuthenticator
  public static void injectMAppleAuthenticator(ProfileSettingsFragment instance,
      Lazy<SocialAuthenticator> mAppleAuthenticator) {
    instance.mAppleAuthenticator = mAppleAuthenticator;
  }

  // Stores the Odnoklassniki-qualified Lazy handle without resolving it.
  @InjectedFieldSignature("mobi.garlavel.profile.settings.ProfileSettingsFragment.mOdnoklassnikiAuthenticator")
  @OdnoklassnikiAuthenticator
  public static void injectMOdnoklassnikiAuthenticator(ProfileSettingsFragment instance,
      Lazy<SocialAuthenticator> mOdnoklassnikiAuthenticator) {
    instance.mOdnoklassnikiAuthenticator = mOdnoklassnikiAuthenticator;
  }

  // Stores the VK-qualified Lazy handle, the last of the six lazily supplied authenticators.
  @InjectedFieldSignature("mobi.garlavel.profile.settings.ProfileSettingsFragment.mVkAuthenticator")
  @VkAuthenticator
  public static void injectMVkAuthenticator(ProfileSettingsFragment instance,
      Lazy<SocialAuthenticator> mVkAuthenticator) {
    instance.mVkAuthenticator = mVkAuthenticator;
  }

  // Stores the repository fetched eagerly in injectMembers. Like the other eager fields, it is set
  // before the fragment's own code can run, as long as injection happens first.
  @InjectedFieldSignature("mobi.garlavel.profile.settings.ProfileSettingsFragment.mOwnProfileRepository")
  public static void injectMOwnProfileRepository(ProfileSettingsFragment instance,
      OwnProfileRepository mOwnProfileRepository) {
    instance.mOwnProfileRepository = mOwnProfileRepository;
  }

  // Last field written by injectMembers, so once it is set the fragment has all of its injected
  // dependencies in place.
  @InjectedFieldSignature("mobi.garlavel.profile.settings.ProfileSettingsFragment.mPasswordResetAnalyticsManager")
  public static void injectMPasswordResetAnalyticsManager(ProfileSettingsFragment instance,
      PasswordResetAnalyticsManager mPasswordResetAnalyticsManager) {
    instance.mPasswordResetAnalyticsManager = mPasswordResetAnalyticsManager;
  }
}

/*
 * Injects the fields of a PickImageDialogFragment: a social token provider, a pick-image result
 * manager and six SocialAuthenticator values. injectMembers resolves the token provider and result
 * manager immediately. Each authenticator provider is instead wrapped with DoubleCheck.lazy, so
 * nothing is built until the fragment calls get() on that field. All six authenticators share one
 * type, so the qualifier annotation on each inject method, such as @GoogleAuthenticator, tells
 * them apart. The static inject methods are single field assignments and can be called on their
 * own.
 */
package mobi.garlavel.fragment;

import co.milavia.auth.social.token.SocialAuthenticator;
import co.milavia.auth.social.token.SocialTokenProvider;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.profile.editor.PickImageResultManager;
import mobi.garlavel.social.auth.injection.AppleAuthenticator;
import mobi.garlavel.social.auth.injection.FacebookAuthenticator;
import mobi.garlavel.social.auth.injection.GoogleAuthenticator;
import mobi.garlavel.social.auth.injection.OdnoklassnikiAuthenticator;
import mobi.garlavel.social.auth.injection.TwitterAuthenticator;
import mobi.garlavel.social.auth.injection.VkAuthenticator;

@DaggerGenerated
public final class PickImageDialogFragment_MembersInjector implements MembersInjector<PickImageDialogFragment> {
  private final Provider<SocialTokenProvider> socialTokenProvider;

  private final Provider<PickImageResultManager> pickImageResultManagerProvider;

  /**
   * All six authenticator providers are typed Provider<SocialAuthenticator>, so the compiler
   * cannot detect two of them being swapped. Their order is Google, Facebook, Twitter, Apple,
   * Odnoklassniki, Vk, and it must stay aligned across the constructor, create and injectMembers.
   */
  private final Provider<SocialAuthenticator> googleAuthenticatorProvider;

  private final Provider<SocialAuthenticator> facebookAuthenticatorProvider;

  private final Provider<SocialAuthenticator> twitterAuthenticatorProvider;

  private final Provider<SocialAuthenticator> appleAuthenticatorProvider;

  private final Provider<SocialAuthenticator> odnoklassnikiAuthenticatorProvider;

  private final Provider<SocialAuthenticator> vkAuthenticatorProvider;

  public PickImageDialogFragment_MembersInjector(Provider<SocialTokenProvider> socialTokenProvider,
      Provider<PickImageResultManager> pickImageResultManagerProvider,
      Provider<SocialAuthenticator> googleAuthenticatorProvider,
      Provider<SocialAuthenticator> facebookAuthenticatorProvider,
      Provider<SocialAuthenticator> twitterAuthenticatorProvider,
      Provider<SocialAuthenticator> appleAuthenticatorProvider,
      Provider<SocialAuthenticator> odnoklassnikiAuthenticatorProvider,
      Provider<SocialAuthenticator> vkAuthenticatorProvider) {
    this.socialTokenProvider = socialTokenProvider;
    this.pickImageResultManagerProvider = pickImageResultManagerProvider;
    this.googleAuthenticatorProvider = googleAuthenticatorProvider;
    this.facebookAuthenticatorProvider = facebookAuthenticatorProvider;
    this.twitterAuthenticatorProvider = twitterAuthenticatorProvider;
    this.appleAuthenticatorProvider = appleAuthenticatorProvider;
    this.odnoklassnikiAuthenticatorProvider = odnoklassnikiAuthenticatorProvider;
    this.vkAuthenticatorProvider = vkAuthenticatorProvider;
  }

  public static MembersInjector<PickImageDialogFragment> create(
      Provider<SocialTokenProvider> socialTokenProvider,
      Provider<PickImageResultManager> pickImageResultManagerProvider,
      Provider<SocialAuthenticator> googleAuthenticatorProvider,
      Provider<SocialAuthenticator> facebookAuthenticatorProvider,
      Provider<SocialAuthenticator> twitterAuthenticatorProvider,
      Provider<SocialAuthenticator> appleAuthenticatorProvider,
      Provider<SocialAuthenticator> odnoklassnikiAuthenticatorProvider,
      Provider<SocialAuthenticator> vkAuthenticatorProvider) {
    return new PickImageDialogFragment_MembersInjector(socialTokenProvider, pickImageResultManagerProvider, googleAuthenticatorProvider, facebookAuthenticatorProvider, twitterAuthenticatorProvider, appleAuthenticatorProvider, odnoklassnikiAuthenticatorProvider, vkAuthenticatorProvider);
  }

  @Override
  public void injectMembers(PickImageDialogFragment instance) {
    // The two eager dependencies are fetched first. A failure in either stops injection before any
    // Lazy field is set.
    injectMSocialTokenProvider(instance, socialTokenProvider.get());
    injectMPickImageResultManager(instance, pickImageResultManagerProvider.get());
    // Each DoubleCheck.lazy wrapper calls its provider at most once and caches the result, so
    // repeated get() calls on the fragment field return the same authenticator. A new wrapper is
    // made on every injectMembers call, so a re-injected fragment gets a fresh one.
    injectMGoogleAuthenticator(instance, DoubleCheck.lazy(googleAuthenticatorProvider));
    injectMFacebookAuthenticator(instance, DoubleCheck.lazy(facebookAuthenticatorProvider));
    injectMTwitterAuthenticator(instance, DoubleCheck.lazy(twitterAuthenticatorProvider));
    injectMAppleAuthenticator(instance, DoubleCheck.lazy(appleAuthenticatorProvider));
    injectMOdnoklassnikiAuthenticator(instance, DoubleCheck.lazy(odnoklassnikiAuthenticatorProvider));
    injectMVkAuthenticator(instance, DoubleCheck.lazy(vkAuthenticatorProvider));
  }

  /**
   * The qualifier here matches the one on the fragment field, so this Lazy must carry the
   * Apple-qualified binding and not some other SocialAuthenticator.
   */
  @AppleAuthenticator
  @InjectedFieldSignature("mobi.garlavel.fragment.PickImageDialogFragment.mAppleAuthenticator")
  public static void injectMAppleAuthenticator(PickImageDialogFragment instance,
      Lazy<SocialAuthenticator> mAppleAuthenticator) {
    instance.mAppleAuthenticator = mAppleAuthenticator;
  }

  @FacebookAuthenticator
  @InjectedFieldSignature("mobi.garlavel.fragment.PickImageDialogFragment.mFacebookAuthenticator")
  public static void injectMFacebookAuthenticator(PickImageDialogFragment instance,
      Lazy<SocialAuthenticator> mFacebookAuthenticator) {
    instance.mFacebookAuthenticator = mFacebookAuthenticator;
  }

  /**
   * Google's Lazy is the first authenticator assigned. The order among the Lazy fields does not
   * affect construction, since none of them is resolved here.
   */
  @GoogleAuthenticator
  @InjectedFieldSignature("mobi.garlavel.fragment.PickImageDialogFragment.mGoogleAuthenticator")
  public static void injectMGoogleAuthenticator(PickImageDialogFragment instance,
      Lazy<SocialAuthenticator> mGoogleAuthenticator) {
    instance.mGoogleAuthenticator = mGoogleAuthenticator;
  }

  @OdnoklassnikiAuthenticator
  @InjectedFieldSignature("mobi.garlavel.fragment.PickImageDialogFragment.mOdnoklassnikiAuthenticator")
  public static void injectMOdnoklassnikiAuthenticator(PickImageDialogFragment instance,
      Lazy<SocialAuthenticator> mOdnoklassnikiAuthenticator) {
    instance.mOdnoklassnikiAuthenticator = mOdnoklassnikiAuthenticator;
  }

  /**
   * Unlike the authenticators, this field is set eagerly in injectMembers. It therefore holds a
   * resolved PickImageResultManager as soon as injection finishes.
   */
  @InjectedFieldSignature("mobi.garlavel.fragment.PickImageDialogFragment.mPickImageResultManager")
  public static void injectMPickImageResultManager(PickImageDialogFragment instance,
      PickImageResultManager mPickImageResultManager) {
    instance.mPickImageResultManager = mPickImageResultManager;
  }

  /**
   * Also assigned eagerly, and before every other field in injectMembers.
   */
  @InjectedFieldSignature("mobi.garlavel.fragment.PickImageDialogFragment.mSocialTokenProvider")
  public static void injectMSocialTokenProvider(PickImageDialogFragment instance,
      SocialTokenProvider mSocialTokenProvider) {
    instance.mSocialTokenProvider = mSocialTokenProvider;
  }

  @TwitterAuthenticator
  @InjectedFieldSignature("mobi.garlavel.fragment.PickImageDialogFragment.mTwitterAuthenticator")
  public static void injectMTwitterAuthenticator(PickImageDialogFragment instance,
      Lazy<SocialAuthenticator> mTwitterAuthenticator) {
    instance.mTwitterAuthenticator = mTwitterAuthenticator;
  }

  /**
   * This is the last field written by injectMembers. Like the other authenticator setters, it
   * stores the Lazy wrapper itself, so the authenticator is created only when the fragment first
   * asks for it.
   */
  @VkAuthenticator
  @InjectedFieldSignature("mobi.garlavel.fragment.PickImageDialogFragment.mVkAuthenticator")
  public static void injectMVkAuthenticator(PickImageDialogFragment instance,
      Lazy<SocialAuthenticator> mVkAuthenticator) {
    instance.mVkAuthenticator = mVkAuthenticator;
  }
}

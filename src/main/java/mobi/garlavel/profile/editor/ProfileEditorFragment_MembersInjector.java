/*
 * Assigns eleven dependencies to a ProfileEditorFragment, each taken from its own javax.inject
 * provider that is stored at construction. injectMembers reads every provider once per call, in a
 * fixed order. The toolbar controller and view-state holder go through
 * ToolbarFragment_MembersInjector, because those fields are written by the base fragment's
 * setters. The nine fields declared on ProfileEditorFragment then go through the static setters
 * below. Each setter is a plain field assignment, so code holding an instance can set a single
 * field without building the injector.
 */
package mobi.garlavel.profile.editor;

import co.milavia.bricks.art.bitmap.recycle.BitmapPool;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.auth.FacebookAuthCriterion;
import mobi.garlavel.auth.OdnoklassnikiAuthCriterion;
import mobi.garlavel.auth.TwitterAuthCriterion;
import mobi.garlavel.auth.VkAuthCriterion;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.profile.ProfileAppBarController;
import mobi.garlavel.util.DefaultColorsArrayProvider;

@DaggerGenerated
public final class ProfileEditorFragment_MembersInjector implements MembersInjector<ProfileEditorFragment> {
  /**
   * Provider fields are final and set only in the constructor, and none is checked for null; a
   * null provider fails with a NullPointerException on the first injectMembers call that reaches
   * it.
   */
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  /**
   * Only the helper reference is injected here; the string and color fields that
   * ProfileEditorResourceHelper_ViewBinding writes on a helper are not touched by this class.
   */
  private final Provider<ProfileEditorResourceHelper> resourceHelperProvider;

  private final Provider<ProfileAppBarController> profileAppBarControllerProvider;

  private final Provider<DefaultColorsArrayProvider> defaultColorsArrayProviderProvider;

  private final Provider<PickImageResultManager> pickImageResultManagerProvider;

  private final Provider<BitmapPool> bitmapPoolProvider;

  /**
   * The four auth criterion providers are kept separate, one per criterion class, and
   * injectMembers applies them in the order Odnoklassniki, Vk, Twitter, Facebook.
   */
  private final Provider<OdnoklassnikiAuthCriterion> odnoklassnikiAuthCriterionProvider;

  private final Provider<VkAuthCriterion> vkAuthCriterionProvider;

  private final Provider<TwitterAuthCriterion> twitterAuthCriterionProvider;

  private final Provider<FacebookAuthCriterion> facebookAuthCriterionProvider;

  /**
   * Every parameter has a distinct generic type, so swapping two arguments in create or at a call
   * site would fail to compile rather than silently cross-wire fields.
   */
  public ProfileEditorFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ProfileEditorResourceHelper> resourceHelperProvider,
      Provider<ProfileAppBarController> profileAppBarControllerProvider,
      Provider<DefaultColorsArrayProvider> defaultColorsArrayProviderProvider,
      Provider<PickImageResultManager> pickImageResultManagerProvider,
      Provider<BitmapPool> bitmapPoolProvider,
      Provider<OdnoklassnikiAuthCriterion> odnoklassnikiAuthCriterionProvider,
      Provider<VkAuthCriterion> vkAuthCriterionProvider,
      Provider<TwitterAuthCriterion> twitterAuthCriterionProvider,
      Provider<FacebookAuthCriterion> facebookAuthCriterionProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.profileAppBarControllerProvider = profileAppBarControllerProvider;
    this.defaultColorsArrayProviderProvider = defaultColorsArrayProviderProvider;
    this.pickImageResultManagerProvider = pickImageResultManagerProvider;
    this.bitmapPoolProvider = bitmapPoolProvider;
    this.odnoklassnikiAuthCriterionProvider = odnoklassnikiAuthCriterionProvider;
    this.vkAuthCriterionProvider = vkAuthCriterionProvider;
    this.twitterAuthCriterionProvider = twitterAuthCriterionProvider;
    this.facebookAuthCriterionProvider = facebookAuthCriterionProvider;
  }

  public static MembersInjector<ProfileEditorFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ProfileEditorResourceHelper> resourceHelperProvider,
      Provider<ProfileAppBarController> profileAppBarControllerProvider,
      Provider<DefaultColorsArrayProvider> defaultColorsArrayProviderProvider,
      Provider<PickImageResultManager> pickImageResultManagerProvider,
      Provider<BitmapPool> bitmapPoolProvider,
      Provider<OdnoklassnikiAuthCriterion> odnoklassnikiAuthCriterionProvider,
      Provider<VkAuthCriterion> vkAuthCriterionProvider,
      Provider<TwitterAuthCriterion> twitterAuthCriterionProvider,
      Provider<FacebookAuthCriterion> facebookAuthCriterionProvider) {
    // The eleven arguments are forwarded positionally, in the same order as the constructor's
    // parameters.
    return new ProfileEditorFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, resourceHelperProvider, profileAppBarControllerProvider, defaultColorsArrayProviderProvider, pickImageResultManagerProvider, bitmapPoolProvider, odnoklassnikiAuthCriterionProvider, vkAuthCriterionProvider, twitterAuthCriterionProvider, facebookAuthCriterionProvider);
  }

  @Override
  public void injectMembers(ProfileEditorFragment instance) {
    // The base-class fields are set first. If any provider throws, the fields before it are
    // already written and those after it stay unassigned.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    // From here on, each line reads one provider and writes one field that is declared on
    // ProfileEditorFragment itself.
    injectMProfileEditorResourceHelper(instance, resourceHelperProvider.get());
    injectMProfileAppBarController(instance, profileAppBarControllerProvider.get());
    injectMDefaultColorsArrayProvider(instance, defaultColorsArrayProviderProvider.get());
    injectMPickImageResultManager(instance, pickImageResultManagerProvider.get());
    injectMBitmapPool(instance, bitmapPoolProvider.get());
    injectMOdnoklassnikiAuthCriterion(instance, odnoklassnikiAuthCriterionProvider.get());
    injectMVkAuthCriterion(instance, vkAuthCriterionProvider.get());
    injectMTwitterAuthCriterion(instance, twitterAuthCriterionProvider.get());
    injectMFacebookAuthCriterion(instance, facebookAuthCriterionProvider.get());
  }

  /**
   * The annotation string records the declaring class and field name; it must name the same field
   * that the body assigns.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.editor.ProfileEditorFragment.mProfileEditorResourceHelper")
  public static void injectMProfileEditorResourceHelper(ProfileEditorFragment instance,
      ProfileEditorResourceHelper mProfileEditorResourceHelper) {
    instance.mProfileEditorResourceHelper = mProfileEditorResourceHelper;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.editor.ProfileEditorFragment.mProfileAppBarController")
  public static void injectMProfileAppBarController(ProfileEditorFragment instance,
      ProfileAppBarController mProfileAppBarController) {
    instance.mProfileAppBarController = mProfileAppBarController;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.editor.ProfileEditorFragment.mDefaultColorsArrayProvider")
  public static void injectMDefaultColorsArrayProvider(ProfileEditorFragment instance,
      DefaultColorsArrayProvider mDefaultColorsArrayProvider) {
    instance.mDefaultColorsArrayProvider = mDefaultColorsArrayProvider;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.editor.ProfileEditorFragment.mPickImageResultManager")
  public static void injectMPickImageResultManager(ProfileEditorFragment instance,
      PickImageResultManager mPickImageResultManager) {
    instance.mPickImageResultManager = mPickImageResultManager;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.editor.ProfileEditorFragment.mBitmapPool")
  public static void injectMBitmapPool(ProfileEditorFragment instance, BitmapPool mBitmapPool) {
    // Like the other setters, this stores the reference as given, so a null argument just clears
    // mBitmapPool.
    instance.mBitmapPool = mBitmapPool;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.editor.ProfileEditorFragment.mOdnoklassnikiAuthCriterion")
  public static void injectMOdnoklassnikiAuthCriterion(ProfileEditorFragment instance,
      OdnoklassnikiAuthCriterion mOdnoklassnikiAuthCriterion) {
    instance.mOdnoklassnikiAuthCriterion = mOdnoklassnikiAuthCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.editor.ProfileEditorFragment.mVkAuthCriterion")
  public static void injectMVkAuthCriterion(ProfileEditorFragment instance,
      VkAuthCriterion mVkAuthCriterion) {
    instance.mVkAuthCriterion = mVkAuthCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.editor.ProfileEditorFragment.mTwitterAuthCriterion")
  public static void injectMTwitterAuthCriterion(ProfileEditorFragment instance,
      TwitterAuthCriterion mTwitterAuthCriterion) {
    instance.mTwitterAuthCriterion = mTwitterAuthCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.editor.ProfileEditorFragment.mFacebookAuthCriterion")
  public static void injectMFacebookAuthCriterion(ProfileEditorFragment instance,
      FacebookAuthCriterion mFacebookAuthCriterion) {
    // This is the last setter that injectMembers calls, so once it returns, all eleven injected
    // fields of the fragment have been assigned once.
    instance.mFacebookAuthCriterion = mFacebookAuthCriterion;
  }
}

/*
 * Fills the injectable fields of a SupportFragment from six providers. injectMembers first sets
 * the two fields from the toolbar fragment layer through ToolbarFragment_MembersInjector, then
 * sets the four fields declared on SupportFragment itself, each through its own static inject
 * method. Code that builds the fragment without this injector can also call those static methods
 * one at a time. Every provider is read once per injectMembers call.
 */
package mobi.garlavel.support;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.legal.LegalInfoInteractor;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.social.share.view.noncontent.NonContentSharePopupViewController;

@DaggerGenerated
public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider;

  private final Provider<NonContentSharePopupViewController> sharePopupViewControllerProvider;

  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  private final Provider<LegalInfoInteractor> legalInfoInteractorProvider;

  private final Provider<SupportCriterion> criterionProvider;

  /**
   * Stores the providers only; nothing is fetched until injectMembers runs. This means one
   * injector can serve many fragment instances, each getting its values at its own injection time.
   */
  public SupportFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<NonContentSharePopupViewController> sharePopupViewControllerProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider,
      Provider<LegalInfoInteractor> legalInfoInteractorProvider,
      Provider<SupportCriterion> criterionProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.viewStatesHolderProvider = viewStatesHolderProvider;
    this.sharePopupViewControllerProvider = sharePopupViewControllerProvider;
    this.featuresHelperProvider = featuresHelperProvider;
    this.legalInfoInteractorProvider = legalInfoInteractorProvider;
    this.criterionProvider = criterionProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<SupportFragment>, so callers do not depend on
   * the concrete class.
   */
  public static MembersInjector<SupportFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<NonContentSharePopupViewController> sharePopupViewControllerProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider,
      Provider<LegalInfoInteractor> legalInfoInteractorProvider,
      Provider<SupportCriterion> criterionProvider) {
    return new SupportFragment_MembersInjector(toolbarControllerProvider, viewStatesHolderProvider, sharePopupViewControllerProvider, featuresHelperProvider, legalInfoInteractorProvider, criterionProvider);
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    // The parent-layer fields are assigned first, then this class's fields, in the order listed.
    // No call uses the result of another, and each reads its provider exactly once.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, viewStatesHolderProvider.get());
    injectMSharePopupViewController(instance, sharePopupViewControllerProvider.get());
    injectMFunnyAppFeaturesHelper(instance, featuresHelperProvider.get());
    injectMLegalInfoInteractor(instance, legalInfoInteractorProvider.get());
    injectMSupportCriterion(instance, criterionProvider.get());
  }

  /**
   * The annotation names the exact field written below. The method is a plain assignment with no
   * null check, so a null argument leaves the field null.
   */
  @InjectedFieldSignature("mobi.garlavel.support.SupportFragment.mSharePopupViewController")
  public static void injectMSharePopupViewController(SupportFragment instance,
      NonContentSharePopupViewController mSharePopupViewController) {
    instance.mSharePopupViewController = mSharePopupViewController;
  }

  @InjectedFieldSignature("mobi.garlavel.support.SupportFragment.mFunnyAppFeaturesHelper")
  public static void injectMFunnyAppFeaturesHelper(SupportFragment instance,
      GarlaVelAppFeaturesHelper mFunnyAppFeaturesHelper) {
    instance.mFunnyAppFeaturesHelper = mFunnyAppFeaturesHelper;
  }

  @InjectedFieldSignature("mobi.garlavel.support.SupportFragment.mLegalInfoInteractor")
  public static void injectMLegalInfoInteractor(SupportFragment instance,
      LegalInfoInteractor mLegalInfoInteractor) {
    instance.mLegalInfoInteractor = mLegalInfoInteractor;
  }

  /**
   * Like the other static inject methods here, this overwrites any value the field already holds.
   * Calling injectMembers twice therefore replaces these four fields with fresh provider values.
   */
  @InjectedFieldSignature("mobi.garlavel.support.SupportFragment.mSupportCriterion")
  public static void injectMSupportCriterion(SupportFragment instance,
      SupportCriterion mSupportCriterion) {
    instance.mSupportCriterion = mSupportCriterion;
  }
}

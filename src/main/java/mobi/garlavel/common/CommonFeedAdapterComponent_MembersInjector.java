/*
 * Fills the injectable fields of a CommonFeedAdapterComponent after it has been built; Dagger
 * hands the instance to injectMembers. Each call takes one fresh get() from every provider. It
 * writes two fields declared on ToolbarFragment through ToolbarFragment_MembersInjector's static
 * setters, then the component's own report helper and view-states holder fields. The inherited
 * fields are written before the component's own ones.
 */
package mobi.garlavel.common;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;

@DaggerGenerated
public final class CommonFeedAdapterComponent_MembersInjector implements MembersInjector<CommonFeedAdapterComponent> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<ReportHelper> reportHelperProvider;

  /**
   * Same type as fragmentViewStatesHolderProvider, but this one feeds the component's own
   * mFragmentViewStatesHolderImpl field. The two providers are asked separately, so the two fields
   * hold one object only if the bindings behind them return the same instance.
   */
  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider;

  public CommonFeedAdapterComponent_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.reportHelperProvider = reportHelperProvider;
    this.fragmentViewStatesHolderImplProvider = fragmentViewStatesHolderImplProvider;
  }

  /**
   * Only stores the providers; no provider is asked for a value until injectMembers runs.
   */
  public static MembersInjector<CommonFeedAdapterComponent> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider) {
    return new CommonFeedAdapterComponent_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, reportHelperProvider, fragmentViewStatesHolderImplProvider);
  }

  /**
   * Public and static, so it can be called with a ready value and no provider, the way this class
   * calls ToolbarFragment's setters.
   */
  @InjectedFieldSignature("mobi.garlavel.common.CommonFeedAdapterComponent.mFragmentViewStatesHolderImpl")
  public static void injectMFragmentViewStatesHolderImpl(CommonFeedAdapterComponent instance,
      FragmentViewStatesHolderImpl mFragmentViewStatesHolderImpl) {
    instance.mFragmentViewStatesHolderImpl = mFragmentViewStatesHolderImpl;
  }

  @InjectedFieldSignature("mobi.garlavel.common.CommonFeedAdapterComponent.mReportHelper")
  public static void injectMReportHelper(CommonFeedAdapterComponent instance,
      ReportHelper mReportHelper) {
    instance.mReportHelper = mReportHelper;
  }

  @Override
  public void injectMembers(CommonFeedAdapterComponent instance) {
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    injectMReportHelper(instance, reportHelperProvider.get());
    injectMFragmentViewStatesHolderImpl(instance, fragmentViewStatesHolderImplProvider.get());
  }
}

/*
 * Injects GeoRequestsFragment with three values. A ToolbarController and a
 * FragmentViewStatesHolderImpl go to fields of NewToolbarFragment and are set through its
 * injector. A GeoRequestsPresenter goes to the fragment's own presenter field. The providers are
 * stored at construction and queried on each injectMembers call, superclass fields before the
 * subclass field.
 */
package mobi.garlavel.map.requests;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.toolbar.NewToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ToolbarController;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeoRequestsFragment_MembersInjector implements MembersInjector<GeoRequestsFragment> {
  // Provider order here, in the constructor and in create must match. The three generic types
  // differ, so swapping arguments would not compile.
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<GeoRequestsPresenter> presenterProvider;

  public GeoRequestsFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<GeoRequestsPresenter> presenterProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GeoRequestsFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<GeoRequestsPresenter> presenterProvider) {
    return new GeoRequestsFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GeoRequestsFragment instance) {
    // The two toolbar-related fields belong to the base class, so this reuses its static setters
    // rather than assigning them here.
    NewToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.map.requests.GeoRequestsFragment.presenter")
  public static void injectPresenter(GeoRequestsFragment instance, GeoRequestsPresenter presenter) {
    // A direct write, so presenter must be visible from this package.
    instance.presenter = presenter;
  }
}

/*
 * Injects the dependencies of a GridFeedFragment, including fields that the ToolbarFragment and
 * CommonFeedAdapterComponent injectors write. injectMembers resolves eight providers and writes
 * them in a fixed order. First come the toolbar controller and a view-state holder through
 * ToolbarFragment's injector. Next come the report helper and a second view-state holder through
 * CommonFeedAdapterComponent's injector. Last come the fragment's own repository, menu cache,
 * content filter and state restoration criterion, set through the static methods here. Those
 * static methods are plain field assignments and keep no state.
 */
package mobi.garlavel.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.app.ab.commoncriterions.StateRestorationCriterion;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.common.CommonFeedAdapterComponent_MembersInjector;
import mobi.garlavel.data.orm.room.feed.FeedCacheOrmRepository;
import mobi.garlavel.gallery.cache.MenuCacheRepository;
import mobi.garlavel.gallery.content.GarlaVelContentFilter;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;

@DaggerGenerated
public final class GridFeedFragment_MembersInjector implements MembersInjector<GridFeedFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  /**
   * Two providers of the same FragmentViewStatesHolderImpl type are kept. This one feeds
   * mFragmentViewStatesHolder through the ToolbarFragment injector, while the one below feeds
   * mFragmentViewStatesHolderImpl through the CommonFeedAdapterComponent injector. Whether both
   * fields end up holding one object depends on the scope of the bindings behind them.
   */
  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<ReportHelper> reportHelperProvider;

  /**
   * This provider must stay fourth in the constructor and create parameters. It has the same type
   * as the second one, so the compiler cannot catch a swap between them.
   */
  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider;

  private final Provider<FeedCacheOrmRepository> feedCacheOrmRepositoryProvider;

  private final Provider<MenuCacheRepository> menuCacheRepositoryProvider;

  private final Provider<GarlaVelContentFilter> contentFilterProvider;

  private final Provider<StateRestorationCriterion> stateRestorationCriterionProvider;

  public GridFeedFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider,
      Provider<FeedCacheOrmRepository> feedCacheOrmRepositoryProvider,
      Provider<MenuCacheRepository> menuCacheRepositoryProvider,
      Provider<GarlaVelContentFilter> contentFilterProvider,
      Provider<StateRestorationCriterion> stateRestorationCriterionProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.reportHelperProvider = reportHelperProvider;
    this.fragmentViewStatesHolderImplProvider = fragmentViewStatesHolderImplProvider;
    this.feedCacheOrmRepositoryProvider = feedCacheOrmRepositoryProvider;
    this.menuCacheRepositoryProvider = menuCacheRepositoryProvider;
    this.contentFilterProvider = contentFilterProvider;
    this.stateRestorationCriterionProvider = stateRestorationCriterionProvider;
  }

  public static MembersInjector<GridFeedFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider,
      Provider<FeedCacheOrmRepository> feedCacheOrmRepositoryProvider,
      Provider<MenuCacheRepository> menuCacheRepositoryProvider,
      Provider<GarlaVelContentFilter> contentFilterProvider,
      Provider<StateRestorationCriterion> stateRestorationCriterionProvider) {
    return new GridFeedFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, reportHelperProvider, fragmentViewStatesHolderImplProvider, feedCacheOrmRepositoryProvider, menuCacheRepositoryProvider, contentFilterProvider, stateRestorationCriterionProvider);
  }

  @Override
  public void injectMembers(GridFeedFragment instance) {
    // The other injectors run first, so every field they own is filled before the fragment's own
    // fields are set. Each provider is read once per call, and a provider that throws leaves every
    // field after it unassigned.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    CommonFeedAdapterComponent_MembersInjector.injectMReportHelper(instance, reportHelperProvider.get());
    CommonFeedAdapterComponent_MembersInjector.injectMFragmentViewStatesHolderImpl(instance, fragmentViewStatesHolderImplProvider.get());
    injectRepository(instance, feedCacheOrmRepositoryProvider.get());
    injectMMenuCacheRepository(instance, menuCacheRepositoryProvider.get());
    injectMIFunnyContentFilter(instance, contentFilterProvider.get());
    injectMStateRestorationCriterion(instance, stateRestorationCriterionProvider.get());
  }

  /**
   * The method name and the field name differ. The annotation and the body agree on the field
   * actually written, mGarlaVelContentFilter.
   */
  @InjectedFieldSignature("mobi.garlavel.fragment.GridFeedFragment.mGarlaVelContentFilter")
  public static void injectMIFunnyContentFilter(GridFeedFragment instance,
      GarlaVelContentFilter mGarlaVelContentFilter) {
    instance.mGarlaVelContentFilter = mGarlaVelContentFilter;
  }

  @InjectedFieldSignature("mobi.garlavel.fragment.GridFeedFragment.mMenuCacheRepository")
  public static void injectMMenuCacheRepository(GridFeedFragment instance,
      MenuCacheRepository mMenuCacheRepository) {
    instance.mMenuCacheRepository = mMenuCacheRepository;
  }

  @InjectedFieldSignature("mobi.garlavel.fragment.GridFeedFragment.mStateRestorationCriterion")
  public static void injectMStateRestorationCriterion(GridFeedFragment instance,
      StateRestorationCriterion mStateRestorationCriterion) {
    instance.mStateRestorationCriterion = mStateRestorationCriterion;
  }

  /**
   * Sets the FeedCacheOrmRepository field named repository. Like the other setters here, it
   * overwrites any earlier value and performs no null check.
   */
  @InjectedFieldSignature("mobi.garlavel.fragment.GridFeedFragment.repository")
  public static void injectRepository(GridFeedFragment instance,
      FeedCacheOrmRepository repository) {
    instance.repository = repository;
  }
}

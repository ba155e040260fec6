/*
 * Dagger members injector that fills every `@Inject` field of a `ChannelGridFragment`. It holds
 * one `Provider` per field. `injectMembers` calls `get()` on each provider at that moment and
 * hands the value to the static setters generated for `ToolbarFragment`,
 * `CommonFeedAdapterComponent` and `ExploreItemGridFragment`. The field declared by
 * `ChannelGridFragment` itself is set last through this class's own setter. Nothing is resolved
 * until `injectMembers` runs, so each injection receives whatever the providers return at that
 * time.
 */
package mobi.garlavel.gallery.explore.channel;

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
import mobi.garlavel.gallery.explore.ExploreItemGridFragment_MembersInjector;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.menu.regular.MenuController;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;

@DaggerGenerated
public final class ChannelGridFragment_MembersInjector implements MembersInjector<ChannelGridFragment> {
  /**
   * The providers are stored unresolved. Their `get()` is called only inside `injectMembers`.
   */
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<ReportHelper> reportHelperProvider;

  /**
   * This has the same type as `fragmentViewStatesHolderProvider` but feeds a different field, the
   * one set through the `CommonFeedAdapterComponent` injector. The two are matched only by
   * position.
   */
  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider;

  private final Provider<FeedCacheOrmRepository> feedCacheOrmRepositoryProvider;

  private final Provider<MenuCacheRepository> menuCacheRepositoryProvider;

  private final Provider<MenuController> menuControllerProvider;

  private final Provider<GarlaVelContentFilter> contentFilterProvider;

  private final Provider<StateRestorationCriterion> stateRestorationCriterionProvider;

  private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

  /**
   * Arguments are assigned by position. Because two parameters share the
   * `FragmentViewStatesHolderImpl` type, swapping them would still compile but would inject each
   * provider into the other's field.
   */
  public ChannelGridFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider,
      Provider<FeedCacheOrmRepository> feedCacheOrmRepositoryProvider,
      Provider<MenuCacheRepository> menuCacheRepositoryProvider,
      Provider<MenuController> menuControllerProvider,
      Provider<GarlaVelContentFilter> contentFilterProvider,
      Provider<StateRestorationCriterion> stateRestorationCriterionProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.reportHelperProvider = reportHelperProvider;
    this.fragmentViewStatesHolderImplProvider = fragmentViewStatesHolderImplProvider;
    this.feedCacheOrmRepositoryProvider = feedCacheOrmRepositoryProvider;
    this.menuCacheRepositoryProvider = menuCacheRepositoryProvider;
    this.menuControllerProvider = menuControllerProvider;
    this.contentFilterProvider = contentFilterProvider;
    this.stateRestorationCriterionProvider = stateRestorationCriterionProvider;
    this.navigationControllerProxyProvider = navigationControllerProxyProvider;
  }

  /**
   * Static factory that passes its arguments in the same order to the constructor, keeping the
   * positional pairing of the two same-typed providers.
   */
  public static MembersInjector<ChannelGridFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider,
      Provider<FeedCacheOrmRepository> feedCacheOrmRepositoryProvider,
      Provider<MenuCacheRepository> menuCacheRepositoryProvider,
      Provider<MenuController> menuControllerProvider,
      Provider<GarlaVelContentFilter> contentFilterProvider,
      Provider<StateRestorationCriterion> stateRestorationCriterionProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider) {
    return new ChannelGridFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, reportHelperProvider, fragmentViewStatesHolderImplProvider, feedCacheOrmRepositoryProvider, menuCacheRepositoryProvider, menuControllerProvider, contentFilterProvider, stateRestorationCriterionProvider, navigationControllerProxyProvider);
  }

  @Override
  public void injectMembers(ChannelGridFragment instance) {
    // Fields handled by the other classes' injectors are filled first, and this class's own field
    // is filled last, by the final call in this method.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    CommonFeedAdapterComponent_MembersInjector.injectMReportHelper(instance, reportHelperProvider.get());
    CommonFeedAdapterComponent_MembersInjector.injectMFragmentViewStatesHolderImpl(instance, fragmentViewStatesHolderImplProvider.get());
    ExploreItemGridFragment_MembersInjector.injectMFeedCacheOrmRepository(instance, feedCacheOrmRepositoryProvider.get());
    ExploreItemGridFragment_MembersInjector.injectMMenuCacheRepository(instance, menuCacheRepositoryProvider.get());
    ExploreItemGridFragment_MembersInjector.injectMMenuController(instance, menuControllerProvider.get());
    // `contentFilterProvider` supplies the `GarlaVelContentFilter` value that is written through
    // `injectMIFunnyContentFilter`.
    ExploreItemGridFragment_MembersInjector.injectMIFunnyContentFilter(instance, contentFilterProvider.get());
    ExploreItemGridFragment_MembersInjector.injectMStateRestorationCriterion(instance, stateRestorationCriterionProvider.get());
    // `ChannelGridFragment`'s own `mNavigationControllerProxy` is set here, after the inherited
    // fields.
    injectMNavigationControllerProxy(instance, navigationControllerProxyProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes. The setter assigns the
   * package-private field directly, which compiles only because this class is in the same package
   * as `ChannelGridFragment`.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery.explore.channel.ChannelGridFragment.mNavigationControllerProxy")
  public static void injectMNavigationControllerProxy(ChannelGridFragment instance,
      NavigationControllerProxy mNavigationControllerProxy) {
    instance.mNavigationControllerProxy = mNavigationControllerProxy;
  }
}

/*
 * Fills the injectable fields of a ContentChooserGridFragment from eleven providers held since
 * construction. injectMembers first sets the two toolbar fields, the report and view-state fields,
 * and four grid-feed fields, each through a static setter on another generated injector. It then
 * sets the three fields declared on ContentChooserGridFragment through this class's own setters.
 * Each provider is called once per injection, at the moment its field is set.
 */
package mobi.garlavel.profile.mycontent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.app.ab.commoncriterions.StateRestorationCriterion;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.common.CommonFeedAdapterComponent_MembersInjector;
import mobi.garlavel.data.orm.room.feed.FeedCacheOrmRepository;
import mobi.garlavel.fragment.GridFeedFragment_MembersInjector;
import mobi.garlavel.gallery.cache.MenuCacheRepository;
import mobi.garlavel.gallery.content.GarlaVelContentFilter;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.social.auth.AuthSessionManager;

@DaggerGenerated
public final class ContentChooserGridFragment_MembersInjector implements MembersInjector<ContentChooserGridFragment> {
  private final Provider<ToolbarController> toolbarController;

  /**
   * Like fragmentViewStatesHolderImpl below, this provider has the type
   * FragmentViewStatesHolderImpl. This one goes to the toolbar injector's setter and the other to
   * the feed-adapter injector's setter, so their order in the constructor matters.
   */
  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder;

  private final Provider<ReportHelper> reportHelper;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImpl;

  private final Provider<FeedCacheOrmRepository> feedCacheOrmRepository;

  private final Provider<MenuCacheRepository> menuCacheRepository;

  private final Provider<GarlaVelContentFilter> garlaVelContentFilter;

  private final Provider<StateRestorationCriterion> stateRestorationCriterion;

  private final Provider<RootNavigationController> rootNavigationController;

  private final Provider<AuthSessionManager> authSessionManager;

  private final Provider<RecommendedFeedCriterion> recommendedFeedCriterion;

  /**
   * Stores the providers without calling them. The arguments are positional, and the two
   * FragmentViewStatesHolderImpl providers can be swapped without any compile error, which would
   * route each value to the other field.
   */
  public ContentChooserGridFragment_MembersInjector(Provider<ToolbarController> toolbarController,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder,
      Provider<ReportHelper> reportHelper, Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImpl,
      Provider<FeedCacheOrmRepository> feedCacheOrmRepository,
      Provider<MenuCacheRepository> menuCacheRepository,
      Provider<GarlaVelContentFilter> garlaVelContentFilter,
      Provider<StateRestorationCriterion> stateRestorationCriterion,
      Provider<RootNavigationController> rootNavigationController,
      Provider<AuthSessionManager> authSessionManager,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterion) {
    this.toolbarController = toolbarController;
    this.fragmentViewStatesHolder = fragmentViewStatesHolder;
    this.reportHelper = reportHelper;
    this.fragmentViewStatesHolderImpl = fragmentViewStatesHolderImpl;
    this.feedCacheOrmRepository = feedCacheOrmRepository;
    this.menuCacheRepository = menuCacheRepository;
    this.garlaVelContentFilter = garlaVelContentFilter;
    this.stateRestorationCriterion = stateRestorationCriterion;
    this.rootNavigationController = rootNavigationController;
    this.authSessionManager = authSessionManager;
    this.recommendedFeedCriterion = recommendedFeedCriterion;
  }

  /**
   * Forwards its arguments unchanged and in order to the constructor.
   */
  public static MembersInjector<ContentChooserGridFragment> create(
      Provider<ToolbarController> toolbarController,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder,
      Provider<ReportHelper> reportHelper, Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImpl,
      Provider<FeedCacheOrmRepository> feedCacheOrmRepository,
      Provider<MenuCacheRepository> menuCacheRepository,
      Provider<GarlaVelContentFilter> garlaVelContentFilter,
      Provider<StateRestorationCriterion> stateRestorationCriterion,
      Provider<RootNavigationController> rootNavigationController,
      Provider<AuthSessionManager> authSessionManager,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterion) {
    return new ContentChooserGridFragment_MembersInjector(toolbarController, fragmentViewStatesHolder, reportHelper, fragmentViewStatesHolderImpl, feedCacheOrmRepository, menuCacheRepository, garlaVelContentFilter, stateRestorationCriterion, rootNavigationController, authSessionManager, recommendedFeedCriterion);
  }

  @Override
  public void injectMembers(ContentChooserGridFragment instance) {
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarController.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolder.get());
    CommonFeedAdapterComponent_MembersInjector.injectMReportHelper(instance, reportHelper.get());
    CommonFeedAdapterComponent_MembersInjector.injectMFragmentViewStatesHolderImpl(instance, fragmentViewStatesHolderImpl.get());
    // The grid-feed setter names differ from the provider names: feedCacheOrmRepository goes
    // through injectRepository and garlaVelContentFilter through injectMIFunnyContentFilter. This
    // call list is the only place that shows which provider feeds which field.
    GridFeedFragment_MembersInjector.injectRepository(instance, feedCacheOrmRepository.get());
    GridFeedFragment_MembersInjector.injectMMenuCacheRepository(instance, menuCacheRepository.get());
    GridFeedFragment_MembersInjector.injectMIFunnyContentFilter(instance, garlaVelContentFilter.get());
    GridFeedFragment_MembersInjector.injectMStateRestorationCriterion(instance, stateRestorationCriterion.get());
    // The remaining three setters are this class's own and write fields declared directly on
    // ContentChooserGridFragment.
    injectRootNavigationController(instance, rootNavigationController.get());
    injectAuthSessionManager(instance, authSessionManager.get());
    injectRecommendedFeedCriterion(instance, recommendedFeedCriterion.get());
  }

  /**
   * Each static setter assigns its argument straight to the field named in the annotation, with no
   * null check, so that field must be reachable from this package. A null instance throws
   * NullPointerException, while a null value is stored unchanged.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.mycontent.ContentChooserGridFragment.rootNavigationController")
  public static void injectRootNavigationController(ContentChooserGridFragment instance,
      RootNavigationController rootNavigationController) {
    instance.rootNavigationController = rootNavigationController;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.mycontent.ContentChooserGridFragment.authSessionManager")
  public static void injectAuthSessionManager(ContentChooserGridFragment instance,
      AuthSessionManager authSessionManager) {
    instance.authSessionManager = authSessionManager;
  }

  /**
   * Last setter in the sequence; by the time it runs, every other field of the fragment has
   * already been set.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.mycontent.ContentChooserGridFragment.recommendedFeedCriterion")
  public static void injectRecommendedFeedCriterion(ContentChooserGridFragment instance,
      RecommendedFeedCriterion recommendedFeedCriterion) {
    instance.recommendedFeedCriterion = recommendedFeedCriterion;
  }
}

/*
 * Fills the dependency fields of a SearchFragment from seven providers stored when the injector is
 * built. injectMembers is the entry point: it calls get() on each provider once per injection and
 * passes each value to a static setter that writes straight into the fragment's field, so those
 * fields must be reachable from this package. The two fields declared higher up, in
 * ToolbarFragment, are set first through ToolbarFragment_MembersInjector, and SearchFragment's own
 * five follow. Each static setter can also be called on its own to set just one field.
 */
package mobi.garlavel.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.messenger2.NewChatCriterion;
import mobi.garlavel.messenger2.criterion.OpenChatAnnouncementExploreCriterion;
import mobi.garlavel.orm.RecentSearchHelper;
import mobi.garlavel.util.SnackHelper;

@DaggerGenerated
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<RecentSearchHelper> recentSearchHelperProvider;

  private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

  private final Provider<OpenChatAnnouncementExploreCriterion> openChatAnnouncementExploreCriterionProvider;

  private final Provider<SnackHelper> snackHelperProvider;

  private final Provider<NewChatCriterion> newChatCriterionProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is created until injectMembers
   * runs. The same providers are reused for every fragment this injector fills.
   */
  public SearchFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<RecentSearchHelper> recentSearchHelperProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<OpenChatAnnouncementExploreCriterion> openChatAnnouncementExploreCriterionProvider,
      Provider<SnackHelper> snackHelperProvider,
      Provider<NewChatCriterion> newChatCriterionProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.recentSearchHelperProvider = recentSearchHelperProvider;
    this.navigationControllerProxyProvider = navigationControllerProxyProvider;
    this.openChatAnnouncementExploreCriterionProvider = openChatAnnouncementExploreCriterionProvider;
    this.snackHelperProvider = snackHelperProvider;
    this.newChatCriterionProvider = newChatCriterionProvider;
  }

  /**
   * Factory that takes the same parameters in the same order as the constructor and simply calls
   * it.
   */
  public static MembersInjector<SearchFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<RecentSearchHelper> recentSearchHelperProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<OpenChatAnnouncementExploreCriterion> openChatAnnouncementExploreCriterionProvider,
      Provider<SnackHelper> snackHelperProvider,
      Provider<NewChatCriterion> newChatCriterionProvider) {
    return new SearchFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, recentSearchHelperProvider, navigationControllerProxyProvider, openChatAnnouncementExploreCriterionProvider, snackHelperProvider, newChatCriterionProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // The superclass fields are filled before the subclass fields. Both calls reuse
    // ToolbarFragment_MembersInjector's static setters rather than repeating that assignment here.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    injectMRecentSearchHelper(instance, recentSearchHelperProvider.get());
    injectMNavigationControllerProxy(instance, navigationControllerProxyProvider.get());
    injectMOpenChatAnnouncementExploreCriterion(instance, openChatAnnouncementExploreCriterionProvider.get());
    injectMSnackHelper(instance, snackHelperProvider.get());
    injectMNewChatCriterion(instance, newChatCriterionProvider.get());
  }

  /**
   * The annotation string names the exact field this setter writes. This setter and the ones below
   * it do nothing beyond that single assignment.
   */
  @InjectedFieldSignature("mobi.garlavel.search.SearchFragment.mRecentSearchHelper")
  public static void injectMRecentSearchHelper(SearchFragment instance,
      RecentSearchHelper mRecentSearchHelper) {
    instance.mRecentSearchHelper = mRecentSearchHelper;
  }

  @InjectedFieldSignature("mobi.garlavel.search.SearchFragment.mNavigationControllerProxy")
  public static void injectMNavigationControllerProxy(SearchFragment instance,
      NavigationControllerProxy mNavigationControllerProxy) {
    instance.mNavigationControllerProxy = mNavigationControllerProxy;
  }

  @InjectedFieldSignature("mobi.garlavel.search.SearchFragment.mOpenChatAnnouncementExploreCriterion")
  public static void injectMOpenChatAnnouncementExploreCriterion(SearchFragment instance,
      OpenChatAnnouncementExploreCriterion mOpenChatAnnouncementExploreCriterion) {
    instance.mOpenChatAnnouncementExploreCriterion = mOpenChatAnnouncementExploreCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.search.SearchFragment.mSnackHelper")
  public static void injectMSnackHelper(SearchFragment instance, SnackHelper mSnackHelper) {
    instance.mSnackHelper = mSnackHelper;
  }

  @InjectedFieldSignature("mobi.garlavel.search.SearchFragment.mNewChatCriterion")
  public static void injectMNewChatCriterion(SearchFragment instance,
      NewChatCriterion mNewChatCriterion) {
    instance.mNewChatCriterion = mNewChatCriterion;
  }
}

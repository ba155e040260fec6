/*
 * Fills SearchUserFragment's dependency fields, including those declared higher up its type
 * hierarchy, from ten providers. injectMembers sets them in order: ToolbarFragment's two fields,
 * then CommonFeedAdapterComponent's two, then ContentAdapterFragment's one, then the fragment's
 * own five. Every field except one gets its value from get() at injection time. The view model
 * field instead gets a Lazy that calls its provider only on first use.
 */
package mobi.garlavel.search;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.common.CommonFeedAdapterComponent_MembersInjector;
import mobi.garlavel.common.RenameSubscribeToFollowCriterion;
import mobi.garlavel.data.cache.orm.SearchUsersRepository;
import mobi.garlavel.gallery.ContentAdapterFragment_MembersInjector;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.rest.RequestErrorConsumer;
import mobi.garlavel.rest.content.SearchUsersResponse;
import mobi.garlavel.search.data.SearchRepository;
import mobi.garlavel.search.data.SearchViewModel;

@DaggerGenerated
public final class SearchUserFragment_MembersInjector implements MembersInjector<SearchUserFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<ReportHelper> reportHelperProvider;

  /**
   * A second FragmentViewStatesHolderImpl provider, separate from
   * fragmentViewStatesHolderProvider, that feeds a different field. Whether the two fields share
   * one instance depends on how the two providers are bound.
   */
  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider;

  private final Provider<RequestErrorConsumer> requestErrorConsumerProvider;

  private final Provider<AchievementsSystemCriterion> achievementsSystemCriterionProvider;

  private final Provider<RenameSubscribeToFollowCriterion> renameSubscribeToFollowCriterionProvider;

  private final Provider<SearchUsersRepository> searchUsersRepositoryProvider;

  private final Provider<SearchRepository<SearchUsersResponse>> searchRepositoryProvider;

  /**
   * Kept as a plain provider here; it is wrapped in a Lazy only inside injectMembers.
   */
  private final Provider<SearchViewModel> searchUserViewModelProvider;

  /**
   * Only stores the providers and calls none of them before injectMembers.
   */
  public SearchUserFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider,
      Provider<RequestErrorConsumer> requestErrorConsumerProvider,
      Provider<AchievementsSystemCriterion> achievementsSystemCriterionProvider,
      Provider<RenameSubscribeToFollowCriterion> renameSubscribeToFollowCriterionProvider,
      Provider<SearchUsersRepository> searchUsersRepositoryProvider,
      Provider<SearchRepository<SearchUsersResponse>> searchRepositoryProvider,
      Provider<SearchViewModel> searchUserViewModelProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.reportHelperProvider = reportHelperProvider;
    this.fragmentViewStatesHolderImplProvider = fragmentViewStatesHolderImplProvider;
    this.requestErrorConsumerProvider = requestErrorConsumerProvider;
    this.achievementsSystemCriterionProvider = achievementsSystemCriterionProvider;
    this.renameSubscribeToFollowCriterionProvider = renameSubscribeToFollowCriterionProvider;
    this.searchUsersRepositoryProvider = searchUsersRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.searchUserViewModelProvider = searchUserViewModelProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and simply calls it.
   */
  public static MembersInjector<SearchUserFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider,
      Provider<RequestErrorConsumer> requestErrorConsumerProvider,
      Provider<AchievementsSystemCriterion> achievementsSystemCriterionProvider,
      Provider<RenameSubscribeToFollowCriterion> renameSubscribeToFollowCriterionProvider,
      Provider<SearchUsersRepository> searchUsersRepositoryProvider,
      Provider<SearchRepository<SearchUsersResponse>> searchRepositoryProvider,
      Provider<SearchViewModel> searchUserViewModelProvider) {
    return new SearchUserFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, reportHelperProvider, fragmentViewStatesHolderImplProvider, requestErrorConsumerProvider, achievementsSystemCriterionProvider, renameSubscribeToFollowCriterionProvider, searchUsersRepositoryProvider, searchRepositoryProvider, searchUserViewModelProvider);
  }

  @Override
  public void injectMembers(SearchUserFragment instance) {
    // Each get() is called once per injection. If one throws, the fields after it keep their
    // previous values.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    CommonFeedAdapterComponent_MembersInjector.injectMReportHelper(instance, reportHelperProvider.get());
    // Fills the second holder field from its own provider, so the fragment receives two separate
    // get() results for the same type.
    CommonFeedAdapterComponent_MembersInjector.injectMFragmentViewStatesHolderImpl(instance, fragmentViewStatesHolderImplProvider.get());
    ContentAdapterFragment_MembersInjector.injectMRequestErrorConsumer(instance, requestErrorConsumerProvider.get());
    injectMAchievementsSystemCriterion(instance, achievementsSystemCriterionProvider.get());
    injectMRenameSubscribeToFollowCriterion(instance, renameSubscribeToFollowCriterionProvider.get());
    injectMRepository(instance, searchUsersRepositoryProvider.get());
    injectRepo(instance, searchRepositoryProvider.get());
    // DoubleCheck.lazy defers the provider, so nothing is created at this point. The first
    // Lazy.get(), which the fragment makes in onCreate, creates the view model and caches it, and
    // later get() calls on this same Lazy return that instance. A new injection creates a new Lazy
    // and therefore a new cache.
    injectSearchUserViewModel(instance, DoubleCheck.lazy(searchUserViewModelProvider));
  }

  /**
   * A plain field write, as in every setter below: the annotation names the target field, and
   * there is no null check.
   */
  @InjectedFieldSignature("mobi.garlavel.search.SearchUserFragment.mRepository")
  public static void injectMRepository(SearchUserFragment instance,
      SearchUsersRepository mRepository) {
    instance.mRepository = mRepository;
  }

  @InjectedFieldSignature("mobi.garlavel.search.SearchUserFragment.mAchievementsSystemCriterion")
  public static void injectMAchievementsSystemCriterion(SearchUserFragment instance,
      AchievementsSystemCriterion mAchievementsSystemCriterion) {
    instance.mAchievementsSystemCriterion = mAchievementsSystemCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.search.SearchUserFragment.mRenameSubscribeToFollowCriterion")
  public static void injectMRenameSubscribeToFollowCriterion(SearchUserFragment instance,
      RenameSubscribeToFollowCriterion mRenameSubscribeToFollowCriterion) {
    instance.mRenameSubscribeToFollowCriterion = mRenameSubscribeToFollowCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.search.SearchUserFragment.repo")
  public static void injectRepo(SearchUserFragment instance,
      SearchRepository<SearchUsersResponse> repo) {
    instance.repo = repo;
  }

  /**
   * Takes the Lazy itself rather than a SearchViewModel, so a direct caller of this setter must
   * supply its own Lazy.
   */
  @InjectedFieldSignature("mobi.garlavel.search.SearchUserFragment.searchUserViewModel")
  public static void injectSearchUserViewModel(SearchUserFragment instance,
      Lazy<SearchViewModel> searchUserViewModel) {
    instance.searchUserViewModel = searchUserViewModel;
  }
}

/*
 * Fills the injectable fields of a TagSuggestFragment from seven providers, which the constructor
 * or the static create factory store in the order they are passed. injectMembers first sets the
 * fields inherited through the toolbar, common feed adapter and content adapter fragment
 * injectors. It then sets the fragment's own two repositories through the static helpers below.
 * Each provider is asked once per injectMembers call, so injecting the same fragment again
 * replaces every field with whatever the providers hand out at that moment.
 */
package mobi.garlavel.search.tag;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.common.CommonFeedAdapterComponent_MembersInjector;
import mobi.garlavel.data.orm.room.covers.TagsFeedOrmRepository;
import mobi.garlavel.gallery.ContentAdapterFragment_MembersInjector;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.rest.RequestErrorConsumer;
import mobi.garlavel.rest.content.TagsFeed;
import mobi.garlavel.search.data.SearchRepository;

@DaggerGenerated
public final class TagSuggestFragment_MembersInjector implements MembersInjector<TagSuggestFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<ReportHelper> reportHelperProvider;

  /**
   * A second provider of the same type as fragmentViewStatesHolderProvider feeds the
   * CommonFeedAdapterComponent field. The two fields hold one object only if the binding behind
   * both hands out the same instance.
   */
  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider;

  private final Provider<RequestErrorConsumer> requestErrorConsumerProvider;

  private final Provider<TagsFeedOrmRepository> tagsFeedOrmRepositoryProvider;

  private final Provider<SearchRepository<TagsFeed>> searchRepositoryProvider;

  public TagSuggestFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider,
      Provider<RequestErrorConsumer> requestErrorConsumerProvider,
      Provider<TagsFeedOrmRepository> tagsFeedOrmRepositoryProvider,
      Provider<SearchRepository<TagsFeed>> searchRepositoryProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.reportHelperProvider = reportHelperProvider;
    this.fragmentViewStatesHolderImplProvider = fragmentViewStatesHolderImplProvider;
    this.requestErrorConsumerProvider = requestErrorConsumerProvider;
    this.tagsFeedOrmRepositoryProvider = tagsFeedOrmRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  public static MembersInjector<TagSuggestFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider,
      Provider<RequestErrorConsumer> requestErrorConsumerProvider,
      Provider<TagsFeedOrmRepository> tagsFeedOrmRepositoryProvider,
      Provider<SearchRepository<TagsFeed>> searchRepositoryProvider) {
    // Arguments are positional, so swapping the two FragmentViewStatesHolderImpl providers would
    // still compile but would route each holder to the other field.
    return new TagSuggestFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, reportHelperProvider, fragmentViewStatesHolderImplProvider, requestErrorConsumerProvider, tagsFeedOrmRepositoryProvider, searchRepositoryProvider);
  }

  @Override
  public void injectMembers(TagSuggestFragment instance) {
    // Inherited fields are set before the fragment's own, and each line asks its provider exactly
    // once. If a get() throws, every field after it stays unset.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    CommonFeedAdapterComponent_MembersInjector.injectMReportHelper(instance, reportHelperProvider.get());
    CommonFeedAdapterComponent_MembersInjector.injectMFragmentViewStatesHolderImpl(instance, fragmentViewStatesHolderImplProvider.get());
    ContentAdapterFragment_MembersInjector.injectMRequestErrorConsumer(instance, requestErrorConsumerProvider.get());
    injectMRepository(instance, tagsFeedOrmRepositoryProvider.get());
    injectRepo(instance, searchRepositoryProvider.get());
  }

  /**
   * Writes straight to the field, so mRepository must be reachable from this package and not be
   * private. The annotation string records which field this method fills.
   */
  @InjectedFieldSignature("mobi.garlavel.search.tag.TagSuggestFragment.mRepository")
  public static void injectMRepository(TagSuggestFragment instance, TagsFeedOrmRepository mRepository) {
    instance.mRepository = mRepository;
  }

  /**
   * Follows the same pattern for the search repository. The assignment compiles only if the
   * field's declared type accepts a SearchRepository<TagsFeed>.
   */
  @InjectedFieldSignature("mobi.garlavel.search.tag.TagSuggestFragment.repo")
  public static void injectRepo(TagSuggestFragment instance, SearchRepository<TagsFeed> repo) {
    instance.repo = repo;
  }
}

/*
 * Sets the injected fields of an ExploreFragment from eleven providers. The constructor and create
 * store the providers, and injectMembers calls get on each one once and assigns the result, first
 * to the fields declared by the toolbar and feed base classes through their own injectors, then to
 * this class's fields through the static setters below. The static setters each assign a single
 * field and can be called on their own, without a MembersInjector instance.
 */
package mobi.garlavel.search.explore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.app.ab.commoncriterions.StateRestorationCriterion;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStateHolder;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.common.CommonFeedAdapterComponent_MembersInjector;
import mobi.garlavel.data.orm.room.explore.ExploreChannelOrmRepository;
import mobi.garlavel.gallery.intro.LongIntroCriterion;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.map.GeoCriterion;
import mobi.garlavel.messenger2.criterion.OpenChatAnnouncementExploreCriterion;

@DaggerGenerated
public final class ExploreFragment_MembersInjector implements MembersInjector<ExploreFragment> {
  /**
   * Feeds the toolbar controller field declared by the toolbar fragment base class.
   */
  private final Provider<ToolbarController> toolbarControllerProvider;

  /**
   * Same type as viewStatesImplProvider but a separate provider, feeding the view state field of
   * the toolbar fragment base class.
   */
  private final Provider<FragmentViewStatesHolderImpl> toolbarViewStatesProvider;

  /**
   * Feeds the report helper field of the common feed base class.
   */
  private final Provider<ReportHelper> reportHelperProvider;

  /**
   * Feeds the view state holder field of the common feed base class.
   */
  private final Provider<FragmentViewStatesHolderImpl> viewStatesImplProvider;

  /**
   * Feeds mRepository, which the fragment reads in onViewCreated and writes or deletes in
   * onDestroyView.
   */
  private final Provider<ExploreChannelOrmRepository> repositoryProvider;

  private final Provider<ExploreChannelsAdapterFactory> adapterFactoryProvider;

  private final Provider<LongIntroCriterion> longIntroCriterionProvider;

  /**
   * Feeds mFragmentViewStateHolder, which saves and restores the RecyclerView state.
   */
  private final Provider<FragmentViewStateHolder> viewStateHolderProvider;

  private final Provider<GeoCriterion> geoCriterionProvider;

  private final Provider<OpenChatAnnouncementExploreCriterion> openChatCriterionProvider;

  /**
   * Feeds mStateRestorationCriterion, which decides whether channels are cached in the repository.
   */
  private final Provider<StateRestorationCriterion> stateRestorationCriterionProvider;

  /**
   * Providers are only stored here; nothing is requested from them until injectMembers runs.
   */
  public ExploreFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> toolbarViewStatesProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> viewStatesImplProvider,
      Provider<ExploreChannelOrmRepository> repositoryProvider,
      Provider<ExploreChannelsAdapterFactory> adapterFactoryProvider,
      Provider<LongIntroCriterion> longIntroCriterionProvider,
      Provider<FragmentViewStateHolder> viewStateHolderProvider,
      Provider<GeoCriterion> geoCriterionProvider,
      Provider<OpenChatAnnouncementExploreCriterion> openChatCriterionProvider,
      Provider<StateRestorationCriterion> stateRestorationCriterionProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.toolbarViewStatesProvider = toolbarViewStatesProvider;
    this.reportHelperProvider = reportHelperProvider;
    this.viewStatesImplProvider = viewStatesImplProvider;
    this.repositoryProvider = repositoryProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
    this.longIntroCriterionProvider = longIntroCriterionProvider;
    this.viewStateHolderProvider = viewStateHolderProvider;
    this.geoCriterionProvider = geoCriterionProvider;
    this.openChatCriterionProvider = openChatCriterionProvider;
    this.stateRestorationCriterionProvider = stateRestorationCriterionProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and passes them straight through, so
   * reordering parameters in one requires the same change in the other.
   */
  public static MembersInjector<ExploreFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> toolbarViewStatesProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> viewStatesImplProvider,
      Provider<ExploreChannelOrmRepository> repositoryProvider,
      Provider<ExploreChannelsAdapterFactory> adapterFactoryProvider,
      Provider<LongIntroCriterion> longIntroCriterionProvider,
      Provider<FragmentViewStateHolder> viewStateHolderProvider,
      Provider<GeoCriterion> geoCriterionProvider,
      Provider<OpenChatAnnouncementExploreCriterion> openChatCriterionProvider,
      Provider<StateRestorationCriterion> stateRestorationCriterionProvider) {
    return new ExploreFragment_MembersInjector(toolbarControllerProvider, toolbarViewStatesProvider, reportHelperProvider, viewStatesImplProvider, repositoryProvider, adapterFactoryProvider, longIntroCriterionProvider, viewStateHolderProvider, geoCriterionProvider, openChatCriterionProvider, stateRestorationCriterionProvider);
  }

  @Override
  public void injectMembers(ExploreFragment instance) {
    // Base class fields are set first, in the same order as the constructor parameters, then this
    // class's own fields.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, toolbarViewStatesProvider.get());
    CommonFeedAdapterComponent_MembersInjector.injectMReportHelper(instance, reportHelperProvider.get());
    CommonFeedAdapterComponent_MembersInjector.injectMFragmentViewStatesHolderImpl(instance, viewStatesImplProvider.get());
    // Each get is called once per injectMembers call, so injecting two fragments asks every
    // provider twice.
    injectMRepository(instance, repositoryProvider.get());
    injectMAdapterFactory(instance, adapterFactoryProvider.get());
    injectMLongIntroCriterion(instance, longIntroCriterionProvider.get());
    injectMFragmentViewStateHolder(instance, viewStateHolderProvider.get());
    injectMGeoCriterion(instance, geoCriterionProvider.get());
    injectMOpenChatAnnouncementExploreCriterion(instance, openChatCriterionProvider.get());
    injectMStateRestorationCriterion(instance, stateRestorationCriterionProvider.get());
  }

  /**
   * The annotation text records which ExploreFragment field this setter writes.
   */
  @InjectedFieldSignature("mobi.garlavel.search.explore.ExploreFragment.mAdapterFactory")
  public static void injectMAdapterFactory(ExploreFragment instance,
      ExploreChannelsAdapterFactory mAdapterFactory) {
    // Writes the field directly, which works because ExploreFragment declares it package-private
    // in this same package.
    instance.mAdapterFactory = mAdapterFactory;
  }

  @InjectedFieldSignature("mobi.garlavel.search.explore.ExploreFragment.mFragmentViewStateHolder")
  public static void injectMFragmentViewStateHolder(ExploreFragment instance,
      FragmentViewStateHolder mFragmentViewStateHolder) {
    // Writes the view state holder that ExploreFragment uses under its fixed view state tag.
    instance.mFragmentViewStateHolder = mFragmentViewStateHolder;
  }

  @InjectedFieldSignature("mobi.garlavel.search.explore.ExploreFragment.mGeoCriterion")
  public static void injectMGeoCriterion(ExploreFragment instance, GeoCriterion mGeoCriterion) {
    // Plain field write with no null check; a null argument leaves the field null.
    instance.mGeoCriterion = mGeoCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.search.explore.ExploreFragment.mLongIntroCriterion")
  public static void injectMLongIntroCriterion(ExploreFragment instance,
      LongIntroCriterion mLongIntroCriterion) {
    // Plain field write, like the other setters, with no check on the value.
    instance.mLongIntroCriterion = mLongIntroCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.search.explore.ExploreFragment.mOpenChatAnnouncementExploreCriterion")
  public static void injectMOpenChatAnnouncementExploreCriterion(ExploreFragment instance,
      OpenChatAnnouncementExploreCriterion mOpenChatAnnouncementExploreCriterion) {
    // The fragment reads this criterion once per onViewCreated to set the open chat flag on its
    // data holder.
    instance.mOpenChatAnnouncementExploreCriterion = mOpenChatAnnouncementExploreCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.search.explore.ExploreFragment.mRepository")
  public static void injectMRepository(ExploreFragment instance,
      ExploreChannelOrmRepository mRepository) {
    // The repository set here is the one the fragment later fetches from, saves to and deletes
    // from.
    instance.mRepository = mRepository;
  }

  @InjectedFieldSignature("mobi.garlavel.search.explore.ExploreFragment.mStateRestorationCriterion")
  public static void injectMStateRestorationCriterion(ExploreFragment instance,
      StateRestorationCriterion mStateRestorationCriterion) {
    // The fragment reads this criterion in both onViewCreated and onDestroyView, so the value
    // should be set before the view is created.
    instance.mStateRestorationCriterion = mStateRestorationCriterion;
  }
}

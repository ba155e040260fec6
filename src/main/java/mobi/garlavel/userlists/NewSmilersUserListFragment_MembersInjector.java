/*
 * Fills the injected fields of a NewSmilersUserListFragment. injectMembers draws one value from
 * each of eleven providers and passes them to setters in a fixed order. Setters generated for the
 * toolbar fragment, the feed adapter component and the concrete user list fragment come first, and
 * this class's own setters for the achievements criterion, rename criterion and smilers cache
 * repository come last. The constructor binds providers by position, and create must match its
 * order. The fragment's injected fields are ready only after injectMembers completes.
 */
package mobi.garlavel.userlists;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion;
import mobi.garlavel.app.ab.commoncriterions.StateRestorationCriterion;
import mobi.garlavel.common.CommonFeedAdapterComponent_MembersInjector;
import mobi.garlavel.common.RenameSubscribeToFollowCriterion;
import mobi.garlavel.data.cache.orm.SmilersFeedCacheRepository;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;

@DaggerGenerated
public final class NewSmilersUserListFragment_MembersInjector implements MembersInjector<NewSmilersUserListFragment> {
    /**
     * Declaration order here differs from the constructor's parameter order and does not affect
     * behaviour.
     */
    private final Provider<AchievementsSystemCriterion> achievementsSystemCriterionProvider;
    /**
     * Two providers of FragmentViewStatesHolderImpl are kept apart: this one goes to the feed
     * adapter component setter, and the next one goes to the toolbar fragment setter.
     */
    private final Provider<mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider;
    private final Provider<mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;
    /**
     * One of two RenameSubscribeToFollowCriterion providers. This one feeds this class's own
     * setter, and renameSubscribeToFollowCriterionProvider feeds the concrete user list fragment
     * setter; swapping their arguments would still compile.
     */
    private final Provider<RenameSubscribeToFollowCriterion> followRenameCriterionProvider;
    private final Provider<mobi.garlavel.main.menu.regular.MenuController> menuControllerProvider;
    private final Provider<mobi.garlavel.main.NavigationControllerProxy> navigationControllerProxyProvider;
    private final Provider<ReportHelper> reportHelperProvider;
    private final Provider<RenameSubscribeToFollowCriterion> renameSubscribeToFollowCriterionProvider;
    /**
     * Supplies the smilers cache repository that ends up in the fragment's mRepository.
     */
    private final Provider<SmilersFeedCacheRepository> smilersFeedRepositoryProvider;
    private final Provider<StateRestorationCriterion> stateRestorationCriterionProvider;
    private final Provider<ToolbarController> toolbarControllerProvider;

    /**
     * Keeps the providers without calling them, so nothing is built until injection. The last two
     * parameters are the follow-rename criterion and then the repository.
     */
    public NewSmilersUserListFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider, Provider<mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider, Provider<ReportHelper> reportHelperProvider, Provider<mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider, Provider<mobi.garlavel.main.menu.regular.MenuController> menuControllerProvider, Provider<mobi.garlavel.main.NavigationControllerProxy> navigationControllerProxyProvider, Provider<RenameSubscribeToFollowCriterion> renameSubscribeToFollowCriterionProvider, Provider<StateRestorationCriterion> stateRestorationCriterionProvider, Provider<AchievementsSystemCriterion> achievementsSystemCriterionProvider, Provider<RenameSubscribeToFollowCriterion> followRenameCriterionProvider, Provider<SmilersFeedCacheRepository> smilersFeedRepositoryProvider) {
        this.toolbarControllerProvider = toolbarControllerProvider;
        this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
        this.reportHelperProvider = reportHelperProvider;
        this.fragmentViewStatesHolderImplProvider = fragmentViewStatesHolderImplProvider;
        this.menuControllerProvider = menuControllerProvider;
        this.navigationControllerProxyProvider = navigationControllerProxyProvider;
        this.renameSubscribeToFollowCriterionProvider = renameSubscribeToFollowCriterionProvider;
        this.stateRestorationCriterionProvider = stateRestorationCriterionProvider;
        this.achievementsSystemCriterionProvider = achievementsSystemCriterionProvider;
        this.followRenameCriterionProvider = followRenameCriterionProvider;
        this.smilersFeedRepositoryProvider = smilersFeedRepositoryProvider;
    }

    /**
     * Passes its arguments through in constructor order. Any new provider has to be added to both
     * parameter lists and to this call.
     */
    public static MembersInjector<NewSmilersUserListFragment> create(Provider<ToolbarController> toolbarControllerProvider, Provider<mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider, Provider<ReportHelper> reportHelperProvider, Provider<mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider, Provider<mobi.garlavel.main.menu.regular.MenuController> menuControllerProvider, Provider<mobi.garlavel.main.NavigationControllerProxy> navigationControllerProxyProvider, Provider<RenameSubscribeToFollowCriterion> renameSubscribeToFollowCriterionProvider, Provider<StateRestorationCriterion> stateRestorationCriterionProvider, Provider<AchievementsSystemCriterion> achievementsSystemCriterionProvider, Provider<RenameSubscribeToFollowCriterion> followRenameCriterionProvider, Provider<SmilersFeedCacheRepository> smilersFeedRepositoryProvider) {
        return new NewSmilersUserListFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, reportHelperProvider, fragmentViewStatesHolderImplProvider, menuControllerProvider, navigationControllerProxyProvider, renameSubscribeToFollowCriterionProvider, stateRestorationCriterionProvider, achievementsSystemCriterionProvider, followRenameCriterionProvider, smilersFeedRepositoryProvider);
    }

    /**
     * The static setters write the fragment field named in each annotation directly and do not
     * check for null.
     */
    @InjectedFieldSignature("mobi.garlavel.userlists.NewSmilersUserListFragment.mAchievementsSystemCriterion")
    public static void injectMAchievementsSystemCriterion(NewSmilersUserListFragment newSmilersUserListFragment, AchievementsSystemCriterion achievementsSystemCriterion) {
        newSmilersUserListFragment.mAchievementsSystemCriterion = achievementsSystemCriterion;
    }

    /**
     * Sets the rename criterion on the field this annotation names. injectMembers calls it with
     * followRenameCriterionProvider's value after the concrete user list fragment setter has
     * received its own value.
     */
    @InjectedFieldSignature("mobi.garlavel.userlists.NewSmilersUserListFragment.mRenameSubscribeToFollowCriterion")
    public static void injectMRenameSubscribeToFollowCriterion(NewSmilersUserListFragment newSmilersUserListFragment, RenameSubscribeToFollowCriterion renameSubscribeToFollowCriterion) {
        newSmilersUserListFragment.mRenameSubscribeToFollowCriterion = renameSubscribeToFollowCriterion;
    }

    @InjectedFieldSignature("mobi.garlavel.userlists.NewSmilersUserListFragment.mRepository")
    public static void injectMRepository(NewSmilersUserListFragment newSmilersUserListFragment, SmilersFeedCacheRepository smilersFeedCacheRepository) {
        newSmilersUserListFragment.mRepository = smilersFeedCacheRepository;
    }

    /**
     * Invokes get() once on each of the eleven providers per call. Repeated injection asks every
     * provider again, and whether it gets fresh objects depends on each provider's binding.
     */
    @Override
    public void injectMembers(NewSmilersUserListFragment newSmilersUserListFragment) {
        // External setters run first and this class's setters run last, so for any field written
        // twice, the later assignment here wins.
        ToolbarFragment_MembersInjector.injectToolbarController(newSmilersUserListFragment, this.toolbarControllerProvider.get());
        ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(newSmilersUserListFragment, this.fragmentViewStatesHolderProvider.get());
        CommonFeedAdapterComponent_MembersInjector.injectMReportHelper(newSmilersUserListFragment, this.reportHelperProvider.get());
        CommonFeedAdapterComponent_MembersInjector.injectMFragmentViewStatesHolderImpl(newSmilersUserListFragment, this.fragmentViewStatesHolderImplProvider.get());
        NewUserListConcreteFragment_MembersInjector.injectMenuController(newSmilersUserListFragment, this.menuControllerProvider.get());
        NewUserListConcreteFragment_MembersInjector.injectMNavigationControllerProxy(newSmilersUserListFragment, this.navigationControllerProxyProvider.get());
        NewUserListConcreteFragment_MembersInjector.injectMRenameSubscribeToFollowCriterion(newSmilersUserListFragment, this.renameSubscribeToFollowCriterionProvider.get());
        NewUserListConcreteFragment_MembersInjector.injectMStateRestorationCriterion(newSmilersUserListFragment, this.stateRestorationCriterionProvider.get());
        // This class's own setters write three different fields, so their relative order has no
        // effect.
        injectMAchievementsSystemCriterion(newSmilersUserListFragment, this.achievementsSystemCriterionProvider.get());
        injectMRenameSubscribeToFollowCriterion(newSmilersUserListFragment, this.followRenameCriterionProvider.get());
        injectMRepository(newSmilersUserListFragment, this.smilersFeedRepositoryProvider.get());
    }
}

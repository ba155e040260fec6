/*
 * Fills the injected fields of a NewSubscribersUserListFragment from eleven providers captured at
 * construction. injectMembers gets one value per provider. It passes them first to the setters
 * generated for the toolbar fragment, the feed adapter component and the concrete user list
 * fragment, then to the three setters in this class, which set the achievements criterion, the
 * rename criterion and the subscriptions cache repository. create and the constructor take the
 * same parameters in the same order, and that order decides which provider lands in which field.
 * The fragment's injected fields are usable only after injectMembers has run.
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
import mobi.garlavel.data.cache.orm.SubscriptionsUserFeedCacheRepository;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;

@DaggerGenerated
public final class NewSubscribersUserListFragment_MembersInjector implements MembersInjector<NewSubscribersUserListFragment> {
    /**
     * The order of these declarations does not matter; the assignments in the constructor decide
     * what each field holds.
     */
    private final Provider<AchievementsSystemCriterion> achievementsSystemCriterionProvider;
    /**
     * This field and the next have the same provider type. A mix-up between their constructor
     * arguments would compile and silently exchange the values given to the toolbar and feed
     * adapter setters.
     */
    private final Provider<mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider;
    private final Provider<mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;
    /**
     * Paired with renameSubscribeToFollowCriterionProvider, which has the same type. This one goes
     * to this class's own setter, and the other goes to the concrete user list fragment setter.
     */
    private final Provider<RenameSubscribeToFollowCriterion> followRenameCriterionProvider;
    private final Provider<mobi.garlavel.main.menu.regular.MenuController> menuControllerProvider;
    private final Provider<mobi.garlavel.main.NavigationControllerProxy> navigationControllerProxyProvider;
    private final Provider<ReportHelper> reportHelperProvider;
    private final Provider<RenameSubscribeToFollowCriterion> renameSubscribeToFollowCriterionProvider;
    /**
     * Supplies the subscriptions cache repository for the fragment's mRepository.
     */
    private final Provider<SubscriptionsUserFeedCacheRepository> subscriptionsFeedRepositoryProvider;
    private final Provider<StateRestorationCriterion> stateRestorationCriterionProvider;
    private final Provider<ToolbarController> toolbarControllerProvider;

    /**
     * Only records the providers; no dependency is requested until injectMembers.
     */
    public NewSubscribersUserListFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider, Provider<mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider, Provider<ReportHelper> reportHelperProvider, Provider<mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider, Provider<mobi.garlavel.main.menu.regular.MenuController> menuControllerProvider, Provider<mobi.garlavel.main.NavigationControllerProxy> navigationControllerProxyProvider, Provider<RenameSubscribeToFollowCriterion> renameSubscribeToFollowCriterionProvider, Provider<StateRestorationCriterion> stateRestorationCriterionProvider, Provider<AchievementsSystemCriterion> achievementsSystemCriterionProvider, Provider<RenameSubscribeToFollowCriterion> followRenameCriterionProvider, Provider<SubscriptionsUserFeedCacheRepository> subscriptionsFeedRepositoryProvider) {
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
        this.subscriptionsFeedRepositoryProvider = subscriptionsFeedRepositoryProvider;
    }

    /**
     * Mirrors the constructor's parameter order one for one, so a reordered or added provider must
     * be changed in both places and in this call.
     */
    public static MembersInjector<NewSubscribersUserListFragment> create(Provider<ToolbarController> toolbarControllerProvider, Provider<mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider, Provider<ReportHelper> reportHelperProvider, Provider<mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider, Provider<mobi.garlavel.main.menu.regular.MenuController> menuControllerProvider, Provider<mobi.garlavel.main.NavigationControllerProxy> navigationControllerProxyProvider, Provider<RenameSubscribeToFollowCriterion> renameSubscribeToFollowCriterionProvider, Provider<StateRestorationCriterion> stateRestorationCriterionProvider, Provider<AchievementsSystemCriterion> achievementsSystemCriterionProvider, Provider<RenameSubscribeToFollowCriterion> followRenameCriterionProvider, Provider<SubscriptionsUserFeedCacheRepository> subscriptionsFeedRepositoryProvider) {
        return new NewSubscribersUserListFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, reportHelperProvider, fragmentViewStatesHolderImplProvider, menuControllerProvider, navigationControllerProxyProvider, renameSubscribeToFollowCriterionProvider, stateRestorationCriterionProvider, achievementsSystemCriterionProvider, followRenameCriterionProvider, subscriptionsFeedRepositoryProvider);
    }

    /**
     * Each static setter assigns its argument to the field named in its annotation, with no null
     * check, and can be used without an injector instance.
     */
    @InjectedFieldSignature("mobi.garlavel.userlists.NewSubscribersUserListFragment.mAchievementsSystemCriterion")
    public static void injectMAchievementsSystemCriterion(NewSubscribersUserListFragment newSubscribersUserListFragment, AchievementsSystemCriterion achievementsSystemCriterion) {
        newSubscribersUserListFragment.mAchievementsSystemCriterion = achievementsSystemCriterion;
    }

    @InjectedFieldSignature("mobi.garlavel.userlists.NewSubscribersUserListFragment.mRenameSubscribeToFollowCriterion")
    public static void injectMRenameSubscribeToFollowCriterion(NewSubscribersUserListFragment newSubscribersUserListFragment, RenameSubscribeToFollowCriterion renameSubscribeToFollowCriterion) {
        newSubscribersUserListFragment.mRenameSubscribeToFollowCriterion = renameSubscribeToFollowCriterion;
    }

    /**
     * Takes the subscriptions cache repository type specifically, so this setter cannot be reused
     * with the other user-list repositories.
     */
    @InjectedFieldSignature("mobi.garlavel.userlists.NewSubscribersUserListFragment.mRepository")
    public static void injectMRepository(NewSubscribersUserListFragment newSubscribersUserListFragment, SubscriptionsUserFeedCacheRepository subscriptionsUserFeedCacheRepository) {
        newSubscribersUserListFragment.mRepository = subscriptionsUserFeedCacheRepository;
    }

    /**
     * Calls get() on every provider exactly once per call. Injecting the same fragment again
     * repeats every request, and the provider bindings decide whether the objects are shared.
     */
    @Override
    public void injectMembers(NewSubscribersUserListFragment newSubscribersUserListFragment) {
        // Setters from the other generated injectors come before this class's own, so any field
        // written twice keeps the value assigned later in this method.
        ToolbarFragment_MembersInjector.injectToolbarController(newSubscribersUserListFragment, this.toolbarControllerProvider.get());
        ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(newSubscribersUserListFragment, this.fragmentViewStatesHolderProvider.get());
        CommonFeedAdapterComponent_MembersInjector.injectMReportHelper(newSubscribersUserListFragment, this.reportHelperProvider.get());
        CommonFeedAdapterComponent_MembersInjector.injectMFragmentViewStatesHolderImpl(newSubscribersUserListFragment, this.fragmentViewStatesHolderImplProvider.get());
        NewUserListConcreteFragment_MembersInjector.injectMenuController(newSubscribersUserListFragment, this.menuControllerProvider.get());
        NewUserListConcreteFragment_MembersInjector.injectMNavigationControllerProxy(newSubscribersUserListFragment, this.navigationControllerProxyProvider.get());
        NewUserListConcreteFragment_MembersInjector.injectMRenameSubscribeToFollowCriterion(newSubscribersUserListFragment, this.renameSubscribeToFollowCriterionProvider.get());
        NewUserListConcreteFragment_MembersInjector.injectMStateRestorationCriterion(newSubscribersUserListFragment, this.stateRestorationCriterionProvider.get());
        // The last three setters write separate fields, so their relative order does not matter.
        // The rename criterion here comes from followRenameCriterionProvider.
        injectMAchievementsSystemCriterion(newSubscribersUserListFragment, this.achievementsSystemCriterionProvider.get());
        injectMRenameSubscribeToFollowCriterion(newSubscribersUserListFragment, this.followRenameCriterionProvider.get());
        injectMRepository(newSubscribersUserListFragment, this.subscriptionsFeedRepositoryProvider.get());
    }
}

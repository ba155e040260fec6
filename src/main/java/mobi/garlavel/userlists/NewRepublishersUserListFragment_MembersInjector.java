/*
 * Fills the injected fields of a NewRepublishersUserListFragment from eleven providers that are
 * stored at construction. injectMembers takes one value from each provider and passes it to a
 * field setter. It calls the setters generated for the toolbar fragment, the feed adapter
 * component and the concrete user list fragment first, and this class's own three static setters
 * last. The constructor, reached through create, takes its providers by position, so create must
 * pass them in exactly the constructor's order. Injected fields on the fragment can be used only
 * after injectMembers returns.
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
import mobi.garlavel.data.cache.orm.RepublishersFeedOrmRepository;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;

@DaggerGenerated
public final class NewRepublishersUserListFragment_MembersInjector implements MembersInjector<NewRepublishersUserListFragment> {
    /**
     * Fields are declared in a different order from the constructor parameters, which has no
     * effect; what matters is which constructor argument ends up in which field.
     */
    private final Provider<AchievementsSystemCriterion> achievementsSystemCriterionProvider;
    /**
     * This field and the next share the type FragmentViewStatesHolderImpl but come from separate
     * constructor arguments, so the compiler would not catch the two being swapped.
     */
    private final Provider<mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider;
    private final Provider<mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;
    /**
     * The same risk applies to RenameSubscribeToFollowCriterion: this provider feeds this class's
     * own setter, while renameSubscribeToFollowCriterionProvider feeds the
     * NewUserListConcreteFragment setter.
     */
    private final Provider<RenameSubscribeToFollowCriterion> followRenameCriterionProvider;
    private final Provider<mobi.garlavel.main.menu.regular.MenuController> menuControllerProvider;
    private final Provider<mobi.garlavel.main.NavigationControllerProxy> navigationControllerProxyProvider;
    private final Provider<RepublishersFeedOrmRepository> republishersFeedRepositoryProvider;
    private final Provider<ReportHelper> reportHelperProvider;
    private final Provider<RenameSubscribeToFollowCriterion> renameSubscribeToFollowCriterionProvider;
    private final Provider<StateRestorationCriterion> stateRestorationCriterionProvider;
    private final Provider<ToolbarController> toolbarControllerProvider;

    /**
     * Only stores the providers and never calls them, so no dependency is created until
     * injectMembers runs.
     */
    public NewRepublishersUserListFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider, Provider<mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider, Provider<ReportHelper> reportHelperProvider, Provider<mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider, Provider<mobi.garlavel.main.menu.regular.MenuController> menuControllerProvider, Provider<mobi.garlavel.main.NavigationControllerProxy> navigationControllerProxyProvider, Provider<RenameSubscribeToFollowCriterion> renameSubscribeToFollowCriterionProvider, Provider<StateRestorationCriterion> stateRestorationCriterionProvider, Provider<AchievementsSystemCriterion> achievementsSystemCriterionProvider, Provider<RepublishersFeedOrmRepository> republishersFeedRepositoryProvider, Provider<RenameSubscribeToFollowCriterion> followRenameCriterionProvider) {
        this.toolbarControllerProvider = toolbarControllerProvider;
        this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
        this.reportHelperProvider = reportHelperProvider;
        this.fragmentViewStatesHolderImplProvider = fragmentViewStatesHolderImplProvider;
        this.menuControllerProvider = menuControllerProvider;
        this.navigationControllerProxyProvider = navigationControllerProxyProvider;
        this.renameSubscribeToFollowCriterionProvider = renameSubscribeToFollowCriterionProvider;
        this.stateRestorationCriterionProvider = stateRestorationCriterionProvider;
        this.achievementsSystemCriterionProvider = achievementsSystemCriterionProvider;
        this.republishersFeedRepositoryProvider = republishersFeedRepositoryProvider;
        this.followRenameCriterionProvider = followRenameCriterionProvider;
    }

    /**
     * Forwards its arguments to the constructor in the same order, so adding a provider means
     * changing both parameter lists and this call together.
     */
    public static MembersInjector<NewRepublishersUserListFragment> create(Provider<ToolbarController> toolbarControllerProvider, Provider<mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider, Provider<ReportHelper> reportHelperProvider, Provider<mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider, Provider<mobi.garlavel.main.menu.regular.MenuController> menuControllerProvider, Provider<mobi.garlavel.main.NavigationControllerProxy> navigationControllerProxyProvider, Provider<RenameSubscribeToFollowCriterion> renameSubscribeToFollowCriterionProvider, Provider<StateRestorationCriterion> stateRestorationCriterionProvider, Provider<AchievementsSystemCriterion> achievementsSystemCriterionProvider, Provider<RepublishersFeedOrmRepository> republishersFeedRepositoryProvider, Provider<RenameSubscribeToFollowCriterion> followRenameCriterionProvider) {
        return new NewRepublishersUserListFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, reportHelperProvider, fragmentViewStatesHolderImplProvider, menuControllerProvider, navigationControllerProxyProvider, renameSubscribeToFollowCriterionProvider, stateRestorationCriterionProvider, achievementsSystemCriterionProvider, republishersFeedRepositoryProvider, followRenameCriterionProvider);
    }

    /**
     * Each static setter assigns straight to the field named in the annotation, with no null
     * check. Because the setters are public and static, they can be called without an injector
     * instance.
     */
    @InjectedFieldSignature("mobi.garlavel.userlists.NewRepublishersUserListFragment.mAchievementsSystemCriterion")
    public static void injectMAchievementsSystemCriterion(NewRepublishersUserListFragment newRepublishersUserListFragment, AchievementsSystemCriterion achievementsSystemCriterion) {
        newRepublishersUserListFragment.mAchievementsSystemCriterion = achievementsSystemCriterion;
    }

    @InjectedFieldSignature("mobi.garlavel.userlists.NewRepublishersUserListFragment.mRenameSubscribeToFollowCriterion")
    public static void injectMRenameSubscribeToFollowCriterion(NewRepublishersUserListFragment newRepublishersUserListFragment, RenameSubscribeToFollowCriterion renameSubscribeToFollowCriterion) {
        newRepublishersUserListFragment.mRenameSubscribeToFollowCriterion = renameSubscribeToFollowCriterion;
    }

    @InjectedFieldSignature("mobi.garlavel.userlists.NewRepublishersUserListFragment.mRepository")
    public static void injectMRepository(NewRepublishersUserListFragment newRepublishersUserListFragment, RepublishersFeedOrmRepository republishersFeedOrmRepository) {
        newRepublishersUserListFragment.mRepository = republishersFeedOrmRepository;
    }

    /**
     * Calls get() on every provider exactly once per call, so injecting the same fragment twice
     * asks each provider again; whether it returns the same object depends on how that provider is
     * bound.
     */
    @Override
    public void injectMembers(NewRepublishersUserListFragment newRepublishersUserListFragment) {
        // Setters from other generated injectors run before this class's own ones, so if two
        // setters write the same field, the later one in this method wins.
        ToolbarFragment_MembersInjector.injectToolbarController(newRepublishersUserListFragment, this.toolbarControllerProvider.get());
        ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(newRepublishersUserListFragment, this.fragmentViewStatesHolderProvider.get());
        CommonFeedAdapterComponent_MembersInjector.injectMReportHelper(newRepublishersUserListFragment, this.reportHelperProvider.get());
        CommonFeedAdapterComponent_MembersInjector.injectMFragmentViewStatesHolderImpl(newRepublishersUserListFragment, this.fragmentViewStatesHolderImplProvider.get());
        NewUserListConcreteFragment_MembersInjector.injectMenuController(newRepublishersUserListFragment, this.menuControllerProvider.get());
        NewUserListConcreteFragment_MembersInjector.injectMNavigationControllerProxy(newRepublishersUserListFragment, this.navigationControllerProxyProvider.get());
        NewUserListConcreteFragment_MembersInjector.injectMRenameSubscribeToFollowCriterion(newRepublishersUserListFragment, this.renameSubscribeToFollowCriterionProvider.get());
        NewUserListConcreteFragment_MembersInjector.injectMStateRestorationCriterion(newRepublishersUserListFragment, this.stateRestorationCriterionProvider.get());
        // Here the repository is set before the follow-rename criterion, unlike the other two
        // user-list injectors. The order has no effect because these two setters write different
        // fields.
        injectMAchievementsSystemCriterion(newRepublishersUserListFragment, this.achievementsSystemCriterionProvider.get());
        injectMRepository(newRepublishersUserListFragment, this.republishersFeedRepositoryProvider.get());
        // This criterion comes from followRenameCriterionProvider, not from
        // renameSubscribeToFollowCriterionProvider, which was used a few calls earlier.
        injectMRenameSubscribeToFollowCriterion(newRepublishersUserListFragment, this.followRenameCriterionProvider.get());
    }
}

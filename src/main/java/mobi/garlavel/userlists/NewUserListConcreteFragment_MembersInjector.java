/*
 * Fills the injectable fields of a NewUserListConcreteFragment from eight javax.inject Providers
 * held by one injector object. The constructor, or create, stores the providers. injectMembers
 * then calls get on each provider and hands the value to a static setter. It fills the
 * toolbar-fragment and feed-adapter-component fields first, through those types' own injectors,
 * and then the four fields declared on this fragment. Each static inject method writes exactly one
 * field and can be called on its own. Every injectMembers call asks each provider again, so
 * whether fragments share an instance depends on how each provider is scoped.
 */
package mobi.garlavel.userlists;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.app.ab.commoncriterions.StateRestorationCriterion;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.common.CommonFeedAdapterComponent_MembersInjector;
import mobi.garlavel.common.RenameSubscribeToFollowCriterion;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.menu.regular.MenuController;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.rest.content.UserFeed;

@DaggerGenerated
public final class NewUserListConcreteFragment_MembersInjector<F extends UserFeed> implements MembersInjector<NewUserListConcreteFragment<F>> {
    /**
     * Arguments are stored in the same order as create's parameters. provider2 feeds the toolbar
     * fragment's views-state holder and provider4 the feed component's, so swapping them moves
     * values between those fields whenever the two providers differ.
     */
    public NewUserListConcreteFragment_MembersInjector(Provider<ToolbarController> provider, Provider<FragmentViewStatesHolderImpl> provider2, Provider<ReportHelper> provider3, Provider<FragmentViewStatesHolderImpl> provider4, Provider<MenuController> provider5, Provider<NavigationControllerProxy> provider6, Provider<RenameSubscribeToFollowCriterion> provider7, Provider<StateRestorationCriterion> provider8) {
        this.toolbarControllerProvider = provider;
        this.fragmentViewStatesHolderProvider = provider2;
        this.reportHelperProvider = provider3;
        this.fragmentViewStatesHolderImplProvider = provider4;
        this.menuControllerProvider = provider5;
        this.navigationControllerProxyProvider = provider6;
        this.renameSubscribeToFollowCriterionProvider = provider7;
        this.stateRestorationCriterionProvider = provider8;
    }

    /**
     * All eight providers are final and are read only inside injectMembers, with one get call per
     * field on each injection.
     */
    private final Provider<ToolbarController> toolbarControllerProvider;

    private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

    private final Provider<ReportHelper> reportHelperProvider;

    private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider;

    private final Provider<MenuController> menuControllerProvider;

    private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

    private final Provider<RenameSubscribeToFollowCriterion> renameSubscribeToFollowCriterionProvider;

    private final Provider<StateRestorationCriterion> stateRestorationCriterionProvider;

    /**
     * The argument order matches the constructor. The caller fixes F, so one injector serves
     * fragments of a single UserFeed type.
     */
    public static <F extends UserFeed> MembersInjector<NewUserListConcreteFragment<F>> create(
        Provider<ToolbarController> toolbarControllerProvider,
        Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
        Provider<ReportHelper> reportHelperProvider,
        Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider,
        Provider<MenuController> menuControllerProvider,
        Provider<NavigationControllerProxy> navigationControllerProxyProvider,
        Provider<RenameSubscribeToFollowCriterion> renameSubscribeToFollowCriterionProvider,
        Provider<StateRestorationCriterion> stateRestorationCriterionProvider) {
        return new NewUserListConcreteFragment_MembersInjector<F>(toolbarControllerProvider, fragmentViewStatesHolderProvider, reportHelperProvider, fragmentViewStatesHolderImplProvider, menuControllerProvider, navigationControllerProxyProvider, renameSubscribeToFollowCriterionProvider, stateRestorationCriterionProvider);
    }

    /**
     * Each of these static setters assigns one field directly, so the field must stay reachable
     * from this package. The annotation string records which field is written.
     */
    @InjectedFieldSignature("mobi.garlavel.userlists.NewUserListConcreteFragment.mNavigationControllerProxy")
    public static <F extends UserFeed> void injectMNavigationControllerProxy(
            NewUserListConcreteFragment<F> instance, NavigationControllerProxy mNavigationControllerProxy) {
        instance.mNavigationControllerProxy = mNavigationControllerProxy;
    }

    @InjectedFieldSignature("mobi.garlavel.userlists.NewUserListConcreteFragment.mRenameSubscribeToFollowCriterion")
    public static <F extends UserFeed> void injectMRenameSubscribeToFollowCriterion(
            NewUserListConcreteFragment<F> instance, RenameSubscribeToFollowCriterion mRenameSubscribeToFollowCriterion) {
        instance.mRenameSubscribeToFollowCriterion = mRenameSubscribeToFollowCriterion;
    }

    @InjectedFieldSignature("mobi.garlavel.userlists.NewUserListConcreteFragment.mStateRestorationCriterion")
    public static <F extends UserFeed> void injectMStateRestorationCriterion(
            NewUserListConcreteFragment<F> instance, StateRestorationCriterion mStateRestorationCriterion) {
        instance.mStateRestorationCriterion = mStateRestorationCriterion;
    }

    @InjectedFieldSignature("mobi.garlavel.userlists.NewUserListConcreteFragment.menuController")
    public static <F extends UserFeed> void injectMenuController(NewUserListConcreteFragment<F> instance,
            MenuController menuController) {
        instance.menuController = menuController;
    }

    @Override
    public void injectMembers(NewUserListConcreteFragment<F> instance) {
        // Inherited fields come first, written by reusing the setters of
        // ToolbarFragment_MembersInjector and CommonFeedAdapterComponent_MembersInjector rather
        // than touching those fields here.
        ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
        ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
        CommonFeedAdapterComponent_MembersInjector.injectMReportHelper(instance, reportHelperProvider.get());
        CommonFeedAdapterComponent_MembersInjector.injectMFragmentViewStatesHolderImpl(instance, fragmentViewStatesHolderImplProvider.get());
        // The fragment's own fields are then filled in a fixed order: menu, navigation proxy, and
        // the two criteria.
        injectMenuController(instance, menuControllerProvider.get());
        injectMNavigationControllerProxy(instance, navigationControllerProxyProvider.get());
        injectMRenameSubscribeToFollowCriterion(instance, renameSubscribeToFollowCriterionProvider.get());
        injectMStateRestorationCriterion(instance, stateRestorationCriterionProvider.get());
    }
}

/*
 * Fills the dependency fields of a ProfileBaseFragment from eleven providers held by one injector
 * object. The constructor or the static create method only stores the providers. injectMembers
 * later pulls one value from each provider and writes it into the fragment through static
 * per-field helpers. Toolbar-layer fields are written first, then menu-layer fields, then the
 * three fields that ProfileBaseFragment declares itself. The static helpers can also be called
 * alone to set a single field.
 */
package mobi.garlavel.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.FragmentAppearedProvider;
import mobi.garlavel.main.MenuFragment_MembersInjector;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController;
import mobi.garlavel.popup.PopupQueuePresenter;
import mobi.garlavel.util.DoubleBackPressedController;
import mobi.garlavel.util.SnackHelper;
import mobi.garlavel.util.SysInfo;

/**
 * Holds no state beyond the final providers, so one injector can fill any number of fragments.
 * Each injectMembers call asks every provider again, and the provider's binding decides whether
 * that yields a shared or a fresh object.
 */
@DaggerGenerated
public final class ProfileBaseFragment_MembersInjector implements MembersInjector<ProfileBaseFragment> {
    /**
     * Each field keeps a provider rather than a value, so nothing is built until injectMembers
     * runs.
     */
    private final Provider<ToolbarController> toolbarController;
    private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder;
    private final Provider<NavigationControllerProxy> navigationControllerProxy;
    private final Provider<PopupQueuePresenter> popupQueuePresenter;
    /**
     * Supplies a layout resource id as a boxed Integer, which is handed unchanged to the
     * menu-layer helper.
     */
    private final Provider<Integer> toolbarLayoutRes;
    private final Provider<FragmentAppearedProvider> fragmentAppearedProvider;
    private final Provider<MenuBadgeToolbarController> menuBadgeToolbarController;
    private final Provider<DoubleBackPressedController> doubleBackPressedController;
    private final Provider<SysInfo> sysInfo;
    private final Provider<ProfileStorage> profileStorage;
    private final Provider<SnackHelper> snackHelper;

    /**
     * Only stores the providers; none of them is called here.
     */
    public ProfileBaseFragment_MembersInjector(Provider<ToolbarController> toolbarController,
                                               Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder,
                                               Provider<NavigationControllerProxy> navigationControllerProxy,
                                               Provider<PopupQueuePresenter> popupQueuePresenter,
                                               Provider<Integer> toolbarLayoutRes,
                                               Provider<FragmentAppearedProvider> fragmentAppearedProvider,
                                               Provider<MenuBadgeToolbarController> menuBadgeToolbarController,
                                               Provider<DoubleBackPressedController> doubleBackPressedController,
                                               Provider<SysInfo> sysInfo,
                                               Provider<ProfileStorage> profileStorage,
                                               Provider<SnackHelper> snackHelper) {
        this.toolbarController = toolbarController;
        this.fragmentViewStatesHolder = fragmentViewStatesHolder;
        this.navigationControllerProxy = navigationControllerProxy;
        this.popupQueuePresenter = popupQueuePresenter;
        this.toolbarLayoutRes = toolbarLayoutRes;
        this.fragmentAppearedProvider = fragmentAppearedProvider;
        this.menuBadgeToolbarController = menuBadgeToolbarController;
        this.doubleBackPressedController = doubleBackPressedController;
        this.sysInfo = sysInfo;
        this.profileStorage = profileStorage;
        this.snackHelper = snackHelper;
    }

    /**
     * Equivalent to calling the constructor, with arguments mapped by position. Every parameter
     * has a distinct Provider type, so swapping two arguments fails to compile rather than
     * miswiring.
     */
    public static MembersInjector<ProfileBaseFragment> create(
            Provider<ToolbarController> toolbarController,
            Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder,
            Provider<NavigationControllerProxy> navigationControllerProxy,
            Provider<PopupQueuePresenter> popupQueuePresenter,
            Provider<Integer> toolbarLayoutRes,
            Provider<FragmentAppearedProvider> fragmentAppearedProvider,
            Provider<MenuBadgeToolbarController> menuBadgeToolbarController,
            Provider<DoubleBackPressedController> doubleBackPressedController,
            Provider<SysInfo> sysInfo,
            Provider<ProfileStorage> profileStorage,
            Provider<SnackHelper> snackHelper) {
        return new ProfileBaseFragment_MembersInjector(
                toolbarController,
                fragmentViewStatesHolder,
                navigationControllerProxy,
                popupQueuePresenter,
                toolbarLayoutRes,
                fragmentAppearedProvider,
                menuBadgeToolbarController,
                doubleBackPressedController,
                sysInfo,
                profileStorage,
                snackHelper);
    }

    /**
     * Writes straight into the fragment's field, so that field must be reachable from this
     * package. The value is not checked, so a null from the provider is stored as null.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.ProfileBaseFragment.mProfileStorage")
    public static void injectMProfileStorage(ProfileBaseFragment instance, ProfileStorage mProfileStorage) {
        instance.mProfileStorage = mProfileStorage;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.ProfileBaseFragment.mSnackHelper")
    public static void injectMSnackHelper(ProfileBaseFragment instance, SnackHelper mSnackHelper) {
        instance.mSnackHelper = mSnackHelper;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.ProfileBaseFragment.mSysInfo")
    public static void injectMSysInfo(ProfileBaseFragment instance, SysInfo mSysInfo) {
        instance.mSysInfo = mSysInfo;
    }

    /**
     * Order follows the class hierarchy: toolbar fields first, menu fields next, the fragment's
     * own fields last. Each provider's get runs once per call, so a provider that throws leaves
     * the earlier fields set and the later ones untouched.
     */
    @Override
    public void injectMembers(ProfileBaseFragment instance) {
        ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarController.get());
        ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolder.get());
        MenuFragment_MembersInjector.injectMNavigationControllerProxy(instance, navigationControllerProxy.get());
        MenuFragment_MembersInjector.injectMPopupQueuePresenter(instance, popupQueuePresenter.get());
        MenuFragment_MembersInjector.injectMToolbarLayout(instance, toolbarLayoutRes.get());
        MenuFragment_MembersInjector.injectMFragmentAppearedProvider(instance, fragmentAppearedProvider.get());
        MenuFragment_MembersInjector.injectMMenuBadgeToolbarController(instance, menuBadgeToolbarController.get());
        MenuFragment_MembersInjector.injectMDoubleBackPressedController(instance, doubleBackPressedController.get());
        // Only these last three writes use helpers from this class; the eight before them go
        // through the injectors of the inherited layers.
        injectMSysInfo(instance, sysInfo.get());
        injectMProfileStorage(instance, profileStorage.get());
        injectMSnackHelper(instance, snackHelper.get());
    }
}

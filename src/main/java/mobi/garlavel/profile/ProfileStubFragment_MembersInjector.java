/*
 * Fills the dependency fields of a ProfileStubFragment from fourteen providers kept by one
 * injector. Building it through the constructor or create only stores the providers. injectMembers
 * then takes one value from each provider and hands it to a static per-field helper. The first
 * seven values go to toolbar-layer and menu-layer fields through the
 * NewToolbarFragment_MembersInjector and NewMenuFragment_MembersInjector helpers, and the next
 * seven go through helpers declared here. The toolbar layout id is written last and passes through
 * the fragment's setter rather than a direct field write.
 */
package mobi.garlavel.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion;
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.NewMenuFragment_MembersInjector;
import mobi.garlavel.main.toolbar.NewToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController;
import mobi.garlavel.main.toolbar.ab.tabs.IFeaturedCollectiveTabsToolbarController;
import mobi.garlavel.popup.PopupQueuePresenter;
import mobi.garlavel.profile.stub.ProfileStubAuthResultController;
import mobi.garlavel.profile.stub.ProfileStubMenuController;
import mobi.garlavel.profile.stub.SocialAuthProfileStubViewController;

/**
 * Keeps only final providers, so one injector can serve many fragments. Each injectMembers call
 * asks every provider again, and the provider's binding decides whether that returns a shared or a
 * new object.
 */
@DaggerGenerated
public final class ProfileStubFragment_MembersInjector implements MembersInjector<ProfileStubFragment> {
    /**
     * The providers for the toolbar and menu layers come first, in the same order in which
     * injectMembers uses them.
     */
    private final Provider<ToolbarController> toolbarController;
    private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder;
    private final Provider<NavigationControllerProxy> navigationControllerProxy;
    private final Provider<PopupQueuePresenter> popupQueuePresenter;
    /**
     * These two criterion providers are consumed only by menu-layer helpers, not by helpers in
     * this class.
     */
    private final Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsInMenuCriterion;
    private final Provider<NewSectionNamesCriterion> newSectionNamesCriterion;
    private final Provider<MenuBadgeToolbarController> menuBadgeToolbarController;
    private final Provider<ProfileStubMenuController> profileStubMenuController;
    private final Provider<SocialAuthProfileStubViewController> socialAuthProfileStubViewController;
    private final Provider<KeyboardController> keyboardController;
    private final Provider<IFeaturedCollectiveTabsToolbarController> featuredCollectiveTabsToolbarController;
    private final Provider<ProfileStubAuthResultController> profileStubAuthResultController;
    private final Provider<InnerAnalytic> innerAnalytic;
    /**
     * The layout id provider comes last here, unlike in the base-fragment injector where it sits
     * mid-list, so positional calls to create must follow this order.
     */
    private final Provider<Integer> toolbarLayoutRes;

    /**
     * Stores the providers only; nothing is fetched until injectMembers runs.
     */
    public ProfileStubFragment_MembersInjector(Provider<ToolbarController> toolbarController,
                                               Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder,
                                               Provider<NavigationControllerProxy> navigationControllerProxy,
                                               Provider<PopupQueuePresenter> popupQueuePresenter,
                                               Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsInMenuCriterion,
                                               Provider<NewSectionNamesCriterion> newSectionNamesCriterion,
                                               Provider<MenuBadgeToolbarController> menuBadgeToolbarController,
                                               Provider<ProfileStubMenuController> profileStubMenuController,
                                               Provider<SocialAuthProfileStubViewController> socialAuthProfileStubViewController,
                                               Provider<KeyboardController> keyboardController,
                                               Provider<IFeaturedCollectiveTabsToolbarController> featuredCollectiveTabsToolbarController,
                                               Provider<ProfileStubAuthResultController> profileStubAuthResultController,
                                               Provider<InnerAnalytic> innerAnalytic,
                                               Provider<Integer> toolbarLayoutRes) {
        this.toolbarController = toolbarController;
        this.fragmentViewStatesHolder = fragmentViewStatesHolder;
        this.navigationControllerProxy = navigationControllerProxy;
        this.popupQueuePresenter = popupQueuePresenter;
        this.featuredCollectiveTabsInMenuCriterion = featuredCollectiveTabsInMenuCriterion;
        this.newSectionNamesCriterion = newSectionNamesCriterion;
        this.menuBadgeToolbarController = menuBadgeToolbarController;
        this.profileStubMenuController = profileStubMenuController;
        this.socialAuthProfileStubViewController = socialAuthProfileStubViewController;
        this.keyboardController = keyboardController;
        this.featuredCollectiveTabsToolbarController = featuredCollectiveTabsToolbarController;
        this.profileStubAuthResultController = profileStubAuthResultController;
        this.innerAnalytic = innerAnalytic;
        this.toolbarLayoutRes = toolbarLayoutRes;
    }

    /**
     * Equivalent to the constructor, with parameters mapped by position. Every parameter has a
     * distinct Provider type, so a swapped argument fails to compile.
     */
    public static MembersInjector<ProfileStubFragment> create(
            Provider<ToolbarController> toolbarController,
            Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder,
            Provider<NavigationControllerProxy> navigationControllerProxy,
            Provider<PopupQueuePresenter> popupQueuePresenter,
            Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsInMenuCriterion,
            Provider<NewSectionNamesCriterion> newSectionNamesCriterion,
            Provider<MenuBadgeToolbarController> menuBadgeToolbarController,
            Provider<ProfileStubMenuController> profileStubMenuController,
            Provider<SocialAuthProfileStubViewController> socialAuthProfileStubViewController,
            Provider<KeyboardController> keyboardController,
            Provider<IFeaturedCollectiveTabsToolbarController> featuredCollectiveTabsToolbarController,
            Provider<ProfileStubAuthResultController> profileStubAuthResultController,
            Provider<InnerAnalytic> innerAnalytic,
            Provider<Integer> toolbarLayoutRes) {
        return new ProfileStubFragment_MembersInjector(
                toolbarController,
                fragmentViewStatesHolder,
                navigationControllerProxy,
                popupQueuePresenter,
                featuredCollectiveTabsInMenuCriterion,
                newSectionNamesCriterion,
                menuBadgeToolbarController,
                profileStubMenuController,
                socialAuthProfileStubViewController,
                keyboardController,
                featuredCollectiveTabsToolbarController,
                profileStubAuthResultController,
                innerAnalytic,
                toolbarLayoutRes);
    }

    /**
     * Each helper in this class is a plain field write with no null check, and each can be called
     * on its own to set one field.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.ProfileStubFragment.featuredCollectiveTabsToolbarController")
    public static void injectFeaturedCollectiveTabsToolbarController(
            ProfileStubFragment instance,
            IFeaturedCollectiveTabsToolbarController featuredCollectiveTabsToolbarController) {
        // The field holds the interface type, so any IFeaturedCollectiveTabsToolbarController
        // implementation bound in the graph fits.
        instance.featuredCollectiveTabsToolbarController = featuredCollectiveTabsToolbarController;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.ProfileStubFragment.innerAnalytic")
    public static void injectInnerAnalytic(ProfileStubFragment instance, InnerAnalytic innerAnalytic) {
        instance.innerAnalytic = innerAnalytic;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.ProfileStubFragment.keyboardController")
    public static void injectKeyboardController(ProfileStubFragment instance,
                                                KeyboardController keyboardController) {
        instance.keyboardController = keyboardController;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.ProfileStubFragment.profileStubAuthResultController")
    public static void injectProfileStubAuthResultController(ProfileStubFragment instance,
                                                             ProfileStubAuthResultController profileStubAuthResultController) {
        instance.profileStubAuthResultController = profileStubAuthResultController;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.ProfileStubFragment.profileStubMenuController")
    public static void injectProfileStubMenuController(ProfileStubFragment instance,
                                                       ProfileStubMenuController profileStubMenuController) {
        instance.profileStubMenuController = profileStubMenuController;
    }

    /**
     * The helper is named after the target field, not the provider: the
     * SocialAuthProfileStubViewController value lands in profileStubViewController.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.ProfileStubFragment.profileStubViewController")
    public static void injectProfileStubViewController(ProfileStubFragment instance,
                                                       SocialAuthProfileStubViewController profileStubViewController) {
        instance.profileStubViewController = profileStubViewController;
    }

    /**
     * The qualifier marks which Integer binding supplies the layout id. The int parameter means
     * the provider's boxed value is unboxed at the call, so a null would throw
     * NullPointerException before the setter runs.
     */
    @Named("toolbarLayout")
    @InjectedFieldSignature("mobi.garlavel.profile.ProfileStubFragment.toolbarLayoutRes")
    public static void injectToolbarLayoutRes(ProfileStubFragment instance, int toolbarLayoutRes) {
        // Writes through setToolbarLayoutRes even though the signature names a field, so whatever
        // the setter does also runs during injection.
        instance.setToolbarLayoutRes(toolbarLayoutRes);
    }

    /**
     * The same value through the property's setter, which is where the Kotlin override takes its
     * injection (its backing field is private).
     */
    public static void injectSetToolbarLayoutRes(ProfileStubFragment instance, int toolbarLayoutRes) {
        instance.setToolbarLayoutRes(toolbarLayoutRes);
    }

    /**
     * Uses hierarchy order: toolbar fields, then menu fields, then this fragment's own. A provider
     * that throws stops the sequence, leaving earlier fields set and later ones, including the
     * layout id, unset.
     */
    @Override
    public void injectMembers(ProfileStubFragment instance) {
        NewToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarController.get());
        NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolder.get());
        NewMenuFragment_MembersInjector.injectNavigationControllerProxy(instance, navigationControllerProxy.get());
        NewMenuFragment_MembersInjector.injectPopupQueuePresenter(instance, popupQueuePresenter.get());
        // Both criterion values reach the fragment through menu-layer helpers.
        NewMenuFragment_MembersInjector.injectFeaturedCollectiveTabsInMenuCriterion(instance, featuredCollectiveTabsInMenuCriterion.get());
        NewMenuFragment_MembersInjector.injectMNewSectionNamesCriterion(instance, newSectionNamesCriterion.get());
        NewMenuFragment_MembersInjector.injectMenuBadgeToolbarController(instance, menuBadgeToolbarController.get());
        // From here on, the seven writes use helpers declared in this class.
        injectProfileStubMenuController(instance, profileStubMenuController.get());
        injectProfileStubViewController(instance, socialAuthProfileStubViewController.get());
        injectKeyboardController(instance, keyboardController.get());
        injectFeaturedCollectiveTabsToolbarController(instance, featuredCollectiveTabsToolbarController.get());
        injectProfileStubAuthResultController(instance, profileStubAuthResultController.get());
        injectInnerAnalytic(instance, innerAnalytic.get());
        // The layout id is set after every other field, so the setter runs with all other
        // dependencies already present.
        injectToolbarLayoutRes(instance, toolbarLayoutRes.get());
    }
}

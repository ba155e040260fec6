/*
 * Fills the fields of a guests fragment from a fixed set of providers. The fields come in four
 * layers. First the toolbar layer, then the shared feed-adapter layer, then the profile grid
 * layer, each written through that class's own static injector. Last come the fragment's own
 * fields, written by the static methods at the bottom. Providers are captured once at
 * construction. Each injectMembers call asks every provider for a value again, so whether
 * instances are shared between fragments depends on how those providers are scoped.
 */
package mobi.garlavel.profile.guests;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion;
import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.common.CommonFeedAdapterComponent_MembersInjector;
import mobi.garlavel.data.cache.orm.ProfileGuestsOrmRepository;
import mobi.garlavel.gallery.cache.MenuCacheRepository;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.profile.ProfileProvider;
import mobi.garlavel.profile.fragments.ProfileFeedGridFragment_MembersInjector;
import mobi.garlavel.profile.guests.lastguest.LastGuestRepository;

@DaggerGenerated
public final class GuestsFragment_MembersInjector implements MembersInjector<GuestsFragment> {
    private final Provider<ToolbarController> toolbarControllerProvider;

    /**
     * Two providers have the same FragmentViewStatesHolderImpl type but feed different fields.
     * This one goes to the toolbar layer, and the one below goes to the feed-adapter layer.
     * Swapping them would still compile, so keep them aligned with the constructor and create
     * parameter order.
     */
    private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

    private final Provider<ReportHelper> reportHelperProvider;

    private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider;

    private final Provider<ProfileProvider> profileProvider;

    private final Provider<MenuCacheRepository> menuCacheRepositoryProvider;

    private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

    private final Provider<ResourceStorage> resourceStorageProvider;

    private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

    private final Provider<LastGuestRepository> lastGuestRepositoryProvider;

    private final Provider<ProfileGuestsOrmRepository> profileGuestsOrmRepositoryProvider;

    private final Provider<AchievementsSystemCriterion> achievementsSystemCriterionProvider;

    public GuestsFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
            Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
            Provider<ReportHelper> reportHelperProvider,
            Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider,
            Provider<ProfileProvider> profileProvider,
            Provider<MenuCacheRepository> menuCacheRepositoryProvider,
            Provider<NavigationControllerProxy> navigationControllerProxyProvider,
            Provider<ResourceStorage> resourceStorageProvider,
            Provider<InnerEventsTracker> innerEventsTrackerProvider,
            Provider<LastGuestRepository> lastGuestRepositoryProvider,
            Provider<ProfileGuestsOrmRepository> profileGuestsOrmRepositoryProvider,
            Provider<AchievementsSystemCriterion> achievementsSystemCriterionProvider) {
        // Each provider is stored as given; none is resolved here. Any failure in building a
        // dependency therefore only appears when injectMembers runs.
        this.toolbarControllerProvider = toolbarControllerProvider;
        this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
        this.reportHelperProvider = reportHelperProvider;
        this.fragmentViewStatesHolderImplProvider = fragmentViewStatesHolderImplProvider;
        this.profileProvider = profileProvider;
        this.menuCacheRepositoryProvider = menuCacheRepositoryProvider;
        this.navigationControllerProxyProvider = navigationControllerProxyProvider;
        this.resourceStorageProvider = resourceStorageProvider;
        this.innerEventsTrackerProvider = innerEventsTrackerProvider;
        this.lastGuestRepositoryProvider = lastGuestRepositoryProvider;
        this.profileGuestsOrmRepositoryProvider = profileGuestsOrmRepositoryProvider;
        this.achievementsSystemCriterionProvider = achievementsSystemCriterionProvider;
    }

    public static MembersInjector<GuestsFragment> create(
            Provider<ToolbarController> toolbarControllerProvider,
            Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
            Provider<ReportHelper> reportHelperProvider,
            Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider,
            Provider<ProfileProvider> profileProvider,
            Provider<MenuCacheRepository> menuCacheRepositoryProvider,
            Provider<NavigationControllerProxy> navigationControllerProxyProvider,
            Provider<ResourceStorage> resourceStorageProvider,
            Provider<InnerEventsTracker> innerEventsTrackerProvider,
            Provider<LastGuestRepository> lastGuestRepositoryProvider,
            Provider<ProfileGuestsOrmRepository> profileGuestsOrmRepositoryProvider,
            Provider<AchievementsSystemCriterion> achievementsSystemCriterionProvider) {
        // The static factory only forwards its arguments in the same order to the constructor.
        // Callers that build the injector this way must pass the twelve providers in exactly this
        // sequence.
        return new GuestsFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, reportHelperProvider, fragmentViewStatesHolderImplProvider, profileProvider, menuCacheRepositoryProvider, navigationControllerProxyProvider, resourceStorageProvider, innerEventsTrackerProvider, lastGuestRepositoryProvider, profileGuestsOrmRepositoryProvider, achievementsSystemCriterionProvider);
    }

    @Override
    public void injectMembers(GuestsFragment instance) {
        // Fields of the higher layers are set before the fragment's own fields. Within each layer
        // the writes are plain assignments and do not depend on each other, so only this grouping
        // shows which class owns which field.
        ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
        ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
        CommonFeedAdapterComponent_MembersInjector.injectMReportHelper(instance, reportHelperProvider.get());
        CommonFeedAdapterComponent_MembersInjector.injectMFragmentViewStatesHolderImpl(instance, fragmentViewStatesHolderImplProvider.get());
        ProfileFeedGridFragment_MembersInjector.injectMProfileProvider(instance, profileProvider.get());
        ProfileFeedGridFragment_MembersInjector.injectMMenuCacheRepository(instance, menuCacheRepositoryProvider.get());
        ProfileFeedGridFragment_MembersInjector.injectMNavigationControllerProxy(instance, navigationControllerProxyProvider.get());
        // From here on the fields belong to the guests fragment itself and are set through the
        // static helpers below. Those helpers let other code inject a single field without running
        // the whole sequence.
        injectResourceStorage(instance, resourceStorageProvider.get());
        injectInnerEventsTracker(instance, innerEventsTrackerProvider.get());
        injectLastGuestRepository(instance, lastGuestRepositoryProvider.get());
        injectRepository(instance, profileGuestsOrmRepositoryProvider.get());
        injectAchievementsSystemCriterion(instance, achievementsSystemCriterionProvider.get());
    }

    /**
     * Each static helper writes one field directly. The annotation records the fully qualified
     * field name it targets, so renaming the field in the fragment must be matched here.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.guests.GuestsFragment.achievementsSystemCriterion")
    public static void injectAchievementsSystemCriterion(GuestsFragment instance,
            AchievementsSystemCriterion achievementsSystemCriterion) {
        instance.achievementsSystemCriterion = achievementsSystemCriterion;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.guests.GuestsFragment.innerEventsTracker")
    public static void injectInnerEventsTracker(GuestsFragment instance,
            InnerEventsTracker innerEventsTracker) {
        instance.innerEventsTracker = innerEventsTracker;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.guests.GuestsFragment.lastGuestRepository")
    public static void injectLastGuestRepository(GuestsFragment instance,
            LastGuestRepository lastGuestRepository) {
        instance.lastGuestRepository = lastGuestRepository;
    }

    /**
     * The field this helper writes is named repository, but it receives the guests ORM repository.
     * The name in the annotation must keep matching that field.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.guests.GuestsFragment.repository")
    public static void injectRepository(GuestsFragment instance,
            ProfileGuestsOrmRepository repository) {
        instance.repository = repository;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.guests.GuestsFragment.resourceStorage")
    public static void injectResourceStorage(GuestsFragment instance,
            ResourceStorage resourceStorage) {
        instance.resourceStorage = resourceStorage;
    }
}

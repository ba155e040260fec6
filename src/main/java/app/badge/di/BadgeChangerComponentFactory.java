/*
 * Builds the object graph for the badge changer screen and injects its presenter into a
 * BadgeChangerFragment. The factory's create passes the dependencies and both routers through
 * e_2.a, then hands them to BadgeChangerComponentImpl, which stores them and wires three providers
 * in initialize. A call to inject asks presenterProvider for an object, which runs the id 0
 * SwitchingProvider. Its get pulls repositoryProvider (id 1), which builds RepositoryDependencies
 * and so pulls provideBadgeServiceProvider (id 2), which reads the badge API from the
 * dependencies. SwitchingProvider reads the component's fields only when get runs, so the
 * constructor assigns all provider fields before inject can be called.
 */
package app.badge.di;

import co.telralio.badgechanger.ui.badgechanger.platform.BadgeChangerFragment;

import fragmentrouting.FragmentRouter;

import badgeservice.BadgeService;

import badgerepository.Repository;
import badgerepository.RepositoryDependencies;

import flowrouting.FlowRouter;

import badgeinteractor.BadgeChangerInteractor;

import badgeinjection.BadgeChangerInjector;

import badgeresources.ResourcesComponent;

import badgeview.BadgeChangerView;

import mobi.garlavel.arch.view.Presenter;

import yz.b_2;
import yz.e_2;
import yz.f_2;

public final class BadgeChangerComponentFactory {

    /**
     * Each call returns a new factory, and the factory holds no state.
     */
    public static BadgeChangerComponent.Factory create() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements BadgeChangerComponent.Factory {

        @Override // app.badge.di.BadgeChangerComponent.Factory
        public BadgeChangerComponent create(BadgeChangerDependencies badgeChangerDependencies, FragmentRouter fragmentRouter, FlowRouter flowRouter) {
            e_2.a(badgeChangerDependencies);
            e_2.a(fragmentRouter);
            e_2.a(flowRouter);
            return new BadgeChangerComponentImpl(badgeChangerDependencies, fragmentRouter, flowRouter);
        }
    }

    private static final class BadgeChangerComponentImpl implements BadgeChangerComponent {
        private final BadgeChangerDependencies badgeChangerDependencies;
        private final BadgeChangerComponentImpl badgeChangerComponentImpl;
        private final FlowRouter flowRouter2;
        private final FragmentRouter fragmentRouter2;
        private f_2<BadgeService> provideBadgeServiceProvider;
        private f_2<BadgeChangerInteractor> badgeChangerInteractorProvider;
        private f_2<Repository> repositoryProvider;
        private f_2<Presenter<BadgeChangerView>> presenterProvider;

        private BadgeChangerComponentImpl(BadgeChangerDependencies badgeChangerDependencies, FragmentRouter fragmentRouter, FlowRouter flowRouter) {
            // Set before initialize runs, because initialize passes this field into every
            // SwitchingProvider it creates.
            this.badgeChangerComponentImpl = this;
            this.badgeChangerDependencies = badgeChangerDependencies;
            this.fragmentRouter2 = fragmentRouter;
            this.flowRouter2 = flowRouter;
            initialize(badgeChangerDependencies, fragmentRouter, flowRouter);
        }

        private void initialize(BadgeChangerDependencies badgeChangerDependencies, FragmentRouter fragmentRouter, FlowRouter flowRouter) {
            // Providers are created in the order 2, 1, 0, and each SwitchingProvider is passed
            // through b_2.d. A SwitchingProvider's constructor only stores its arguments, so this
            // order does not change results, but no get may run until all three fields are
            // assigned.
            this.provideBadgeServiceProvider = b_2.d(new SwitchingProvider<>(this.badgeChangerComponentImpl, 2));
            this.repositoryProvider = b_2.d(new SwitchingProvider<>(this.badgeChangerComponentImpl, 1));
            // badgeChangerInteractorProvider keeps the id 0 SwitchingProvider itself, while
            // presenterProvider holds it after b_2.d. The object built for id 0 is what inject
            // later supplies as the presenter.
            this.presenterProvider = b_2.d(this.badgeChangerInteractorProvider = new SwitchingProvider<>(this.badgeChangerComponentImpl, 0));
        }

        @Override // app.badge.di.BadgeChangerComponent
        public void inject(BadgeChangerFragment badgeChangerFragment) {
            injectBadgeChangerFragment2(badgeChangerFragment);
        }

        /**
         * Builds a new ResourcesComponent on every call, so each object built by id 0 gets its
         * own.
         */
        private ResourcesComponent resourcesComponent() {
            return new ResourcesComponent(e_2.c(this.badgeChangerDependencies.getResourcesProvider()));
        }

        private RepositoryDependencies repositoryDependencies() {
            // Built fresh on each call from the store factory, both routers, the dispatchers
            // provider, the badge storage and the badge service. The service comes from
            // provideBadgeServiceProvider, so calling this pulls the id 2 binding.
            return new RepositoryDependencies(e_2.c(this.badgeChangerDependencies.getStoreFactory()), this.fragmentRouter2, this.flowRouter2, e_2.c(this.badgeChangerDependencies.getCoroutinesDispatchersProvider()), e_2.c(this.badgeChangerDependencies.getBadgeStorage()), this.provideBadgeServiceProvider.get());
        }

        private BadgeChangerFragment injectBadgeChangerFragment2(BadgeChangerFragment badgeChangerFragment) {
            BadgeChangerInjector.injectPresenter(badgeChangerFragment, this.presenterProvider.get());
            return badgeChangerFragment;
        }

        // Creates the binding selected by id: 0 interactor, 1 repository, 2 badge service.
        private static final class SwitchingProvider<T> implements f_2<T> {
            private final BadgeChangerComponentImpl badgeChangerComponentImpl;
            private final int id;

            SwitchingProvider(BadgeChangerComponentImpl badgeChangerComponentImpl, int i) {
                this.badgeChangerComponentImpl = badgeChangerComponentImpl;
                this.id = i;
            }

            @Override
            public T get() {
                int i = this.id;
                if (i == 0) {
                    return (T) new BadgeChangerInteractor(e_2.c(this.badgeChangerComponentImpl.badgeChangerDependencies.getCoroutinesDispatchersProvider()), this.badgeChangerComponentImpl.resourcesComponent(), this.badgeChangerComponentImpl.repositoryProvider.get(), e_2.c(this.badgeChangerComponentImpl.badgeChangerDependencies.getStatusStore()), e_2.c(this.badgeChangerComponentImpl.badgeChangerDependencies.getAnalytics()), e_2.c(this.badgeChangerComponentImpl.badgeChangerDependencies.getConfig()));
                }
                if (i == 1) {
                    return (T) RepositoryProvider.provideRepository(this.badgeChangerComponentImpl.repositoryDependencies());
                }
                if (i == 2) {
                    return (T) BadgeServiceProvider.provideBadgeService(e_2.c(this.badgeChangerComponentImpl.badgeChangerDependencies.getBadgeApi()));
                }
                // initialize creates only ids 0 to 2, so any other id reaches this line only if a
                // SwitchingProvider is added without a matching branch; the id becomes the error's
                // message.
                throw new AssertionError(this.id);
            }
        }
    }
}

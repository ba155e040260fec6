/*
 * Dagger factory that builds an ApplicationStateHeaderProvider around an
 * ApplicationStateController. Each get() pulls the controller from its provider and passes it to
 * newInstance, so every call yields a new header provider unless the component scopes the binding.
 */
package mobi.garlavel.rest.retrofit;

import mobi.garlavel.app.ApplicationStateController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationStateHeaderProvider_Factory implements Factory<ApplicationStateHeaderProvider> {
    private final Provider<ApplicationStateController> applicationStateControllerProvider;

    public ApplicationStateHeaderProvider_Factory(Provider<ApplicationStateController> applicationStateControllerProvider) {
        this.applicationStateControllerProvider = applicationStateControllerProvider;
    }

    public static ApplicationStateHeaderProvider_Factory create(Provider<ApplicationStateController> applicationStateControllerProvider) {
        return new ApplicationStateHeaderProvider_Factory(applicationStateControllerProvider);
    }

    public static ApplicationStateHeaderProvider newInstance(ApplicationStateController applicationStateController) {
        return new ApplicationStateHeaderProvider(applicationStateController);
    }

    @Override // javax.inject.Provider
    public ApplicationStateHeaderProvider get() {
        // The controller is resolved at get() time, not when the factory is built, so the
        // controller provider's own scoping decides whether header providers share one controller.
        return newInstance(this.applicationStateControllerProvider.get());
    }
}

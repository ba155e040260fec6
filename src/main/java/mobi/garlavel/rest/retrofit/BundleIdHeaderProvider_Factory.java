/*
 * Dagger factory for BundleIdHeaderProvider, which needs no dependencies; get() builds a new
 * provider on every call.
 */
package mobi.garlavel.rest.retrofit;

import dagger.internal.Factory;

public final class BundleIdHeaderProvider_Factory implements Factory<BundleIdHeaderProvider> {

    /**
     * The holder class delays creating the shared factory until create() first touches it, using
     * lazy class initialization; every create() returns that one factory.
     */
    private static final class InstanceHolder {
        private static final BundleIdHeaderProvider_Factory INSTANCE = new BundleIdHeaderProvider_Factory();
    }

    public static BundleIdHeaderProvider_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BundleIdHeaderProvider newInstance() {
        return new BundleIdHeaderProvider();
    }

    @Override // javax.inject.Provider
    public BundleIdHeaderProvider get() {
        return newInstance();
    }
}

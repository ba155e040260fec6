/*
 * Dagger factory for LanguageHeaderProvider, which needs no dependencies; get() builds a new
 * provider on every call.
 */
package mobi.garlavel.rest.retrofit;

import dagger.internal.Factory;

public final class LanguageHeaderProvider_Factory implements Factory<LanguageHeaderProvider> {

    /**
     * The holder class delays creating the shared factory until create() first touches it, using
     * lazy class initialization; every create() returns that one factory.
     */
    private static final class InstanceHolder {
        private static final LanguageHeaderProvider_Factory INSTANCE = new LanguageHeaderProvider_Factory();
    }

    public static LanguageHeaderProvider_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LanguageHeaderProvider newInstance() {
        return new LanguageHeaderProvider();
    }

    @Override // javax.inject.Provider
    public LanguageHeaderProvider get() {
        return newInstance();
    }
}

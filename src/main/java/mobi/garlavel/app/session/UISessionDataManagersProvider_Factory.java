/*
 * Builds a UISessionDataManagersProvider for Dagger from four providers. get() resolves three
 * dependencies right away, wraps the interstitial-manager provider in a DoubleCheck lazy, and
 * forwards everything to newInstance, which calls the constructor. create() is the static way to
 * build the factory itself. newInstance lets callers skip providers and pass objects they already
 * hold. The factory stores only providers and caches nothing, so each get() returns a new
 * UISessionDataManagersProvider.
 */
package mobi.garlavel.app.session;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.extraElements.session.ElementsUISessionDataManager;
import mobi.garlavel.interstitial.InterstitialOnStartManager;
import mobi.garlavel.terms.model.UserUISessionDataManager;
import mobi.garlavel.terms.model.UserUISessionStorage;

@DaggerGenerated
public final class UISessionDataManagersProvider_Factory implements Factory<UISessionDataManagersProvider> {
    private final Provider<ElementsUISessionDataManager> elementsSessionDataManagerProvider;
    private final Provider<UserUISessionStorage> userSessionStorageProvider;
    /**
     * Unlike the other three providers, get() never calls this one directly; only the Lazy wrapper
     * reaches it, so building the session provider does not create an InterstitialOnStartManager.
     */
    private final Provider<InterstitialOnStartManager> interstitialOnStartManagerProvider;
    private final Provider<UserUISessionDataManager> userSessionDataManagerProvider;

    public UISessionDataManagersProvider_Factory(Provider<ElementsUISessionDataManager> elementsSessionDataManagerProvider,
                                                 Provider<UserUISessionStorage> userSessionStorageProvider,
                                                 Provider<InterstitialOnStartManager> interstitialOnStartManagerProvider,
                                                 Provider<UserUISessionDataManager> userSessionDataManagerProvider) {
        this.elementsSessionDataManagerProvider = elementsSessionDataManagerProvider;
        this.userSessionStorageProvider = userSessionStorageProvider;
        this.interstitialOnStartManagerProvider = interstitialOnStartManagerProvider;
        this.userSessionDataManagerProvider = userSessionDataManagerProvider;
    }

    @Override
    public UISessionDataManagersProvider get() {
        // DoubleCheck.lazy calls the provider on the first Lazy.get(), returns that cached value
        // afterwards, and locks for concurrent callers. A new Lazy is made on each get(), so two
        // session providers never share one wrapper.
        return newInstance(elementsSessionDataManagerProvider.get(), userSessionStorageProvider.get(), DoubleCheck.lazy(interstitialOnStartManagerProvider), userSessionDataManagerProvider.get());
    }

    public static UISessionDataManagersProvider_Factory create(
            Provider<ElementsUISessionDataManager> elementsSessionDataManagerProvider,
            Provider<UserUISessionStorage> userSessionStorageProvider,
            Provider<InterstitialOnStartManager> interstitialOnStartManagerProvider,
            Provider<UserUISessionDataManager> userSessionDataManagerProvider) {
        return new UISessionDataManagersProvider_Factory(elementsSessionDataManagerProvider, userSessionStorageProvider, interstitialOnStartManagerProvider, userSessionDataManagerProvider);
    }

    /**
     * Takes a Lazy rather than the manager, so hand wiring or tests must pass a wrapper; nothing
     * is resolved inside this method.
     */
    public static UISessionDataManagersProvider newInstance(
            ElementsUISessionDataManager elementsSessionDataManager,
            UserUISessionStorage userSessionStorage,
            Lazy<InterstitialOnStartManager> interstitialOnStartManagerLazy,
            UserUISessionDataManager userSessionDataManager) {
        return new UISessionDataManagersProvider(elementsSessionDataManager, userSessionStorage, interstitialOnStartManagerLazy, userSessionDataManager);
    }
}

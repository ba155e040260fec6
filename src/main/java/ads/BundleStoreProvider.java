/*
 * Builds a BundleStore from the ChatSettings binding through ChatFeatureModule.provideBundleStore.
 */
package ads;

import chat.ChatSettings;
import chatbundle.BundleStore;

public final class BundleStoreProvider implements dagger.internal.Factory<BundleStore> {
    private final ChatFeatureModule module;
    private final javax.inject.Provider<ChatSettings> chatSettingsProvider;

    public BundleStoreProvider(ChatFeatureModule module, javax.inject.Provider<ChatSettings> chatSettingsProvider) {
        this.module = module;
        this.chatSettingsProvider = chatSettingsProvider;
    }

    @Override
    public BundleStore get() {
        // ChatSettings is resolved on every call, before the module runs. A failure there means no
        // store is built.
        return provideBundleStore(module, chatSettingsProvider.get());
    }

    public static BundleStoreProvider create(ChatFeatureModule module, javax.inject.Provider<ChatSettings> chatSettingsProvider) {
        return new BundleStoreProvider(module, chatSettingsProvider);
    }


    public static BundleStore provideBundleStore(ChatFeatureModule module, ChatSettings chatSettings) {
        // A null from the module becomes a NullPointerException instead of reaching callers.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBundleStore(chatSettings));
    }
}

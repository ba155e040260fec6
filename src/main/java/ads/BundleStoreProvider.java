package ads;

import chat.ChatSettings;
import chatbundle.BundleStore;

public final class BundleStoreProvider implements yz.c_2<BundleStore> {

    /**
     * The chat module builds the bundle store from ChatSettings.
     */
    public static BundleStore provideBundleStore(ChatFeatureModule module, ChatSettings chatSettings) {
        return yz.e_2.d(module.provideBundleStore(chatSettings));
    }
}

/*
 * Builds UploadManager through DataModule.provideUpload from an UploadConfig and an UploadQueue.
 */
package ads;

import upload.UploadConfig;
import upload.UploadManager;
import upload.UploadQueue;

public final class UploadProvider implements dagger.internal.Factory<UploadManager> {
    private final DataModule module;
    private final javax.inject.Provider<UploadConfig> configProvider;
    private final javax.inject.Provider<UploadQueue> queueProvider;

    public UploadProvider(DataModule module, javax.inject.Provider<UploadConfig> configProvider, javax.inject.Provider<UploadQueue> queueProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.queueProvider = queueProvider;
    }

    @Override
    public UploadManager get() {
        // The config resolves before the queue on every call. Nothing is cached, so repeated calls
        // repeat both lookups and the module call.
        return provideUpload(module, configProvider.get(), queueProvider.get());
    }

    public static UploadProvider create(DataModule module, javax.inject.Provider<UploadConfig> configProvider, javax.inject.Provider<UploadQueue> queueProvider) {
        return new UploadProvider(module, configProvider, queueProvider);
    }


    public static UploadManager provideUpload(DataModule module, UploadConfig config, UploadQueue queue) {
        // A null manager from the module raises NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUpload(config, queue));
    }
}

package ads;

import upload.UploadConfig;
import upload.UploadManager;
import upload.UploadQueue;

public final class UploadProvider implements yz.c_2<UploadManager> {

    /**
     * DataModule builds the upload manager from UploadConfig and UploadQueue.
     */
    public static UploadManager provideUpload(DataModule module, UploadConfig config, UploadQueue queue) {
        return yz.e_2.d(module.provideUpload(config, queue));
    }
}

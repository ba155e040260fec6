/*
 * Shares content that may carry a remote file, copying that file to local storage and exposing it
 * as a Uri before the share. startShare goes straight to onShareReady when there is no file URL,
 * otherwise prepareAndShare ensures storage write permission through PermissionActivity and starts
 * a copy task into the app's files directory or the media store. setCopyFile, setCopyUri and
 * onCopyFailed receive a copy's outcome, fill copiedFile and copiedUri, and hand over to
 * onShareReady or the error path. The copied Uri and the save target survive recreation through
 * the saved state.
 */
package mobi.garlavel.social.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import app.content.FileUriProvider;

import co.milavia.bricks.extras.utils.PermissionUtils;

import storage.FileSaver;

import java.io.File;

import javax.inject.Inject;

import mobi.garlavel.permission.PermissionActivity;
import mobi.garlavel.storage.FilesManipulator;

import e51.CopyToFilesTask;
import e51.CopyToMediaStoreTask;

abstract public class FileShareFragment<S extends ShareContent> extends ShareFragment<S> {
    private static final String STATE_COPY_RESULT = "STATE_COPY_RESULT";
    private static final String SAVE_TO_FILE_SYSTEM = "SAVE_TO_FILE_SYSTEM";

    @Inject
    FilesManipulator filePathResolver;

    protected File copiedFile;
    protected Uri copiedUri;
    private boolean saveToFileSystem = false;
    private boolean useExternalStorage = false;

    @Override
    protected String getMimeType() {
        // Without a file the base text/plain is used; otherwise the type comes from the URL
        // extension, so .../photo.jpg gives jpg and then image/jpeg, and an unknown extension
        // gives null.
        if (TextUtils.isEmpty(shareContent.fileUrl)) {
            return super.getMimeType();
        } else {
            String extension = MimeTypeMap.getFileExtensionFromUrl(shareContent.fileUrl);
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
    }

    @Override
    protected void onShareCancelled() {
        super.onShareCancelled();
        getTaskManager().cancel("TASK_COPY");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request code 1 is the permission request from prepareAndShare: a granted result
            // reruns the whole preparation, anything else cancels the share.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    prepareAndShare(shareContent);
                } else {
                    onShareCancelled();
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            copiedUri = savedInstanceState.getParcelable(STATE_COPY_RESULT);
            saveToFileSystem = savedInstanceState.getBoolean(SAVE_TO_FILE_SYSTEM);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_COPY_RESULT, copiedUri);
        outState.putBoolean(SAVE_TO_FILE_SYSTEM, saveToFileSystem);
    }

    /**
     * Starts process of downloading image to store it in local storage and pass it to provider to share it via another app installed on user's device
     */
    @Override
    public void startShare(S shareContent) {
        this.shareContent = shareContent;

        if (TextUtils.isEmpty(shareContent.fileUrl)) {
            // No file to copy, just open share intent
            onShareReady();
        } else {
            prepareAndShare(shareContent);
        }
    }

    protected void prepareAndShare(ShareContent shareContent) {
        // Returns early while permission is missing; onActivityResult calls this method again once
        // the permission screen returns OK.
        if (!PermissionUtils.isCompatWriteToStoragePermissionGranted(requireContext())) {
            Intent intent = new Intent(getContext(), PermissionActivity.class);
            intent.putExtra("intent.permission", PermissionUtils.getCompatStoragePermission());
            startActivityForResult(intent, 1);
            return;
        }
        // The local file name is guessed from the URL alone, with no content disposition or MIME
        // hint.
        String name = URLUtil.guessFileName(shareContent.fileUrl, null, null);

        // By default the copy goes to an images folder under the internal or external files
        // directory; with saveToFileSystem set it goes to the media store instead.
        if (!saveToFileSystem) {
            File baseDir = useExternalStorage ? getContext().getExternalFilesDir(null) : getContext().getFilesDir();
            File imagesDir = new File(baseDir, "images");
            new CopyToFilesTask(this).execute(shareContent.fileUrl, imagesDir.getAbsolutePath(), name);
        } else {
            new CopyToMediaStoreTask(this, filePathResolver).execute(shareContent.fileUrl, name);
        }
    }

    /**
     * Passes {@code uri} to the Provider
     *
     * @param uri resource to pass to the Provider
     */
    public void setCopyUri(@NonNull Uri uri) {
        // Resolves the content Uri to a real path so copiedFile matches it, and registers that
        // file with FileSaver before sharing.
        copiedFile = new File(filePathResolver.getRealPath(uri));
        FileSaver.registerFile(requireContext(), copiedFile);
        copiedUri = uri;
        onShareReady();
    }

    public void setCopyFile(@NonNull File file) {
        copiedFile = file;
        // Starts from the file and derives the shared Uri through FileUriProvider, the reverse of
        // setCopyUri.
        copiedUri = FileUriProvider.getUri(requireContext(), file);
        onShareReady();
    }

    /**
     * A copy failure becomes the generic share error, with no message of its own.
     */
    public void onCopyFailed() {
        onShareError();
    }

    /**
     * Set's storage to be used to cache image before passing it to Provider and displaying on sharing intent.
     * If {@code true} then external storage will be used to store image in local cache and over wise
     * internal storage will be used.
     *
     * @param useExternalStorage setter
     */
    public void setUseExternalStorage(boolean useExternalStorage) {
        this.useExternalStorage = useExternalStorage;
    }

    /**
     * Read by prepareAndShare to choose the media store over the files directory, and kept in the
     * saved state.
     */
    public void setSaveToFileSystem(boolean saveToFileSystem) {
        this.saveToFileSystem = saveToFileSystem;
    }
}

/*
 * Watches the app data directory and deletes the WebView lock file whenever a file event names it.
 * init searches the data directory depth-first for a file whose name contains the lock name,
 * trying again every 10 seconds until one is found. It then switches to a FileObserver on that
 * file's parent directory. Each event whose path contains the lock name deletes the file on the io
 * scheduler. A second init call disposes the previous chain first, and nothing runs unless the
 * feature flag and the SDK check both pass.
 */
package mobi.garlavel.app.webview

import android.app.Application
import android.os.FileObserver
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.utils.SdkUtil
import com.mopub.common.util.WebViewUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.util.Stack
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

@Singleton
public class WebViewLockFileCleaner @Inject constructor(
    private val application: Application,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) {

    /**
     * This piece of code deletes ".lock" files that may refuse WebView initialization.
     */

    private var disposable: Disposable? = null

    public fun init() {
        if (!isLockFileCleanupEnabled()) {
            return
        }

        // Disposing first keeps repeated init calls from leaving two observers on one directory.
        disposable?.dispose()
        // retryWhen subscribes to the search again 10 seconds after each FileNotFoundException.
        // After an error in map, onErrorReturn logs it and completes the stream, so watching stops
        // until init runs again.
        disposable = findFileByName(application.dataDir, LOCK_FILE_NAME)
            .retryWhen(::delayRetry)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .switchMap(::observeParentDirectory)
            .filter(::isLockFileEvent)
            .map(::deleteOnEvent)
            .onErrorReturn(::logDeleteError)
            .subscribe()
    }

    private fun isLockFileCleanupEnabled(): Boolean =
        appFeaturesHelper.deleteWebViewLock.isEnabled && SdkUtil.gePie()

    private fun findFileByName(startDirectory: File, name: String): Observable<File> {
        return Observable.create { emitter ->
            searchFileByName(startDirectory, name, emitter)
        }
    }

    /**
     * Walks the tree with an explicit Stack and checks isDisposed on each step, so disposal stops
     * the walk. The first non-directory whose name contains name is emitted and completes the
     * stream. If none matches, the FileNotFoundException feeds retryWhen.
     */
    private fun searchFileByName(startDirectory: File, name: String, emitter: ObservableEmitter<File>) {
        val stack = Stack<File>()
        stack.add(startDirectory)
        while (!emitter.isDisposed && !stack.isEmpty()) {
            val next = stack.pop()
            if (next.isDirectory) {
                // listFiles returns null for a directory that cannot be read, and that directory
                // is then skipped.
                next.listFiles()?.let(stack::addAll)
            } else if (next.name.contains(name)) {
                emitter.onNext(next)
                emitter.onComplete()
                return
            }
        }
        // tryOnError does not throw if the emitter is already disposed.
        emitter.tryOnError(FileNotFoundException(startDirectory.toString()))
    }

    private fun observeParentDirectory(target: File): Observable<FileEvent> {
        return observeFileEvents(target.parentFile!!)
    }

    private fun isLockFileEvent(event: FileEvent): Boolean {
        // FileObserver may report a null path for events on the watched directory itself.
        val path = event.path ?: return false
        return path.isNotEmpty() && path.contains(LOCK_FILE_NAME)
    }

    private fun deleteOnEvent(event: FileEvent) {
        val path = event.path
        // The non-null assertion holds because isLockFileEvent has already filtered out null
        // paths.
        val file = File(event.observingPath, path!!)

        deleteLockFile(file)
    }

    private fun deleteLockFile(file: File) {

        // The delete itself fires another event naming the lock file, so a missing file is
        // expected and ignored.
        if (!file.exists()) {
            return
        }

        if (file.delete()) {
            logWebViewVersion()
        } else {
            Assert.fail("Failed to delete file=$file")
        }
    }

    private fun logDeleteError(throwable: Throwable) {
        Assert.fail("Failed to delete lock file", throwable)
    }

    private fun delayRetry(throwableObservable: Observable<Throwable>): Observable<Throwable> {
        return throwableObservable.delay(10, TimeUnit.SECONDS)
    }

    private fun observeFileEvents(directoryToObserve: File): Observable<FileEvent> {
        return Observable.create { emitter: ObservableEmitter<FileEvent> ->
            startFileObserver(directoryToObserve, emitter)
        }
    }

    private fun startFileObserver(directoryToObserve: File, emitter: ObservableEmitter<FileEvent>) {
        val observingPath = directoryToObserve.absolutePath
        val observer: FileObserver = object : FileObserver(observingPath, FileObserver.ALL_EVENTS) {
            override fun onEvent(event: Int, path: String?) {
                // Events arrive on FileObserver's own thread, not on the io scheduler.
                emitter.onNext(FileEvent(event, observingPath, path))
            }
        }
        // The cancellable is set before watching starts, so disposing the chain always stops the
        // observer.
        emitter.setCancellable { stopFileObserver(observer) }
        observer.startWatching()
    }

    private fun stopFileObserver(observer: FileObserver) {
        observer.stopWatching()
    }

    private fun logWebViewVersion() {
        try {
            val applicationVersion = WebViewUtils.getWebViewVersion(application)
            val chromeVersion = WebViewUtils.getChromeVersion(application) ?: ""
            val major = chromeVersion.split(".")[0]
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * event is the FileObserver mask, observingPath the absolute watched directory, and path the
     * name relative to it, which may be null.
     */
    private data class FileEvent(val event: Int, val observingPath: String, val path: String?)

    private companion object {
        @Deprecated("")
        const val LOCK_FILE_NAME = "webview_data.lock"
    }
}

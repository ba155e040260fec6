/*
 * Deletes the WebView lock file under the app data directory when the feature flag is on and the
 * device runs Pie or later. A depth-first search finds the file. A failed search is retried 10
 * seconds later, and a successful one is repeated 10 seconds after completing.
 * distinctUntilChanged lets only a new location through, and switchMap then replaces the
 * FileObserver on that file's parent directory. Events naming the lock file trigger a delete
 * attempt. All work runs on the io scheduler.
 */
package ads.container

import android.app.Application
import android.os.FileObserver
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import logging.AppLogger
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import platform.ApiLevel
import java.io.File
import java.io.FileNotFoundException
import java.util.Stack
import java.util.concurrent.TimeUnit

class WebViewLockCleaner
    (private val application: Application, private val appFeaturesHelper: GarlaVelAppFeaturesHelper) {

    private var disposable: Disposable? = null

    fun scheduleCleanup() {
        if (!isCleanupEnabled()) return

        // Disposing first cancels the earlier pipeline, which stops its FileObserver, so repeated
        // calls do not leave an old observer watching.
        disposable?.dispose()

        // Finds the WebView lock file, then watches its directory and deletes the lock file on events for it
        disposable = findFileObservable(application.dataDir, LOCK_FILE_NAME)
            .repeatWhen(::withTimeout)
            .retryWhen { errors -> errors.delay(10, TimeUnit.SECONDS) }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .switchMap(::observeParentDirectory)
            .filter(::isLockFile)
            .map(::deleteLockFile)
            .onErrorReturn(::logDeleteError)
            .subscribe()
    }

    private fun isCleanupEnabled(): Boolean {
        return appFeaturesHelper.deleteWebViewLock.isEnabled && ApiLevel.isAtLeastPie()
    }

    private fun deleteLockFile(fileEvent: FileEvent) {
        // path is non-null here because isLockFile drops null and empty paths; it is relative to
        // the watched directory.
        val file = File(fileEvent.observingPath, fileEvent.path!!)
        deleteFile(file)
    }

    private fun observeParentDirectory(file: File): ObservableSource<FileEvent> {
        // Non-null because searchFile only emits files taken from a directory listing.
        return observeDirectory(file.parentFile!!)
    }

    private fun observeDirectory(file: File): Observable<FileEvent> {
        return Observable.create { startObserving(file, it) }
    }

    private fun deleteFile(file: File) {
        // A missing file, for example one already removed after an earlier event, is skipped
        // without logging.
        if (!file.exists()) return

        if (!file.delete()) {
            AppLogger.logMessage("Failed to delete file=${file}")
        }
    }

    private fun findFileObservable(
        rootDirectory: File,
        search: String
    ): Observable<File> =
        Observable.create { searchFile(rootDirectory, search, it) }

    companion object {
        private const val LOCK_FILE_NAME = "webview_data.lock"

        private fun startObserving(
            file: File,
            emitter: ObservableEmitter<FileEvent>
        ) {
            val observingPath = file.absolutePath
            val fileObserver = FileEventObserver(observingPath, emitter)
            // Disposal, including switchMap moving to a newer directory, stops this observer.
            emitter.setCancellable { stopObserving(fileObserver) }
            fileObserver.startWatching()
        }

        private fun stopObserving(fileObserver: FileObserver) {
            fileObserver.stopWatching()
        }

        private fun searchFile(
            rootDirectory: File,
            search: String,
            emitter: ObservableEmitter<File>
        ) {
            val stack = Stack<File>()
            stack.add(rootDirectory)

            // Iterative depth-first walk on an explicit stack; the isDisposed check lets a
            // cancelled subscription end the walk early.
            while (!emitter.isDisposed && !stack.isEmpty()) {
                val curFile = stack.pop()
                if (curFile.isDirectory) {
                    // Null or empty listings add nothing to the stack.
                    curFile.listFiles()?.takeUnless { it.isEmpty() }?.let { stack.addAll(it) }
                } else if (curFile.name.contains(search)) {
                    emitter.onNext(curFile)
                    emitter.onComplete()
                    return
                }
            }

            if (!emitter.isDisposed) {
                // An exhausted search becomes an error, which retryWhen turns into a new search 10
                // seconds later.
                emitter.onError(FileNotFoundException(rootDirectory.toString()))
            }
        }

        private fun withTimeout(objectObservable: Observable<Any>) =
            objectObservable.delay(10, TimeUnit.SECONDS)

        private fun isLockFile(fileEvent: FileEvent): Boolean {
            // The same substring test, applied to the event's relative path.
            return !fileEvent.path.isNullOrEmpty() && fileEvent.path.contains(LOCK_FILE_NAME)
        }

        private fun logDeleteError(throwable: Throwable) {
            AppLogger.logError("Failed to delete lock file", throwable)
        }
    }

    internal data class FileEvent(
        val event: Int,
        val observingPath: String,
        val path: String?
    )

    private class FileEventObserver(
        private val observingPath: String,
        private val emitter: ObservableEmitter<FileEvent>
    ) :
        FileObserver(observingPath, ALL_EVENTS) {

        override fun onEvent(event: Int, path: String?) {
            val fileEvent = FileEvent(event, observingPath, path)
            emitter.onNext(fileEvent)
        }
    }
}

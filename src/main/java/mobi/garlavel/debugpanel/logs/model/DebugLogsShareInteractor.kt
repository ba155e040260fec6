/*
 * Exports every stored debug log to a text file in the app's files directory and opens a share
 * chooser for it. shareLogs chains the steps: fetch all logs, reset debug.log, write the logs,
 * then share the file through a FileProvider URI. Nothing runs until the returned Completable is
 * subscribed.
 */
package mobi.garlavel.debugpanel.logs.model

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import mobi.garlavel.R
import mobi.garlavel.debugpanel.logs.model.entities.DebugLog
import mobi.garlavel.debugpanel.logs.utils.DebugLogFormats

/**
 * Manages logs sharing
 */
class DebugLogsShareInteractor(
    private val context: Context,
    private val logsRepository: DebugLogsRepository
) {
    /**
     * Deletes any earlier export at the fixed path so that old content is not shared.
     */
    private fun getFile(): Single<File> {
        return Single.fromCallable {
            File(context.filesDir, "debug.log")
        }.doOnSuccess { it.delete() }
    }

    private fun saveToFile(file: File, logs: List<DebugLog>): Single<File> {
        return Single.fromCallable {
                file.bufferedWriter().use { writer ->
                    logs.forEach {
                        // Each log is formatted and ended with a newline, giving one record per
                        // line.
                        writer.append(DebugLogFormats.instance.formatLog(it))
                        writer.append('\n')
                    }
                    writer.flush()
                }

            file
        }
    }

    private fun performShare(file: File): Completable {
        return Completable.fromAction {
            // The authority must match a declared FileProvider, or getUriForFile throws and the
            // Completable fails.
            val uri =
                FileProvider.getUriForFile(context, "com.gnext.x.fileprovider", file)
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                // The MIME type is asked from the provider for this URI.
                type = context.contentResolver.getType(uri)
                putExtra(Intent.EXTRA_STREAM, uri)
            }

            context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    context.getString(R.string.app_sharing_title)
                )
            )
        }
    }

    fun shareLogs(): Completable {
        return logsRepository.fetchAllLogs()
            .flatMap { logs ->
                getFile().flatMap { saveToFile(it, logs) }
            }
            .flatMapCompletable { performShare(it) }
    }
}

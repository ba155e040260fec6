/*
 * Persists each cache file's final size by name through ContentDao, so sizes outlive the process.
 * MediaCacheManager reads the stored names at startup to decide which files on disk to keep, then
 * passes the kept names to deleteOther.
 */
package mobi.garlavel.cache

import androidx.annotation.WorkerThread
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.orm.dao.ContentDao
import mobi.garlavel.orm.safeDelete

@Singleton
class ContentSizeStorage @Inject constructor(private val contentDao: ContentDao) {

    @WorkerThread
    fun save(data: Long, filename: String) {
        contentDao.insertContentSize(ContentFinalSizeEntity(filename, data))
    }

    fun deleteOther(files: List<String>) = files.safeDelete { storedFilesNamesPart ->
        contentDao.deleteOtherContentSize(
            storedFilesNamesPart
        )
    }

    @WorkerThread
    fun fetch(filename: String): Long? {
        // Returns null when no size is stored under the name.
        return contentDao.fetchContentSize(filename)?.finalSize
    }

    @WorkerThread
    fun fetchStoredFiles(): List<String> {
        return contentDao.fetchAllContentSizes().map { it.fileName }
    }

}

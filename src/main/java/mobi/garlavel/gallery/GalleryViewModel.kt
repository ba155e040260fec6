/*
 * Holds two LiveData objects per content id: one for the full content download and one for its
 * thumbnail. As a ViewModel it survives fragment recreation. Entries are created on demand and
 * read by id. They are recycled into the BitmapPool when destroyData removes them or when the
 * ViewModel is cleared.
 */
package mobi.garlavel.gallery

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.`milavia`.bricks.art.bitmap.recycle.BitmapPool
import co.`milavia`.bricks.art.bitmap.recycle.tryToRecycle
import javax.inject.Inject
import mobi.garlavel.gallery.cache.DownloadResource

class GalleryViewModel @Inject constructor(
    private val bitmapPool: BitmapPool
) : ViewModel() {
    private val contentMap = ArrayMap<String, MutableLiveData<DownloadResource<*>>>()
    private val thumbMap = ArrayMap<String, MutableLiveData<DownloadResource<*>>>()
    private val lock = Any()

    /**
     * Returns the existing LiveData when the id is already present. A new one gets a null value
     * posted and is then stored under the lock.
     */
    private fun <Type> getOrCreateLiveData(map: MutableMap<String, MutableLiveData<Type>>, id: String): MutableLiveData<Type> {
        var data = map[id]
        if (data == null) {
            data = MutableLiveData()
            data.postValue(null)
            synchronized(lock) {
                map[id] = data
            }
        }
        return data
    }

    fun createContentData(contentId: String) {
        getOrCreateLiveData(contentMap, contentId)
    }

    fun createThumbData(contentId: String) {
        getOrCreateLiveData(thumbMap, contentId)
    }

    override fun onCleared() {
        super.onCleared()
        contentMap.values.forEach {
            bitmapPool.tryToRecycle(it)
        }
        contentMap.clear()
        thumbMap.values.forEach {
            bitmapPool.tryToRecycle(it)
        }
        thumbMap.clear()
    }

    fun destroyData(contentId: String) {
        val contentData = contentMap.remove(contentId)
        val thumbData = thumbMap.remove(contentId)
        bitmapPool.tryToRecycle(contentData)
        bitmapPool.tryToRecycle(thumbData)
    }

    /**
     * Returns null until createContentData has been called for this id, and again after
     * destroyData.
     */
    fun getContentData(contentId: String): MutableLiveData<DownloadResource<*>>? = contentMap[contentId]

    /**
     * Counts content entries only; thumbnails are not included.
     */
    val contentDataCount: Int get() = contentMap.size

    fun getThumbData(contentId: String): MutableLiveData<DownloadResource<*>>? = thumbMap[contentId]
}

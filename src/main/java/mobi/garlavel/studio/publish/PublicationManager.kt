/*
 * Tracks the status of publications as LiveData of Resource, keyed by an id taken from the current
 * time in milliseconds. Callers add a publication, then post loading, error or success, and
 * observers fetch its LiveData. On success the live stream is dropped and only the content id is
 * kept, so later lookups get a fresh LiveData already holding success.
 */
package mobi.garlavel.studio.publish

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.`milavia`.bricks.Assert
import mobi.garlavel.messenger.repository.livedata.Resource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PublicationManager @Inject constructor() {

    private val liveDataByPublicationId = mutableMapOf<Long, MutableLiveData<Resource<String>>>()
    private val contentIdByPublicationId = mutableMapOf<Long, String>()

    fun generatePublicationId(): Long {
        // Two calls within the same millisecond yield the same id.
        return System.currentTimeMillis()
    }

    fun setLoadingStatus(publicationId: Long) {
        // Does nothing for ids never added or already finished with success.
        liveDataByPublicationId[publicationId]?.postValue(Resource.loading(null))
    }

    fun setSuccessStatus(publicationId: Long, contentId: String) {
        // Success is posted before the entry is removed, so observers already attached still
        // receive it, and later lookups fall through to contentIdByPublicationId.
        liveDataByPublicationId[publicationId]?.postValue(Resource.success(contentId))
        liveDataByPublicationId.remove(publicationId)
        contentIdByPublicationId[publicationId] = contentId
    }

    fun setErrorStatus(publicationId: Long, message: String?) {
        liveDataByPublicationId[publicationId]?.postValue(Resource.error(message))
    }

    fun getPublicationLiveData(publicationId: Long): LiveData<Resource<String>>? {
        return liveDataByPublicationId[publicationId] ?: contentIdByPublicationId[publicationId]?.let {
            createSuccessLiveData(it)
        }
    }

    fun addPublication(publicationId: Long) {
        liveDataByPublicationId[publicationId]?.run {
            Assert.fail("The publications map has $publicationId key")
        } ?: run {
            val liveData = MutableLiveData<Resource<String>>()
            liveData.postValue(Resource.loading(null))
            liveDataByPublicationId[publicationId] = liveData
        }
    }

    fun removePublication(publicationId: Long) {
        liveDataByPublicationId.remove(publicationId)
    }

    private fun createSuccessLiveData(publicationId: String): MutableLiveData<Resource<String>> {
        val liveData = MutableLiveData<Resource<String>>()
        liveData.value = Resource.success(publicationId)
        return liveData
    }
}

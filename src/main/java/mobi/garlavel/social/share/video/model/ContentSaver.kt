package mobi.garlavel.social.share.video.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.social.share.video.model.entities.ProgressData

/**
 * Shares the progress of the running content save between the saving service and the screens
 * that started it. Progress may be posted from any thread.
 */
@Singleton
class ContentSaver @Inject constructor() {

    private val progressLiveData = MutableLiveData<ProgressData>()

    val contentSavingLiveData: LiveData<ProgressData>
        get() = progressLiveData

    fun onProgress(progressData: ProgressData) {
        progressLiveData.postValue(progressData)
    }
}

package mobi.garlavel.bans.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import mobi.garlavel.rest.content.GarlaVel

/**
 * Holds the banned content that the ban popup previews; null hides the preview.
 */
class BanContentViewModel @Inject constructor() : ViewModel() {
    private val content = MutableLiveData<GarlaVel?>()

    fun getData(): LiveData<GarlaVel?> = content

    fun setContent(funny: GarlaVel?) {
        content.value = funny
    }
}

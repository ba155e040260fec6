/*
 * Holds the description draft as LiveData, seeded once from the intent's "DESCRIPTION_EXTRA_KEY"
 * extra. A null intent or a missing extra leaves it null.
 */
package mobi.garlavel.studio.publish.description

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ContentDescriptionViewModel(intent: Intent?) : ViewModel() {

    private val description = MutableLiveData<String?>()
    val descriptionData: LiveData<String?>
        get() = description

    init {
        description.value = intent?.getStringExtra("DESCRIPTION_EXTRA_KEY")
    }

    override fun onCleared() {
        // Observers still attached at teardown get null as their last value.
        description.value = null
        super.onCleared()
    }

    /**
     * Uses setValue, so it must be called on the main thread. Observers are notified even when the
     * value is unchanged.
     */
    fun setDescription(description: String?) {
        this.description.value = description
    }
}

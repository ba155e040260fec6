/*
 * Relays the result of an image pick to observers through a single LiveData. Callers post a
 * success, a deletion, an error or null, and observers route each non-null value to a Callback
 * through handle. Because postValue is used, several posts made before the main thread runs
 * deliver only the last one. The activity scope means injections within one activity share this
 * stream.
 */
package mobi.garlavel.profile.editor

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope

@ActivityScope
class PickImageResultManager @Inject constructor() {

    private val pickImageInfoData = MutableLiveData<PickImageOutcome>()

    fun getPickImageInfoData(): LiveData<PickImageOutcome> = pickImageInfoData

    fun dispatchError(error: String) {
        pickImageInfoData.postValue(PickImageOutcome.error(error))
    }

    fun dispathImagePicked(
            requestCode: Int,
            source: Int,
            uri: Uri?,
            hash: String? = ""
    ) {
        pickImageInfoData.postValue(PickImageOutcome.success(requestCode, source, uri, hash))
    }

    fun dispathImageDeleted(requestCode: Int) {
        pickImageInfoData.postValue(PickImageOutcome.empty(requestCode))
    }

    fun clear() {
        // Posting null resets the stream, so observers must null-check before calling handle.
        pickImageInfoData.postValue(null)
    }

    sealed class PickImageOutcome {

        data class Success(
                val requestCode: Int,
                val source: Int,
                val uri: Uri?,
                val hash: String? = ""
        ) : PickImageOutcome()

        data class Error(var error: String) : PickImageOutcome()

        data class Empty(val requestCode: Int) : PickImageOutcome()

        fun handle(callback: Callback) {
            /**
             * Each subclass maps to exactly one Callback method, so a new outcome type needs both
             * a branch here and a matching callback.
             */
            when (this) {
                is Success -> {
                    callback.onImagePicked(this)
                }
                is Empty -> {
                    callback.onImageDeleted(this)
                }
                is Error -> {
                    callback.onError(this)
                }
            }
        }

        companion object {
            fun success(
                    requestCode: Int,
                    source: Int,
                    uri: Uri?,
                    hash: String? = ""
            ): PickImageOutcome = Success(requestCode, source, uri, hash)

            fun error(error: String): PickImageOutcome = Error(error)
            fun empty(requestCode: Int): PickImageOutcome = Empty(requestCode)
        }

        interface Callback {
            fun onImagePicked(value: Success)
            fun onImageDeleted(value: Empty)
            fun onError(value: Error)
        }
    }
}

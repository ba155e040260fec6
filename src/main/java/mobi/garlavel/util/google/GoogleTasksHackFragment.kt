package mobi.garlavel.util.google

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Emitter

/**
 * A fragment without a view that a Google Play services dialog is shown from, so the dialog's
 * result comes back here: the result of operationRequestCode is passed to every emitter waiting
 * for it (an empty intent when there is no data).
 */
class GoogleTasksHackFragment : Fragment() {

    var operationRequestCode: Int = 0

    private val emitters = mutableListOf<Emitter<Intent>>()

    fun addEmitter(emitter: Emitter<Intent>) {
        emitters.add(emitter)
    }

    fun removeEmitter(emitter: Emitter<Intent>) {
        emitters.remove(emitter)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != operationRequestCode) {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        val result = data ?: Intent()
        val waiting = emitters.toList()
        emitters.clear()
        waiting.forEach { emitter ->
            emitter.onNext(result)
            emitter.onComplete()
        }
    }

    companion object {
        /**
         * The fragment added to the activity under the tag, added now when it isn't there yet.
         */
        @JvmStatic
        fun addSelfIfNeeded(activity: FragmentActivity, tag: String): GoogleTasksHackFragment {
            val fragmentManager = activity.supportFragmentManager
            val existing = fragmentManager.findFragmentByTag(tag) as? GoogleTasksHackFragment
            if (existing != null) {
                return existing
            }
            val fragment = GoogleTasksHackFragment()
            fragmentManager.beginTransaction().add(fragment, tag).commitNowAllowingStateLoss()
            return fragment
        }
    }
}

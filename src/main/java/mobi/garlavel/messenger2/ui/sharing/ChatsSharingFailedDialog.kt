/*
 * Shows an alert listing the names passed to newInstance, joined by commas, and publishes a Unit
 * on resendClicks when the resend button is tapped; the cancel button only dismisses.
 */
package mobi.garlavel.messenger2.ui.sharing

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import mobi.garlavel.R

/**
 * Tells which chats and users the shared message could not be sent to, and offers to send it to
 * them again ([resendClicks]).
 */
class ChatsSharingFailedDialog : DialogFragment() {

    /**
     * A PublishSubject replays nothing, so a tap reaches only the subscribers present when it
     * happens; one added later misses earlier taps.
     */
    private val resendSubject = PublishSubject.create<Unit>()

    val resendClicks: Observable<Unit> = resendSubject

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The names are read back from the arguments, so they survive the dialog being recreated;
        // with no arguments the message is empty.
        val names = arguments?.getStringArrayList(ARG_NAMES).orEmpty()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.messenger_chat_sharing_failed_title)
            .setMessage(names.joinToString(", "))
            .setPositiveButton(R.string.messenger_chat_sharing_failed_resend) { _, _ -> resendSubject.onNext(Unit) }
            .setNegativeButton(R.string.messenger_cancel, null)
            .create()
    }

    companion object {
        private const val ARG_NAMES = "ARG_NAMES"

        fun newInstance(names: List<String>): ChatsSharingFailedDialog =
            ChatsSharingFailedDialog().apply {
                arguments = Bundle().apply { putStringArrayList(ARG_NAMES, ArrayList(names)) }
            }
    }
}

package mobi.garlavel.gallery.items.elements.invite.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import javax.inject.Inject
import mobi.garlavel.R

/**
 * The dialog in which the user writes the invitation for the chosen contacts.
 */
class InviteFriendsDialogFragment : DialogFragment() {

    @Inject
    lateinit var presenter: InviteFriendsDialogPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.invite_friends_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter requires the contacts under PHONES_KEY; newInstance puts them there.
        presenter.attach(view, requireArguments())
    }

    override fun onDestroyView() {
        // Detach runs before super so the presenter can still release the views it holds.
        presenter.detach()
        super.onDestroyView()
    }

    companion object {
        const val TAG = "mobi.garlavel.gallery.items.elements.invite.dialog.InviteFriendsDialogFragment"

        fun newInstance(contacts: ArrayList<Parcelable>): InviteFriendsDialogFragment {
            return InviteFriendsDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(InviteFriendsDialogPresenter.PHONES_KEY, contacts)
                }
            }
        }
    }
}

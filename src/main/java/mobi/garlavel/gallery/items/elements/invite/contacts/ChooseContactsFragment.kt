/*
 * Screen for picking phone contacts to invite. onViewCreated reads every contact with a phone
 * number into memory, sorted by name, and shows them as a multiple-choice list. Picks are kept as
 * phone numbers in checkedPhones, so they survive when the search text rebuilds the list. The
 * invite button turns the picked contacts into Bundles and opens InviteFriendsDialogFragment with
 * them.
 */
package mobi.garlavel.gallery.items.elements.invite.contacts

import android.os.Bundle
import android.os.Parcelable
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import co.`milavia`.bricks.extras.fragment.BaseFragment
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.items.elements.invite.dialog.InviteFriendsDialogFragment

/**
 * Lets the user pick the phone contacts to invite. The search field filters the contacts by name;
 * the invite button opens the invitation dialog for the picked contacts. Each contact is handed on
 * as a Bundle with its [CONTACT_NAME_KEY] and [CONTACT_PHONE_KEY].
 */
class ChooseContactsFragment : BaseFragment() {

    /**
     * Attached at the end of onViewCreated and detached first in onDestroyView.
     */
    @Inject
    lateinit var searchPresenter: ChooseContactsSearchPresenter

    @Inject
    lateinit var toolbarPresenter: ChooseContactsToolbarPresenter

    /**
     * Every contact as (name, phone), in the order the provider returned them, ascending by name.
     */
    private val contacts = mutableListOf<Pair<String, String>>()
    /**
     * Keyed by phone, so two entries with the same number are checked and unchecked together.
     */
    private val checkedPhones = linkedSetOf<String>()
    /**
     * The rows currently shown; list positions index into this list, not into contacts.
     */
    private var shownContacts: List<Pair<String, String>> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_choose_contacts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadContacts()
        // Each findViewById here is forced non-null, so the layout must contain the list, the
        // search field and the invite button.
        val list = view.findViewById<ListView>(R.id.lvContacts)!!
        list.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        // In multiple-choice mode the list updates the checked state before calling this listener,
        // so isItemChecked gives the state after the click.
        list.setOnItemClickListener { _, _, position, _ ->
            val phone = shownContacts[position].second
            if (list.isItemChecked(position)) checkedPhones.add(phone) else checkedPhones.remove(phone)
        }
        // An empty query matches every contact, since every name contains the empty string.
        showContacts(list, "")
        view.findViewById<EditText>(R.id.etSearch)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null text is treated as an empty query, which shows every contact again.
                showContacts(list, s?.toString().orEmpty())
            }
        })
        view.findViewById<TextView>(R.id.tvInviteButton)!!.setOnClickListener { openInviteDialog() }
        searchPresenter.attach(view, Bundle.EMPTY)
        toolbarPresenter.attach(view, Bundle.EMPTY)
    }

    override fun onDestroyView() {
        toolbarPresenter.detach()
        searchPresenter.detach()
        super.onDestroyView()
    }

    /**
     * Queries the contacts provider on the calling thread; use closes the cursor when the loop
     * ends.
     */
    private fun loadContacts() {
        contacts.clear()
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        requireContext().contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Columns 0 and 1 follow the projection order: name, then number. A null name
                // becomes an empty string.
                val name = cursor.getString(0).orEmpty()
                // Rows without a number are skipped.
                val phone = cursor.getString(1) ?: continue
                contacts.add(name to phone)
            }
        }
    }

    private fun showContacts(list: ListView, query: String) {
        // Case-insensitive substring match on the name: the query an matches both Anna and Dan.
        shownContacts = contacts.filter { it.first.contains(query, ignoreCase = true) }
        // Each rebuild makes a new adapter, which drops the list's checked state; the next line
        // restores it from checkedPhones.
        list.adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_list_item_multiple_choice,
            shownContacts.map { "${it.first}\n${it.second}" }
        )
        shownContacts.forEachIndexed { index, contact -> list.setItemChecked(index, contact.second in checkedPhones) }
    }

    private fun openInviteDialog() {
        val picked = ArrayList<Parcelable>()
        // Picks from all contacts, so checked contacts hidden by the current search are still
        // included. For a shared number, only the first contact in name order is kept.
        contacts.filter { it.second in checkedPhones }.distinctBy { it.second }.forEach { (name, phone) ->
            picked.add(Bundle().apply {
                putString(CONTACT_NAME_KEY, name)
                putString(CONTACT_PHONE_KEY, phone)
            })
        }
        // With nothing picked, the button does nothing.
        if (picked.isEmpty()) {
            return
        }
        InviteFriendsDialogFragment.newInstance(picked).show(parentFragmentManager, InviteFriendsDialogFragment.TAG)
    }

    companion object {
        const val TAG = "mobi.garlavel.gallery.items.elements.invite.contacts.ChooseContactsFragment"
        const val CONTACT_NAME_KEY = "contact.name"
        /**
         * Read back by ElementInviteFriendsViewController when it collects the phone numbers.
         */
        const val CONTACT_PHONE_KEY = "contact.phone"
    }
}

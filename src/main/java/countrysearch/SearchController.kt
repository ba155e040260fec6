/*
 * Forwards each edit of the selector's search field to CountrySelectorViewModel.search. bind must
 * run after the fragment's view exists, because it looks up the field with requireView. unbind
 * removes the watcher and drops both references.
 */
package countrysearch

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.gnext.x.R
import mobi.garlavel.messenger.ui.registration.country.CountrySelectorFragment

/**
 * Sends what the user types in the search field of the country selector to its view model.
 */
class SearchController {

    private var searchView: EditText? = null

    private var viewModel: CountrySelectorViewModel? = null

    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Runs after every change with the whole text. A null Editable searches with an empty
        // string, which restores the full list.
        override fun afterTextChanged(s: Editable?) {
            viewModel?.search(s?.toString().orEmpty())
        }
    }

    fun bind(fragment: CountrySelectorFragment) {
        viewModel = fragment.viewModel
        searchView = fragment.requireView().findViewById<EditText>(R.id.country_search)!!.also {
            it.addTextChangedListener(watcher)
        }
    }

    fun unbind() {
        searchView?.removeTextChangedListener(watcher)
        searchView = null
        viewModel = null
    }
}

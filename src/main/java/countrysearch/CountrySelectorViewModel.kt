package countrysearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mobi.garlavel.messenger.repository.country.Country

/**
 * The countries of the selector and the search over them: a query keeps the countries whose name
 * contains it, ignoring case.
 */
class CountrySelectorViewModel(private val allCountries: List<Country>) : ViewModel() {

    private val countries = MutableLiveData<List<Country>>(allCountries)

    fun getCountries(): LiveData<List<Country>> = countries

    fun search(query: String) {
        val text = query.trim()
        countries.value = if (text.isEmpty()) {
            allCountries
        } else {
            allCountries.filter { it.name?.contains(text, ignoreCase = true) == true }
        }
    }
}

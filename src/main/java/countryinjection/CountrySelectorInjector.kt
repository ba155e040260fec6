/*
 * Wires one CountrySelectorFragment. inject creates a fresh search controller, a country screen, a
 * presenter sharing that screen and a view-model factory, then hands each to the fragment through
 * its setters. The factory builds the view model from every ISO region code the platform lists,
 * each named in the default locale, with the list sorted by that name. Instances come only through
 * factory().create, because the constructor is private.
 */
package countryinjection

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import countrylist.CountryPresenter
import countrylist.CountryScreen
import countrysearch.CountrySelectorViewModel
import countrysearch.SearchController
import java.util.Locale
import mobi.garlavel.di.component.ActivityComponent
import mobi.garlavel.messenger.repository.country.Country
import mobi.garlavel.messenger.ui.MessengerFragmentCreator
import mobi.garlavel.messenger.ui.MessengerNavigator
import mobi.garlavel.messenger.ui.base.FragmentNavigator
import mobi.garlavel.messenger.ui.registration.country.CountrySelectorFragment
import mobi.garlavel.messenger.ui.registration.country.CountrySelectorFragmentSetters

/**
 * Puts together the parts of the country selector for one fragment of a messenger activity. The
 * countries are those the platform knows, by their region code, named in the user's language.
 */
class CountrySelectorInjector private constructor(
    private val activityComponent: ActivityComponent,
    private val activity: AppCompatActivity
) {

    fun inject(fragment: CountrySelectorFragment) {
        val countryScreen = CountryScreen()
        val navigator = MessengerNavigator(activity, FragmentNavigator(activity), MessengerFragmentCreator())
        CountrySelectorFragmentSetters.setSearchController(fragment, SearchController())
        CountrySelectorFragmentSetters.setCountryScreen(fragment, countryScreen)
        // The presenter gets the same CountryScreen set on the fragment, so its click callback
        // reaches the list that the fragment shows.
        CountrySelectorFragmentSetters.setCountryPresenter(fragment, CountryPresenter(countryScreen, navigator))
        CountrySelectorFragmentSetters.setViewModelFactory(fragment, CountrySelectorViewModelFactory())
    }

    private class CountrySelectorViewModelFactory : ViewModelProvider.Factory {
        /**
         * Whatever class is asked for, a CountrySelectorViewModel is returned, and the country
         * list is loaded at that moment.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CountrySelectorViewModel(loadCountries()) as T

        private fun loadCountries(): List<Country> =
            Locale.getISOCountries()
                .map { region ->
                    Country().apply {
                        code = region
                        // A locale with an empty language and only the region gives a
                        // displayCountry naming the region in the default locale. For example,
                        // "DE" reads "Germany" under an English default.
                        name = Locale("", region).displayCountry
                    }
                }
                .sortedBy { it.name }
    }

    /**
     * With an internal constructor, code outside the module gets a Factory only from factory().
     */
    class Factory internal constructor() {
        fun create(activityComponent: ActivityComponent, activity: AppCompatActivity): CountrySelectorInjector =
            CountrySelectorInjector(activityComponent, activity)
    }

    companion object {
        @JvmStatic
        fun factory(): Factory = Factory()
    }
}

package countrylist

import mobi.garlavel.messenger.ui.MessengerNavigator
import mobi.garlavel.messenger.ui.registration.country.CountrySelectorFragment

/**
 * Returns the country the user picks to the screen that opened the selector.
 */
class CountryPresenter(
    private val countryScreen: CountryScreen,
    private val messengerNavigator: MessengerNavigator
) {

    fun attach(fragment: CountrySelectorFragment) {
        countryScreen.onCountryClick = { country ->
            messengerNavigator.goBackAfterChoosingCountry(country.name, country.code)
        }
    }

    fun detach() {
        countryScreen.onCountryClick = null
    }
}

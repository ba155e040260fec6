/*
 * Static setters store the fragment's four collaborators in package-private fields without checks.
 * onViewCreated, onDestroyView and getViewModel use them unchecked, so all four must be set before
 * those run.
 */
package mobi.garlavel.messenger.ui.registration.country;

import androidx.lifecycle.ViewModelProvider;

import countrylist.CountryPresenter;
import countrylist.CountryScreen;

import countrysearch.SearchController;

public final class CountrySelectorFragmentSetters
{
    public static void setSearchController(CountrySelectorFragment instance, SearchController value)
    {
        instance.searchController = value;
    }

    public static void setCountryScreen(CountrySelectorFragment instance, CountryScreen value)
    {
        instance.countryScreen = value;
    }

    public static void setCountryPresenter(CountrySelectorFragment instance, CountryPresenter value)
    {
        instance.countryPresenter = value;
    }

    public static void setViewModelFactory(CountrySelectorFragment instance, ViewModelProvider.Factory value)
    {
        instance.viewModelFactory = value;
    }
}

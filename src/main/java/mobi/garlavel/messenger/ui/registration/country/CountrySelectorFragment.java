/*
 * Country search screen. onCreate builds a CountrySelectorInjector component from the activity
 * component and the host activity. That component injects the search controller, presenter, screen
 * and view model factory. Once the view exists, the three collaborators attach in that order, and
 * onDestroyView detaches them in reverse before the superclass runs. getViewModel gives the
 * CountrySelectorViewModel scoped to this fragment and created by the injected factory.
 */
package mobi.garlavel.messenger.ui.registration.country;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.gnext.x.R;

import app.placeholder.ActivityInjector;

import mobi.garlavel.di.component.ActivityComponent;
import mobi.garlavel.main.toolbar.ToolbarFragment;

import viewmodels.ViewModelHolder;

import countrylist.CountryPresenter;
import countrylist.CountryScreen;

import countrysearch.CountrySelectorViewModel;
import countrysearch.SearchController;

import countryinjection.CountrySelectorInjector;

public class CountrySelectorFragment extends ToolbarFragment implements ViewModelHolder<CountrySelectorViewModel>
{
    SearchController searchController;
    CountryPresenter countryPresenter;
    CountryScreen countryScreen;
    ViewModelProvider.Factory viewModelFactory;


    @Override
    public CountrySelectorViewModel getViewModel()
    {
        // ViewModelProvider builds the view model with the factory on first request and returns
        // the same instance for this fragment on later calls.
        return new ViewModelProvider(this, viewModelFactory).get(CountrySelectorViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        ActivityComponent component = ActivityInjector.getActivityComponent(requireActivity());
        // The host must be an AppCompatActivity for the cast to succeed.
        CountrySelectorInjector.factory().create(component, (AppCompatActivity) requireActivity()).inject(this);
        // Injection runs first, so the dependencies are in place before the base onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.messenger_country_search_screen, container, false);
    }

    @Override
    public void onDestroyView()
    {
        // Teardown runs in the reverse order of attachment in onViewCreated, and all three happen
        // before the base class detaches the toolbar.
        countryScreen.detach();
        countryPresenter.detach();
        searchController.unbind();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        // The superclass runs first, so the toolbar is found and set up before the search,
        // presenter and screen attach.
        super.onViewCreated(view, savedInstanceState);
        searchController.bind(this);
        countryPresenter.attach(this);
        countryScreen.attach(this);
    }
}

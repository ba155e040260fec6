/*
 * Shows the selector's countries in a RecyclerView and passes a tap to onCountryClick. attach
 * finds the list in the fragment's view and observes the view model's countries with the
 * fragment's view lifecycle, so observing stops when that view is destroyed. Each new list
 * replaces the adapter's data whole. detach drops the adapter and the view reference.
 */
package countrylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gnext.x.R
import mobi.garlavel.messenger.repository.country.Country
import mobi.garlavel.messenger.ui.registration.country.CountrySelectorFragment

/**
 * The list of the country selector: shows the countries the view model holds and reports a tap
 * on one to [onCountryClick].
 */
class CountryScreen {

    var onCountryClick: ((Country) -> Unit)? = null

    private var listView: RecyclerView? = null

    private val adapter = CountryAdapter()

    /**
     * A null list from the LiveData is shown as an empty list.
     */
    private val countriesObserver = Observer<List<Country>> { adapter.setCountries(it.orEmpty()) }

    fun attach(fragment: CountrySelectorFragment) {
        listView = fragment.requireView().findViewById<RecyclerView>(R.id.country_list)!!.also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        fragment.viewModel.getCountries().observe(fragment.viewLifecycleOwner, countriesObserver)
    }

    fun detach() {
        listView?.adapter = null
        listView = null
    }

    private inner class CountryAdapter : RecyclerView.Adapter<CountryHolder>() {

        private var countries: List<Country> = emptyList()

        fun setCountries(countries: List<Country>) {
            this.countries = countries
            // No diff is computed, so the whole list is redrawn on every change.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryHolder =
            CountryHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

        override fun onBindViewHolder(holder: CountryHolder, position: Int) {
            val country = countries[position]
            holder.nameView.text = country.name
            // The callback is read at tap time, so after the presenter's detach sets it to null a
            // tap does nothing.
            holder.itemView.setOnClickListener { onCountryClick?.invoke(country) }
        }

        override fun getItemCount(): Int = countries.size
    }

    private class CountryHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById<TextView>(android.R.id.text1)!!
    }
}

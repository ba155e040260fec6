/*
 * Shows the News items that listViewModel emits in a RecyclerView, with a progress view driven by
 * stateProvider.isLoading and an empty view. It asks interactor to load only on a fresh creation.
 * The lateinit fields have no injection: fragmentFactory is read in onCreate, and stateProvider,
 * listViewModel and interactor are read in onViewCreated. Reading any of them before it is set
 * throws UninitializedPropertyAccessException.
 */
package mobi.garlavel.notificationsscreen.impl.ui.container

import activity.ActivityProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import containerapi.NotificationsContainerDependencies
import fragments.FragmentFactory
import fragments.FragmentProvider
import interactor.Interactor
import list.ListViewModel
import mobi.garlavel.R
import mobi.garlavel.rest.content.News
import state.StateProvider

/**
 * The notifications screen: the user's notifications, newest first, loaded when the screen opens.
 * Its fields are filled through NotificationsScreenContainerSetters before it is attached.
 */
class NotificationsScreenContainer : Fragment() {

    /**
     * Installed on childFragmentManager in onCreate, so it must be set before the fragment is
     * created.
     */
    lateinit var fragmentFactory: FragmentFactory

    lateinit var listViewModel: ListViewModel

    lateinit var activityProvider: (AppCompatActivity) -> ActivityProvider

    lateinit var interactor: Interactor

    lateinit var stateProvider: StateProvider

    /**
     * One adapter per fragment instance, kept across view recreation; onDestroyView unhooks it
     * from the old list.
     */
    private val adapter = NotificationsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, because super restores child fragments from saved
        // state, and the factory has to be in place to instantiate them.
        childFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_notifications_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.requireViewById<RecyclerView>(R.id.notificationsList)
        val progress = view.requireViewById<View>(R.id.notificationsProgress)
        val empty = view.requireViewById<View>(R.id.notificationsEmpty)
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter

        // Only true shows the progress view, so a null value (nothing emitted yet) hides it.
        stateProvider.isLoading.observe(viewLifecycleOwner) { loading ->
            progress.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        // A null list is shown as empty. The empty view appears only when there are no items and
        // loading is not true; for example, an empty list emitted while isLoading is true keeps it
        // hidden.
        listViewModel.items.observe(viewLifecycleOwner) { items ->
            adapter.items = items.orEmpty()
            empty.visibility = if (items.isNullOrEmpty() && stateProvider.isLoading.value != true) View.VISIBLE else View.GONE
        }
        // After recreation from saved state no load is requested, and the list shows whatever
        // listViewModel emits.
        if (savedInstanceState == null) {
            interactor.loadNotifications()
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached from the old RecyclerView to let that
        // view hierarchy be released.
        view?.findViewById<RecyclerView>(R.id.notificationsList)?.adapter = null
        super.onDestroyView()
    }

    private class NotificationsAdapter : RecyclerView.Adapter<NotificationsAdapter.Holder>() {

        /**
         * Every assignment rebinds all rows through notifyDataSetChanged; nothing is diffed.
         */
        var items: List<News> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_notifications_screen, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val news = items[position]
            // The title falls back to the user's nick, then to an empty string; a News with a null
            // title and a null user gets "".
            holder.title.text = news.title ?: news.user?.nick.orEmpty()
            holder.text.text = news.text.orEmpty()
        }

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.requireViewById(R.id.notificationTitle)
            val text: TextView = view.requireViewById(R.id.notificationText)
        }
    }

    companion object {

        /**
         * A provider building a new container filled from the given dependencies.
         */
        @JvmStatic
        fun create(dependencies: NotificationsContainerDependencies): FragmentProvider<*> =
            object : FragmentProvider<NotificationsScreenContainer>(NotificationsScreenContainer::class) {
                // Each call returns a new container after passing each of the five dependencies to
                // its setter. This happens before the fragment is attached, so the fields read in
                // onCreate and onViewCreated are in place.
                override fun create(): Fragment = NotificationsScreenContainer().also {
                    NotificationsScreenContainerSetters.setToolbarConfig(it, dependencies.fragmentFactory)
                    NotificationsScreenContainerSetters.setListViewModel(it, dependencies.listViewModel)
                    NotificationsScreenContainerSetters.setActivityProvider(it, dependencies.activityProvider)
                    NotificationsScreenContainerSetters.setInteractor(it, dependencies.interactor)
                    NotificationsScreenContainerSetters.setStateProvider(it, dependencies.stateProvider)
                }
            }
    }
}

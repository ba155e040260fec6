package containerapi

import activity.ActivityProvider
import androidx.appcompat.app.AppCompatActivity
import fragments.FragmentFactory
import interactor.Interactor
import list.ListViewModel
import state.StateProvider

/**
 * What the notifications screen container is filled with when it is created.
 */
interface NotificationsContainerDependencies {

    val fragmentFactory: FragmentFactory

    val listViewModel: ListViewModel

    val activityProvider: (AppCompatActivity) -> ActivityProvider

    val interactor: Interactor

    val stateProvider: StateProvider
}

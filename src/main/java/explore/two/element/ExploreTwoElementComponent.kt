/*
 * Dagger component that injects ExploreTwoElementsFragment. Its factory binds the dependencies
 * object, the fragment and the activity as instances, so injected classes receive the dependencies
 * as one whole object rather than as its separate properties.
 */
package explore.two.element

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import dagger.BindsInstance
import dagger.Component
import mobi.garlavel.explore2.ui.fragment.element.ExploreTwoElementsFragment

@Component
interface ExploreTwoElementComponent {

    fun inject(fragment: ExploreTwoElementsFragment)

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance dependencies: ExploreTwoElementDependencies,
            @BindsInstance fragment: Fragment,
            @BindsInstance activity: AppCompatActivity
        ): ExploreTwoElementComponent
    }
}

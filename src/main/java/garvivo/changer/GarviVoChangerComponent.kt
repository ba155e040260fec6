/*
 * Dagger component that injects GarviVoChangerFragment. Its factory binds the dependencies object
 * and a FragmentRouter, passed as instanceKeeper, as instances for that injection.
 */
package garvivo.changer

import co.telralio.nickcolorchanger.ui.nickcolorchanger.platform.GarviVoChangerFragment
import dagger.BindsInstance
import dagger.Component
import routing.FragmentRouter

@Component
interface GarviVoChangerComponent {

    fun inject(fragment: GarviVoChangerFragment)

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance dependencies: GarviVoChangerDependencies,
            @BindsInstance instanceKeeper: FragmentRouter
        ): GarviVoChangerComponent
    }
}

/*
 * Dagger module that builds the customize controller from the privacy controller supplied by the
 * dependencies.
 */
package customizedi

import customize.CustomizeController
import dagger.Module
import dagger.Provides

@Module
class CustomizeModule {
    @Provides
    fun provideController(dependencies: CustomizeDependencies): CustomizeController =
        CustomizeController(dependencies.privacyController)
}

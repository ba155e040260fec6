/*
 * Dagger module that builds a NickColorRepository over the GarviVoApi and a NickColorChangerStore
 * from its factory.
 */
package garvivo.changer

import co.telralio.nickcolorchanger.data.GarviVoApi
import dagger.Module
import dagger.Provides
import datasource.NickColorRepositoryImpl
import domain.NickColorRepository
import stores.NickColorChangerStore
import stores.NickColorChangerStoreFactory

@Module
abstract class GarviVoChangerModule {
    companion object {

        @Provides
        fun provideGarviVoRepository(
            garviVoApi: GarviVoApi
        ): NickColorRepository = NickColorRepositoryImpl(garviVoApi)

        /**
         * This provider is unscoped, so Dagger calls factory.create() afresh each time a
         * NickColorChangerStore is requested.
         */
        @Provides
        fun createColorStore(
            factory: NickColorChangerStoreFactory
        ): NickColorChangerStore = factory.create()
    }
}

/*
 * Outside objects the GarviVo changer needs: its API, a NickColorCoordinator,
 * NickColorUpdatedListener and NickColorRouter, an AnalyticsTracker, coroutine dispatchers and an
 * MVIKotlin StoreFactory. Property names differ from their types.
 */
package garvivo.changer

import co.telralio.nickcolorchanger.data.GarviVoApi
import com.arkivanov.mvikotlin.core.store.StoreFactory
import analytics.AnalyticsTracker
import nickname.NickColorRouter
import nickname.NickColorUpdatedListener
import coroutines.CoroutineDispatchers
import coordination.NickColorCoordinator

interface GarviVoChangerDependencies {
    val garviVoApi: GarviVoApi
    val garviVoRepository: NickColorCoordinator
    val garviVoLocalStore: NickColorUpdatedListener
    val garviVoRouter: NickColorRouter
    val featureSettings: AnalyticsTracker
    val coroutinesDispatchersProvider: CoroutineDispatchers
    val storeFactory: StoreFactory
}

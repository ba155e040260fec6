/*
 * Gates registration in SdkInitRegistry: when the registry is already initialized it emits unit at
 * once, otherwise fromCallable registers the provider on subscription and then emits unit.
 */
package ads.init

import android.os.Bundle
import co.milavia.bricks.rx.Initializer
import io.reactivex.Observable
import common.unit
import co.milavia.bricks.ads.util.init.InitializerProvider
import sdkinit.SdkInitRegistry

class SdkInitGate(
  private val initializerProvider: InitializerProvider,
) : Initializer {

  override fun runInitialization(extras: Bundle): Observable<Any> {
    return if (SdkInitRegistry.get().isInitialized()) {
      Observable.just(unit())
    } else {
      Observable.fromCallable { initSdk() }
    }
  }

  private fun initSdk(): Any {
    SdkInitRegistry.get().register(initializerProvider)
    return unit()
  }
}

package ads.init

import android.os.Bundle
import co.milavia.bricks.rx.Initializer
import e10.n_2
import common.unit
import co.milavia.bricks.ads.util.init.InitializerProvider
import sdkinit.SdkInitRegistry

class SdkInitGate(
  private val initializerProvider: InitializerProvider,
) : Initializer {

  override fun runInitialization(extras: Bundle): n_2<Any> {
    // The provider is registered only when the shared registry is not yet initialized.
    return if (SdkInitRegistry.get().isInitialized()) {
      n_2.B0(unit())
    } else {
      n_2.v0 { initSdk() }
    }
  }

  private fun initSdk(): Any {
    SdkInitRegistry.get().register(initializerProvider)
    return unit()
  }
}

package impressions

import com.mopub.network.ImpressionListener
import com.mopub.network.ImpressionsEmitter

/**
 * Where the app hands the ad engine its impression listener: every impression the engine reports
 * reaches the listeners registered here.
 */
object ImpressionRegistry {
    @JvmStatic
    fun register(listener: ImpressionListener) {
        ImpressionsEmitter.addListener(listener)
    }
}

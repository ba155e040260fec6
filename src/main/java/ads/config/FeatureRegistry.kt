/*
 * Chooses the FeatureConfig and FeatureEngine that match AppFlavor.current and hands them out
 * through static accessors. Both are built lazily on first access, and Kotlin's default lazy is
 * synchronized, so each is built once per process. The flavor must therefore be settled before
 * anything reads config or engine, because later changes to AppFlavor.current are not seen.
 * premoderationConfig reads through config, so it also triggers the config build.
 */
package ads.config

import americabpv.AmericaBpvConfig
import app.config.AppConfig
import engine.AmericaBpvEngine
import engine.FeatureEngine
import engine.IdpEngine
import engine.GarlaVelEngine
import engine.KekeDeEngine
import engine.WhlsmEngine
import idp.IdpConfig
import garlavelx.AppXConfig
import kekede.KekeDeConfig
import whlsm.WhlsmConfig

object FeatureRegistry {
    /**
     * config and engine read these holders on every access. The build functions choose only by
     * AppFlavor.current.
     */
    private val configHolder: Lazy<FeatureConfig> = lazy { buildConfig() }
    private val engineHolder: Lazy<FeatureEngine> = lazy { buildEngine() }

    @JvmStatic
    val config: FeatureConfig get() = configHolder.value

    @JvmStatic
    val engine: FeatureEngine get() = engineHolder.value

    @JvmStatic
    val premoderationConfig: BaseConfig get() = config.premoderationConfig

    @Suppress("CyclomaticComplexMethod")
    private fun buildConfig(): FeatureConfig = when (AppFlavor.current) {
        AppFlavor.GARLAVEL -> AppConfig
        AppFlavor.GARLAVEL_X -> AppXConfig
        AppFlavor.IDP -> IdpConfig
        AppFlavor.KEKE_DE -> KekeDeConfig
        AppFlavor.WHLSM -> WhlsmConfig
        AppFlavor.AMERICA_BPV -> AmericaBpvConfig
    }

    @Suppress("CyclomaticComplexMethod")
    private fun buildEngine(): FeatureEngine = when (AppFlavor.current) {
        // GARLAVEL and GARLAVEL_X share one engine type but keep separate configs.
        AppFlavor.GARLAVEL, AppFlavor.GARLAVEL_X -> GarlaVelEngine()
        AppFlavor.IDP -> IdpEngine()
        AppFlavor.KEKE_DE -> KekeDeEngine()
        AppFlavor.WHLSM -> WhlsmEngine()
        AppFlavor.AMERICA_BPV -> AmericaBpvEngine()
    }
}

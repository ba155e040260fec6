package ads.config

import americabpv.AmericaBpvConfig
import app.config.AppConfig
import engine.AmericaBpvEngine
import engine.FeatureEngine
import engine.IdpEngine
import engine.IfunnyEngine
import engine.KekeDeEngine
import engine.WhlsmEngine
import idp.IdpConfig
import ifunnyx.AppXConfig
import k20.m_2
import k20.n_2
import kekede.KekeDeConfig
import whlsm.WhlsmConfig

object FeatureRegistry {
    /**
     * config and engine read these holders on every access. The build functions choose only by
     * Flavor.current().
     */
    private val configHolder: m_2<FeatureConfig> = n_2.b { buildConfig() }
    private val engineHolder: m_2<FeatureEngine> = n_2.b { buildEngine() }

    @JvmStatic
    val config: FeatureConfig get() = configHolder.value

    @JvmStatic
    val engine: FeatureEngine get() = engineHolder.value

    @Suppress("CyclomaticComplexMethod")
    private fun buildConfig(): FeatureConfig = when (Flavor.current()) {
        Flavor.GARLAVEL -> AppConfig
        Flavor.GARLAVEL_X -> AppXConfig
        Flavor.IDP -> IdpConfig
        Flavor.KEKE_DE -> KekeDeConfig
        Flavor.WHLSM -> WhlsmConfig
        Flavor.AMERICA_BPV -> AmericaBpvConfig
    }

    @Suppress("CyclomaticComplexMethod")
    private fun buildEngine(): FeatureEngine = when (Flavor.current()) {
        // GARLAVEL and GARLAVEL_X share one engine type but keep separate configs.
        Flavor.GARLAVEL, Flavor.GARLAVEL_X -> IfunnyEngine()
        Flavor.IDP -> IdpEngine()
        Flavor.KEKE_DE -> KekeDeEngine()
        Flavor.WHLSM -> WhlsmEngine()
        Flavor.AMERICA_BPV -> AmericaBpvEngine()
    }
}

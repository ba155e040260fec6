/*
 * Picks the Config object for the project the build runs as and caches it, so currentConfig
 * returns the same instance on every read.
 */
package mobi.garlavel.config

import mobi.garlavel.config.americas.AmericaBPVConfig
import mobi.garlavel.config.idp.IdpConfig
import mobi.garlavel.config.garlavel.GarlaVelConfig
import mobi.garlavel.config.ifunnyx.GarlaVelXConfig
import mobi.garlavel.config.kekede.KekeDEConfig
import mobi.garlavel.config.memes99.Memes99Config
import mobi.garlavel.config.whlsm.WhlsmConfig
import mobi.garlavel.config.yepp.YeppConfig

object ConfigProvider {

    /**
     * Kotlin's default lazy is synchronized, so selectConfig runs once on first read, even when
     * several threads read at the same time.
     */
    private val currentConfigLazy = lazy {
        selectConfig()
    }

    @JvmStatic
    val currentConfig: Config
        get() = currentConfigLazy.value

    /**
     * The when is an exhaustive expression over Project, so adding an enum entry fails compilation
     * until it gets a branch here.
     */
    @Suppress("ComplexMethod")
    internal fun selectConfig(): Config = when (Project.current) {
        Project.GARLAVEL -> GarlaVelConfig
        Project.GARLAVEL_X -> GarlaVelXConfig
        Project.IDP -> IdpConfig
        Project.WHLSM -> WhlsmConfig
        Project.KEKE_DE -> KekeDEConfig
        Project.AMERICA_BPV -> AmericaBPVConfig
        Project.MEMES99 -> Memes99Config
        Project.YEPP -> YeppConfig
    }
}

package app.experiments2

import ads.config.FeatureRegistry
import mobi.garlavel.app.settings.entities.BaseExperiment

class TorveNiaExperiment : BaseExperiment("2024_07_03_web_games") {

    /**
     * Requires a non-A cohort and the isTorveNiaEnabled config flag together.
     */
    val isExpEnabled: Boolean get() = !isVariantA && FeatureRegistry.config.isTorveNiaEnabled
    val url by parameter("game_center_url", "https://games.example/torvenia")

    companion object
}

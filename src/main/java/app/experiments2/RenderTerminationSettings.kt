/*
 * Groups six boolean switches for one experiment: render-process-gone and hang handling, web view
 * destruction, render priority and background waiving. Each switch has its own default, and a
 * negated variant-A flag is exposed as well.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperimentSettings

class RenderTerminationSettings : BaseExperimentSettings(
    name = "03_09_2023_termination_handling_v3"
) {
    /**
     * Three of these switches default to true and three to false.
     */
    val renderProcessGoneBySdk: Boolean by parameter("render_gone_by_sdk",   true)
    val webViewDestroyLikeVungleEnabled: Boolean by parameter("web_destroy_like_vungle",   false)
    val hungTerminate: Boolean by parameter("hung_terminate", false)
    val changeRenderPriority: Boolean by parameter("change_render_priority", true)
    val webViewImportantPriority: Boolean by parameter("important_priority", false)
    val waivedWebviewInBackground: Boolean by parameter("waived_webview_in_background", true)

    val isNotVariantA: Boolean get() = !isVariantA()
}

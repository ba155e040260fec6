/*
 * Poll popup experiment settings: a view-count position (default 10), an endpoint string and an
 * inverted variant flag.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.Experiment

class PollPopupSettings : Experiment(
    tag = "2022_06_06_poll_popup"
) {
    val showAtPostition: Long by parameter("n_views", 10L)
    val url: String by parameter("endpoint", "")

    val isNotVariantA
        get() = !isVariantA
}

package co.`milavia`.bricks.ads.in_house_mediation.waterfall.dto

import events.WaterfallCustomEvent

/**
 * The in-house waterfall: its custom events in the order they are tried.
 */
data class WaterfallDto(
    val entries: List<WaterfallCustomEvent>,
)

/*
 * Adds a fixed-position string and an interval number to the waterfall settings, which each
 * subclass names and keys.
 */
package app.experiments2

abstract class AdPositionSettings(
    name: String,
    paramName: String
) : WaterfallSettings(name, paramName) {
    val fixedPositions: String by parameter("fixed", "2")
    val intervalPositions: Long by parameter("interval", 4L)
}

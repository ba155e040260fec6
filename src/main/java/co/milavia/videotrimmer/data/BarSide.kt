package co.`milavia`.videotrimmer.data

/**
 * Which edge of the trim selection a change comes from.
 */
enum class BarSide {
    START, END
}

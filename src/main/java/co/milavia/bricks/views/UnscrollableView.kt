package co.`milavia`.bricks.views

/**
 * A view that scroll lookups skip: it is never taken for the scrollable child of a screen.
 */
interface UnscrollableView

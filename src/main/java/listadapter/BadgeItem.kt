package listadapter

/**
 * One row of the badge selection list: a badge, a title or a spacer.
 */
interface BadgeItem

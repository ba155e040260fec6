package model

/**
 * One row of the "my premium" screen's list: a header, a note, a feature, a divider, a footer...
 */
interface PremiumItem

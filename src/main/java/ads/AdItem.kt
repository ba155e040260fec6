package ads

/**
 * A feed item that shows one ad.
 */
class AdItem(val ad: AdModel)

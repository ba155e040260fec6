package mobi.garlavel.rest.inapps

/**
 * The user's active purchases.
 */
class ActivePurchasesResponse(val items: List<ActivePurchase>? = null)

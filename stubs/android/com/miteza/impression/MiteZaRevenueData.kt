/* Stand-in for the app-specific ad SDK (com.miteza), which is not served: only the members the code calls. No ad is ever filled. */
package com.miteza.impression

/** What one impression earned, in CPM, and the bid floors it was auctioned at (null when unknown). */
data class MiteZaRevenueData(val cpm: Double, val bidFloor: Double? = null, val secondBidFloor: Double? = null)

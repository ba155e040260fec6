/* Stand-in for the app-specific ad SDK (com.miteza), which is not served: only the members the code calls. No ad is ever filled. */
package com.miteza.impression

/** What one impression earned, in CPM. */
data class MiteZaRevenueData(val cpm: Double)

/* Stand-in for the Verizon Ads SDK (com.verizon.ads), which is not served: only the members the code calls. No ad is ever filled. */
package com.verizon.ads

/** A bid won for a placement; value is in thousandths of the currency unit. */
class Bid(val value: String?)

/* Stand-in for the Nimbus ads SDK (com.adsbynimbus), which is not served: only the members the code calls. No ad is ever filled: every request and render answers through the error listener. */
package com.adsbynimbus.openrtb.request

/** What is known about the user of a request. */
class User(
    @JvmField val age: Int,
    @JvmField val buyeruid: String?,
    @JvmField val yob: Int,
    @JvmField val gender: String?,
)

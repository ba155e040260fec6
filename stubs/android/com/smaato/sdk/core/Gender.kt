/* Stand-in for the Smaato SDK (com.smaato.sdk), which is not served: only the members the code calls. No ad is ever filled. */
package com.smaato.sdk.core

enum class Gender {
    MALE,
    FEMALE,
    OTHER,
}

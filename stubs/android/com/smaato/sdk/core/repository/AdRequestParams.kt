/* Stand-in for the Smaato SDK (com.smaato.sdk), which is not served: only the members the code calls. No ad is ever filled. */
package com.smaato.sdk.core.repository

/** Extra parameters of an ad request: the unified bidding id. */
class AdRequestParams private constructor(val ubUniqueId: String?) {

    class Builder {
        private var ubUniqueId: String? = null

        fun setUBUniqueId(ubUniqueId: String?): Builder {
            this.ubUniqueId = ubUniqueId
            return this
        }

        fun build(): AdRequestParams = AdRequestParams(ubUniqueId)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

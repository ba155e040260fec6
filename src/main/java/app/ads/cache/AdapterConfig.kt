/*
 * Holds one mutable, process-wide adapter class name that starts at a fixed default and any caller
 * can replace.
 */
package app.ads.cache

object AdapterConfig {
    private var adapterClassName = "com.applovin.mediation.adapters.FCBiddingMaxCustomAdapter"

    fun getAdapterClassName(): String = adapterClassName

    fun setAdapterClassName(className: String) {
        this.adapterClassName = className
    }
}

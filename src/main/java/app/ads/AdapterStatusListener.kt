/*
 * Callback receiving one AdapterStatus per reported mediation adapter.
 */
package app.ads

interface AdapterStatusListener {
    fun onAdapterStatus(adapterStatus: AdapterStatus)
}

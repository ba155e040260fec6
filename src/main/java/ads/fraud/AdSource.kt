package ads.fraud

/**
 * A source of ads that holds resources until it is destroyed.
 */
interface AdSource {

    fun destroy() { }
}

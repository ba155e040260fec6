/*
 * Provider whose get always returns null; Value is an empty marker interface.
 */
package providers

object Provider {
    fun get(): Value? {
        return null
    }

    interface Value
}

package androidx.core.view

/**
 * A view that can refuse the hardware layer a parent would give it.
 */
interface SupportLayer {
    fun supportsLayer(): Boolean
}

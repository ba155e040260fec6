/*
 * SmileStore that ignores markSmiled and always reports that no smile was recorded.
 */
package smiles

class NoOpSmileStore : SmileStore {
    override fun markSmiled() = Unit
    override fun isSmiled(): Boolean = false
}

/*
 * Contract for recording a smile and later asking whether one was recorded.
 */
package smiles

interface SmileStore {
    fun markSmiled()
    fun isSmiled(): Boolean
}

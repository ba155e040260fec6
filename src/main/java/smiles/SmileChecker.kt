/*
 * Inverts SmileStore.isSmiled, so it returns true while no smile is recorded.
 */
package smiles

class SmileChecker(private val userSmiledManager: SmileStore) {
    fun isNotSmiled() = !userSmiledManager.isSmiled()
}

/*
 * In-memory SmileStore whose flag starts false, becomes true on markSmiled and never resets.
 */
package smiles

class SmileStoreImpl : SmileStore {
    private var smiled = false

    override fun markSmiled() {
        smiled = true
    }

    override fun isSmiled() = smiled
}

/*
 * Interface for strict-mode setup; startStrictMode defaults to doing nothing.
 */
package mobi.garlavel.app.start

interface IStrictModeManager {

    fun startStrictMode() {}
}

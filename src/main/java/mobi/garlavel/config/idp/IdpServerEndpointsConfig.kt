/*
 * Overrides only the chat permalink URL; every other endpoint comes from
 * GarlaVelServerEndpointsConfig.
 */
package mobi.garlavel.config.idp

import mobi.garlavel.config.garlavel.GarlaVelServerEndpointsConfig

class IdpServerEndpointsConfig : GarlaVelServerEndpointsConfig() {
	override val CHAT_PERMALINK_URL: String = "memeapp.example/c/"
}

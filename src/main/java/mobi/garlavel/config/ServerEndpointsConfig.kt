/*
 * Contract for a project's server URLs. Only the chat permalink has a default, and that default
 * fails an assertion.
 */
package mobi.garlavel.config

import co.`milavia`.bricks.Assert

interface ServerEndpointsConfig {

    val API_SERVER_URL: String

    val CHAT_PERMALINK_URL: String
        get() {
            // Projects without chat inherit this getter. If the assertion does not stop execution,
            // the caller gets an empty string.
            Assert.fail("There is no chat permalink for the project: ${Project.current}")
            return ""
        }

    val DWH_SERVER_URL: String

    val GEO_IP_SERVER_URL: String

    val LOGS_SERVER_URL: String
}

/*
 * An error with a required message and an analytics type defaulting to "unexpected_error".
 */
package mobi.garlavel.studio.v2.main.exceptions

class StudioException(
    override val message: String,
    val errorType: String = "unexpected_error"
) : Throwable(message)

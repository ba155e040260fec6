package mobi.garlavel.rest.retrofit

import co.`milavia`.bricks.nets.rest.HeaderProvider
import java.util.Locale
import javax.inject.Inject

/**
 * Sends the device language with every API request, read per request so a change of the system
 * language applies at once.
 */
class LanguageHeaderProvider @Inject constructor() : HeaderProvider() {

    override fun getName(): String = "Accept-Language"

    override fun getValue(): String = Locale.getDefault().toLanguageTag()
}

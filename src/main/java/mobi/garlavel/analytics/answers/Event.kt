/*
 * Named analytics event that carries a Bundle of parameters. The lambda constructor fills a new
 * Bundle before the event is built.
 */
package mobi.garlavel.analytics.answers

import android.os.Bundle

data class Event @JvmOverloads constructor(val name: String, val params: Bundle = Bundle()) {
    constructor(name: String, paramsSetup: (Bundle) -> Unit) : this(
        name, Bundle().apply {
            paramsSetup(this)
        }
    )
}

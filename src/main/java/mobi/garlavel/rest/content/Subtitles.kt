package mobi.garlavel.rest.content

/**
 * A subtitle track can be shown when it has a file to load.
 */
fun Subtitle.isValid(): Boolean = !url.isNullOrEmpty()

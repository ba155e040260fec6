package mobi.garlavel.rest.content.extraElements

/**
 * The feed elements the server offers.
 */
class ExtraElements(val elements: List<ExtraElement> = emptyList())

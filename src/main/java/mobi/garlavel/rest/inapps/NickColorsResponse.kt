package mobi.garlavel.rest.inapps

/**
 * The nickname colours the user can pick from, each a colour string such as "#FF8800".
 */
class NickColorsResponse(val colors: List<NickColor>? = null) {

    class NickColor(val color: String)
}

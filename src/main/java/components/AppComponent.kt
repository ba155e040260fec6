package components

/**
 * The app-wide graph as the screens see it.
 */
interface AppComponent {

    fun fragmentEntry(): FragmentEntry
}

package fragmentmethods

/**
 * Work a screen does for as long as its fragment lives: started when the fragment is created and
 * stopped when it is destroyed.
 */
interface FragmentMethods {
    fun attach()

    fun detach()
}

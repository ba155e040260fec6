package impression

/**
 * A view that wants to know when the ad it hosts has been attached, to count the impression.
 */
interface ImpressionAware {
    fun onAttached()
}

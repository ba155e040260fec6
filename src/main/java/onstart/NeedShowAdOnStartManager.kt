package onstart

/**
 * Decides whether an ad is shown when the app starts; reset forgets the decision of the last
 * start, so the next start is judged anew.
 */
interface NeedShowAdOnStartManager {
    fun reset()
}

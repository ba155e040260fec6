package d80

/**
 * A handler whose Rx subscriptions follow its owner's lifecycle: [subscribe] when the owner
 * starts, [dispose] when it goes away. Both do nothing by default.
 */
interface RxLifecycleHandler {

    fun subscribe() {
    }

    fun dispose() {
    }
}

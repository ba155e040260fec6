/*
 * Declares attach and detach hooks whose empty default bodies let implementers override either one
 * alone.
 */
package mobi.garlavel.arch.commons

interface Controller {
    fun attach() {}
    fun detach() {}
}

/*
 * Content state holding an error code and message text, both nullable.
 */
package mobi.garlavel.gallery.items.controllers

data class ErrorState(val code: String?, val text: String?) : ContentState()

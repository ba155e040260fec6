/*
 * A separate error content state with nullable code and text fields.
 */
package mobi.garlavel.gallery.items.controllers

data class ErrorWhileShowingState(val code: String?, val text: String?) : ContentState()

package mobi.garlavel.gallery.items.elements.phone.model

/**
 * Whether the user's phone number was confirmed. The names are stored, so they must not change.
 */
enum class PhoneState {
    NOT_VERIFIED,
    VERIFIED
}

package chat

/**
 * Navigation steps of the phone confirmation flow of the chat.
 */
interface ChatNavigation {
    fun submitPhoneNumber(phoneNumber: String)
    fun onPhoneUpdated(updatedPhone: String?)
}

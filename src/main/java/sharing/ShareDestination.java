package sharing;

/**
 * Where content is shared to. {@link #destination} is the short code that share links carry, so
 * visits from a shared link can be told apart by destination.
 */
public enum ShareDestination {
    FACEBOOK("fb"),
    FBMSG("fbmsg"),
    TWITTER("tw"),
    WHATSAPP("wa"),
    VK("vk"),
    ODNOKLASSNIKI("ok"),
    SMS("sms"),
    EMAIL("email"),
    LINKED_IN("li"),
    SNAPCHAT("snapchat"),
    INTENT_SEND("other"),
    COPY_LINK("copy");

    public final String destination;

    ShareDestination(String destination) {
        this.destination = destination;
    }
}

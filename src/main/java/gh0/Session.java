package gh0;

/**
 * The signed-in session whose key authorises the requests made on its behalf.
 */
public interface Session {

    /**
     * The session key sent with each request, or null when there is none.
     */
    String getKey();
}

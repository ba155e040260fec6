package mobi.garlavel.userlists;

import mobi.garlavel.rest.content.User;

/**
 * The subscribe buttons of a user list row: what the list screen does when they are tapped.
 */
public interface NewUserListClickerInterface {

    void subscribe(User user, int position);

    void unsubscribe(User user, int position);

    /**
     * Without a valid session: asks the user to sign in first.
     */
    void auth(String userId);
}

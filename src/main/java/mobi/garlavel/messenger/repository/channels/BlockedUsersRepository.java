/*
 * Stores the blocked ids as a single string set in the app preferences. fetch reads that set into
 * a fresh list, save merges new ids into it, and clearUsers empties it. save only ever adds ids,
 * so dropping a single block means clearing and then saving the remaining ids.
 */
package mobi.garlavel.messenger.repository.channels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.app.prefs.Prefs;

/**
 * Keeps the ids of the users the signed-in user has blocked, in no particular order.
 */
@Singleton
public class BlockedUsersRepository {

    private static final String BLOCKED_USERS_IDS = "mobi.garlavel.app.Prefs.BLOCKED_USERS_IDS";

    private final Prefs prefs;

    @Inject
    public BlockedUsersRepository(Prefs prefs) {
        this.prefs = prefs;
    }

    @NonNull
    public List<String> fetch() {
        Set<String> ids = prefs.getStringSet(BLOCKED_USERS_IDS, Collections.<String>emptySet());
        // The set is copied into a new list, so callers may change it freely; a null set from the
        // preferences becomes an empty list.
        return ids == null ? new ArrayList<>() : new ArrayList<>(ids);
    }

    public void save(@Nullable List<String> userIds) {
        // Example: with {a, b} stored, save([b, c]) stores {a, b, c}. Duplicates collapse in the
        // set, and a null list rewrites the stored ids unchanged.
        Set<String> ids = new HashSet<>(fetch());
        if (userIds != null) {
            ids.addAll(userIds);
        }
        prefs.putStringSet(BLOCKED_USERS_IDS, ids);
    }

    public void clearUsers() {
        prefs.putStringSet(BLOCKED_USERS_IDS, Collections.<String>emptySet());
    }
}

package garlavel.backend;

/** What the stand-in keeps of what the app sent and answers no read of, for the tests that check it; a test's own change of a seed user. */
public final class Kept {

    /** The mentions kept with the comment of this text ("userId:start:end" joined by ';'), or null. */
    public static String commentMentions(BackendServer server, String text) {
        synchronized (server.store()) {
            for (Store.Comment comment : server.store().comments.values()) {
                if (text.equals(comment.text)) return comment.mentions;
            }
        }
        return null;
    }

    public static String userId(BackendServer server, String nick) {
        synchronized (server.store()) {
            for (Store.User user : server.store().users.values()) {
                if (nick.equals(user.nick)) return user.id;
            }
        }
        return null;
    }

    /** Gives or takes this seed user's moderator rights, as the stand-in checks them on a strike. */
    public static void moderator(BackendServer server, String nick, boolean moderator) {
        synchronized (server.store()) {
            for (Store.User user : server.store().users.values()) {
                if (nick.equals(user.nick)) user.moderator = moderator;
            }
        }
    }
}

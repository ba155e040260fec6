/*
 * Part of the backend stand-in (stubs/server, see stubs/README.md): the little data a fresh stand-in starts
 * with, so that a feed has something to show. Five users who can sign in with e-mail and password (SEED_USERS),
 * with the app for some days, the last of them (mike) a moderator, a few subscriptions between them, eight picture
 * items (their pictures are the stand-in's own placeholders) of which five are featured, a few comments, a direct
 * chat with two messages, two open chats (carol's own, and alice's that carol has not joined), and a group chat to
 * which bob invited carol. Each user has a rating level; carol has two achievements (one completed twice), alice one.
 */
package garlavel.backend;

import java.util.List;

final class Seed {

    /** nick, e-mail, password, avatar colour, days with the app */
    static final String[][] SEED_USERS = {
            {"alice", "alice@example.com", "alice-password", "#E57373", "420"},
            {"bob", "bob@example.com", "bob-password", "#64B5F6", "150"},
            {"carol", "carol@example.com", "carol-password", "#81C784", "40"},
            {"dave", "dave@example.com", "dave-password", "#FFD54F", "3"},
            {"mike", "mike@example.com", "mike-password", "#9575CD", "900"},
    };

    /** author index, colour, width, height, tags, description, featured, caption text (or null) */
    private static final Object[][] SEED_CONTENT = {
            {0, "#F06292", 600, 600, "cats,funny", "Monday mood", true, null},
            {1, "#4FC3F7", 600, 800, "dogs", "Good boy", true, null},
            {2, "#AED581", 800, 600, "games,funny", "One more level", true, null},
            {3, "#FFB74D", 600, 600, "food", "Breakfast of champions", true, null},
            {0, "#BA68C8", 600, 750, "cats", "", true, "When the box is too small"},
            {1, "#4DB6AC", 600, 600, "work", "Deadline tomorrow", false, null},
            {2, "#90A4AE", 720, 720, "funny", "", false, null},
            {3, "#FF8A65", 600, 900, "dogs,cats", "Friends", false, null},
    };

    private Seed() {
    }

    static void fill(Store store) {
        long hour = 3600_000L;
        store.shiftClock(-(SEED_CONTENT.length + 2) * hour);
        Store.User[] users = new Store.User[SEED_USERS.length];
        for (int i = 0; i < SEED_USERS.length; i++) {
            String[] s = SEED_USERS[i];
            users[i] = store.createUser(s[0], s[1], s[2], s[3]);
            users[i].emailConfirmed = true;
            users[i].coverColor = s[3];
            users[i].about = "Hi, I'm " + s[0];
            users[i].created -= Long.parseLong(s[4]) * 24 * 3600;
        }
        users[4].moderator = true;
        // achievements and rating: carol two (one completed twice), alice one, bob none
        users[2].achievements.put("commentator", new Store.Achievement("commentator", "Commentator", "#FFB300", 2));
        users[2].achievements.put("first_smile", new Store.Achievement("first_smile", "First smile", "#EC407A", 1));
        users[0].achievements.put("first_smile", new Store.Achievement("first_smile", "First smile", "#EC407A", 1));
        int[][] ratings = {{9, 5200}, {2, 150}, {7, 1450}, {1, 20}, {12, 9800}};
        for (int i = 0; i < users.length; i++) {
            users[i].ratingLevel = ratings[i][0];
            users[i].ratingPoints = ratings[i][1];
        }
        store.subscribe(users[0], users[1]);
        store.subscribe(users[1], users[0]);
        store.subscribe(users[2], users[0]);
        store.subscribe(users[3], users[2]);
        store.shiftClock(hour);

        Store.Content[] items = new Store.Content[SEED_CONTENT.length];
        for (int i = 0; i < SEED_CONTENT.length; i++) {
            Object[] s = SEED_CONTENT[i];
            Store.Content c = store.createContent(users[(Integer) s[0]], s[7] == null ? "pic" : "caption");
            c.color = (String) s[1];
            c.width = (Integer) s[2];
            c.height = (Integer) s[3];
            c.tags = new java.util.ArrayList<>(List.of(((String) s[4]).split(",")));
            c.description = (String) s[5];
            c.captionText = (String) s[7];
            if ((Boolean) s[6]) {
                store.feature(c);
            }
            items[i] = c;
            store.shiftClock(hour);
        }
        store.smile(items[0], users[1].id, false);
        store.smile(items[0], users[2].id, false);
        store.smile(items[1], users[0].id, false);
        store.smile(items[2], users[3].id, false);
        Store.Comment first = store.addComment(items[0], users[1], null, "Same every week", null, null);
        store.addComment(items[0], users[2], first, "So true", null, null);
        store.addComment(items[1], users[3], null, "Who's a good boy?", null, null);

        Store.Chat direct = store.createChat(users[1].id.compareTo(users[0].id) > 0
                ? users[1].id + "_" + users[0].id : users[0].id + "_" + users[1].id, 1, null, null, null, users[0]);
        direct.members.put(users[1].id, "admin");
        store.addMessage(direct, users[0].id, 1, "Hi Bob!", null);
        store.addMessage(direct, users[1].id, 1, "Hi Alice, seen the new memes?", null);

        Store.Chat open = store.createChat("memes_talk", 3, "Memes talk", "Everything about memes", null, users[2]);
        open.members.put(users[3].id, "member");
        store.addMessage(open, users[2].id, 1, "Welcome to the memes talk", null);

        Store.Chat cats = store.createChat("cat_pictures", 3, "Cat pictures", "Post your cats", null, users[0]);
        cats.members.put(users[1].id, "member");
        store.addMessage(cats, users[0].id, 1, "Show us your cats", null);

        Store.Chat group = store.createChat("dog_lovers", 2, "Dog lovers", null, null, users[1]);
        group.invites.put(users[2].id, users[1].id);
        store.shiftClock(hour);
    }
}

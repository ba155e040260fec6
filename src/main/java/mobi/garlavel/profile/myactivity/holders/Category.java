package mobi.garlavel.profile.myactivity.holders;

/**
 * A header row of the activity list ("fresh", "viewed"). lastFreshDate marks the header that
 * follows the fresh items.
 */
public class Category {
    public final String name;
    public final boolean lastFreshDate;

    public Category(String name, boolean lastFreshDate) {
        this.name = name;
        this.lastFreshDate = lastFreshDate;
    }
}

/*
 * Profile counters decoded from a user's num object; counters missing from the JSON stay 0.
 */
package mobi.garlavel.rest.content;

/**
 * Profile counters.
 */
public class UserStat {
	public int subscriptions;
	public int subscribers;
	public int total_posts;
	public long total_smiles;
	public int created;
	public int featured;
	public int achievements;
}

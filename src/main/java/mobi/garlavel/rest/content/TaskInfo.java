package mobi.garlavel.rest.content;

/**
 * A server task started by an upload: its id to poll, its state ("pending", "success" or a
 * failure), when to ask again, what went wrong, and the content a finished post upload made.
 */
public class TaskInfo {
	public String id;
	public String state;
	public int retry_after;
	public String error_description;
	public String content_id;
}

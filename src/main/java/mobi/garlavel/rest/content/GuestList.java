package mobi.garlavel.rest.content;

/**
 * A page of profile visits.
 */
public class GuestList extends PagingList<Guest> {
}

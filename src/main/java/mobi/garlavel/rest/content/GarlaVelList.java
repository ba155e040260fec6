package mobi.garlavel.rest.content;

/**
 * A page of content items.
 */
public class GarlaVelList extends PagingList<GarlaVel> {
}

/*
 * Holds one compile-time integer constant for other code to reference.
 */
package app.resources;

public final class ResourceIds {

    public static final int resourceId = 2131363075;

}

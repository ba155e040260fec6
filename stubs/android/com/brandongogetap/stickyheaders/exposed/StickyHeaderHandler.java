/* Stand-in for the stickyheaders library (com.brandongogetap.stickyheaders), which is not served:
 * the adapter side of the sticky-header list, telling which adapter positions hold headers. */
package com.brandongogetap.stickyheaders.exposed;

import java.util.List;

public interface StickyHeaderHandler {
    List<Integer> getHeadersPositions();
}

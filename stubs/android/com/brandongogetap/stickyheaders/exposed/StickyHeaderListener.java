/* Stand-in for the stickyheaders library (com.brandongogetap.stickyheaders), which is not served:
 * told when a sticky header view is attached to or detached from the top of the list. */
package com.brandongogetap.stickyheaders.exposed;

import android.view.View;

public interface StickyHeaderListener {
    void headerAttached(View headerView, int adapterPosition);

    void headerDetached(View headerView, int adapterPosition);

    void allHeadersInvisible();
}

/*
 * Refreshes content and emits raw app settings snapshots; onRefreshStart defaults to a no-op.
 */
package app.refresh

import app.settings.raw.RawAppSettingsSnapshot
import io.reactivex.Observable

interface ContentRefresher {
    fun refresh(forceUpdate: Boolean): Observable<RawAppSettingsSnapshot>
    fun onRefreshStart() {}
}

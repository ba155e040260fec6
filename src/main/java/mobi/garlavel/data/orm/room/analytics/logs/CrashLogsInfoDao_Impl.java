/*
 * Persists a crash-context snapshot split across six tables and reads it back as one combined
 * object, for use with the Room persistence library on Android. The constructor builds one
 * insertion adapter per table, and each protected insert method writes one table inside its own
 * transaction. The public insert wraps the parent class's insert in an outer transaction, so the
 * table writes it makes commit together. getCrashInfo reads the data row with id 1. It collects
 * that row's id into five sparse arrays, one per related table, and loads each related table with
 * a batched `IN` query. It then joins the results by id into one CrashLogsInfoEntity.
 */
package mobi.garlavel.data.orm.room.analytics.logs;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import mobi.garlavel.data.entity.BannerState;
import mobi.garlavel.data.entity.CrashLogsInfoEntity;
import mobi.garlavel.data.entity.CrashLogsInfoEntityData;
import mobi.garlavel.data.entity.LastAdActions;
import mobi.garlavel.data.entity.LastAdActionsCreatives;
import mobi.garlavel.data.entity.LastAdActionsTime;
import mobi.garlavel.data.entity.NativeState;
import mobi.garlavel.orm.db.converters.StringListConverter;

/**
 * Concrete data-access object behind the abstract CrashLogsInfoDao. Every read and write goes
 * through the single RoomDatabase handed to the constructor. The related records are linked only
 * by sharing the same integer id as the CrashLogsInfoEntityData row; there is no join in SQL.
 */
public final class CrashLogsInfoDao_Impl extends CrashLogsInfoDao {
    /**
     * Shared by every method here: it starts and ends the transactions, runs the cursors and backs
     * every insertion adapter.
     */
    private final RoomDatabase database;
    /**
     * Each adapter field pairs an INSERT OR REPLACE statement with a bind routine for one entity
     * type. They are created once in the constructor and reused by the protected insert methods.
     */
    private final EntityInsertionAdapter<CrashLogsInfoEntityData> crashLogsInfoEntityDataInsertionAdapter;
    private final EntityInsertionAdapter<LastAdActions> lastAdActionsInsertionAdapter;
    private final EntityInsertionAdapter<BannerState> bannerStateInsertionAdapter;
    private final EntityInsertionAdapter<NativeState> nativeStateInsertionAdapter;
    private final EntityInsertionAdapter<LastAdActionsTime> lastAdActionsTimeInsertionAdapter;
    private final EntityInsertionAdapter<LastAdActionsCreatives> lastAdActionsCreativesInsertionAdapter;
    /**
     * Turns the screenActionsInfo list into a single string column on write and parses it back on
     * read in getCrashInfo. One instance is held so bind and read use the same format.
     */
    private final StringListConverter stringListConverter = new StringListConverter();

    /**
     * Only wires the adapters to the database; no SQL runs here. Each anonymous adapter reaches
     * the converter through the enclosing instance, which is why this class must exist before an
     * adapter's bind is called.
     */
    public CrashLogsInfoDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.crashLogsInfoEntityDataInsertionAdapter = new EntityInsertionAdapter<CrashLogsInfoEntityData>(roomDatabase) {

            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // INSERT OR REPLACE means a row that collides on a unique or primary-key column is
                // replaced rather than making the insert fail. Repeated saves with the same id
                // therefore overwrite one row. The eight placeholders are bound by position, in
                // the column order listed, by bind below.
                return "INSERT OR REPLACE INTO `CrashLogsInfoEntityData` (`appAtFront`,`uiIsCreated`,`lastForegroundScreen`,`currentScreen`,`lastScreenActions`,`screenActionsInfo`,`contentInfo`,`id`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CrashLogsInfoEntityData crashLogsInfoEntityData) {
                // Booleans are stored as integers, true as 1 and false as 0. getCrashInfo reverses
                // this with getInt(...) != 0, so any non-zero stored value reads back as true.
                supportSQLiteStatement.bindLong(1, crashLogsInfoEntityData.getAppAtFront() ? 1 : 0);
                supportSQLiteStatement.bindLong(2, crashLogsInfoEntityData.getUiIsCreated() ? 1 : 0);
                // Nullable strings need an explicit bindNull because bindString cannot take null.
                // The same null-or-string pattern repeats for every text column in every adapter.
                if (crashLogsInfoEntityData.getLastForegroundScreen() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, crashLogsInfoEntityData.getLastForegroundScreen());
                }
                if (crashLogsInfoEntityData.getCurrentScreen() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, crashLogsInfoEntityData.getCurrentScreen());
                }
                if (crashLogsInfoEntityData.getLastScreenActions() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, crashLogsInfoEntityData.getLastScreenActions());
                }
                // The list is converted first and the result is tested, not the list itself, so
                // whatever the converter returns for a null or empty list decides whether column 6
                // holds NULL or text.
                String stringFromList = CrashLogsInfoDao_Impl.this.stringListConverter.toString(crashLogsInfoEntityData.getScreenActionsInfo());
                if (stringFromList == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, stringFromList);
                }
                if (crashLogsInfoEntityData.getContentInfo() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, crashLogsInfoEntityData.getContentInfo());
                }
                // The id goes last, matching its position in the column list. The int id is
                // widened to long, so its value is unchanged.
                supportSQLiteStatement.bindLong(8, (long) crashLogsInfoEntityData.getId());
            }
        };
        this.lastAdActionsInsertionAdapter = new EntityInsertionAdapter<LastAdActions>(roomDatabase) {

            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // Same replace-on-conflict scheme as the data table: seven nullable text columns
                // and the id, bound in this order.
                return "INSERT OR REPLACE INTO `LastAdActions` (`lastAdAction`,`lastNonHBAdAction`,`lastSuccessAdAction`,`bannerLastAction`,`bannerHBLastAction`,`nativeLastAction`,`nativeHBLastAction`,`id`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, LastAdActions lastAdActions) {
                // Positions 1 to 7 follow the column list exactly. Reordering a bind call without
                // reordering the SQL would put values in the wrong columns silently.
                if (lastAdActions.getLastAdAction() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, lastAdActions.getLastAdAction());
                }
                if (lastAdActions.getLastNonHBAdAction() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, lastAdActions.getLastNonHBAdAction());
                }
                if (lastAdActions.getLastSuccessAdAction() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, lastAdActions.getLastSuccessAdAction());
                }
                if (lastAdActions.getBannerLastAction() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, lastAdActions.getBannerLastAction());
                }
                if (lastAdActions.getBannerHBLastAction() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, lastAdActions.getBannerHBLastAction());
                }
                if (lastAdActions.getNativeLastAction() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, lastAdActions.getNativeLastAction());
                }
                if (lastAdActions.getNativeHBLastAction() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, lastAdActions.getNativeHBLastAction());
                }
                // The id ties this row to the CrashLogsInfoEntityData row of the same id;
                // getCrashInfo looks it up by that value.
                supportSQLiteStatement.bindLong(8, (long) lastAdActions.getId());
            }
        };
        this.bannerStateInsertionAdapter = new EntityInsertionAdapter<BannerState>(roomDatabase) {

            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // Banner state uses the same seven-text-plus-id layout as LastAdActions, so its
                // bind routine has the same shape.
                return "INSERT OR REPLACE INTO `BannerState` (`bannerLastShown`,`bannerLastSuccess`,`bannerLastLoading`,`bannerLastFailed`,`bannerHBLastSuccess`,`bannerHBLastLoading`,`bannerHBLastFailed`,`id`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, BannerState bannerState) {
                // Each column binds NULL when its getter returns null, so an absent value
                // round-trips as null through fetchBannerStates.
                if (bannerState.getBannerLastShown() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, bannerState.getBannerLastShown());
                }
                if (bannerState.getBannerLastSuccess() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, bannerState.getBannerLastSuccess());
                }
                if (bannerState.getBannerLastLoading() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, bannerState.getBannerLastLoading());
                }
                if (bannerState.getBannerLastFailed() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, bannerState.getBannerLastFailed());
                }
                if (bannerState.getBannerHBLastSuccess() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, bannerState.getBannerHBLastSuccess());
                }
                if (bannerState.getBannerHBLastLoading() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, bannerState.getBannerHBLastLoading());
                }
                if (bannerState.getBannerHBLastFailed() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, bannerState.getBannerHBLastFailed());
                }
                // The id is written last, in position 8, as the final column in the list.
                supportSQLiteStatement.bindLong(8, (long) bannerState.getId());
            }
        };
        this.nativeStateInsertionAdapter = new EntityInsertionAdapter<NativeState>(roomDatabase) {

            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // Mirror of the banner table for native placements, with the same column layout
                // and the same replace-on-conflict rule.
                return "INSERT OR REPLACE INTO `NativeState` (`nativeLastShown`,`nativeLastSuccess`,`nativeLastLoading`,`nativeLastFailed`,`nativeHBLastSuccess`,`nativeHBLastLoading`,`nativeHBLastFailed`,`id`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, NativeState nativeState) {
                // Same null handling as the banner adapter. Each of the seven text getters maps
                // null to a NULL column.
                if (nativeState.getNativeLastShown() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, nativeState.getNativeLastShown());
                }
                if (nativeState.getNativeLastSuccess() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, nativeState.getNativeLastSuccess());
                }
                if (nativeState.getNativeLastLoading() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, nativeState.getNativeLastLoading());
                }
                if (nativeState.getNativeLastFailed() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, nativeState.getNativeLastFailed());
                }
                if (nativeState.getNativeHBLastSuccess() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, nativeState.getNativeHBLastSuccess());
                }
                if (nativeState.getNativeHBLastLoading() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, nativeState.getNativeHBLastLoading());
                }
                if (nativeState.getNativeHBLastFailed() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, nativeState.getNativeHBLastFailed());
                }
                // Shared id linking this row to the crash data row in getCrashInfo.
                supportSQLiteStatement.bindLong(8, (long) nativeState.getId());
            }
        };
        this.lastAdActionsTimeInsertionAdapter = new EntityInsertionAdapter<LastAdActionsTime>(roomDatabase) {

            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // All seven time columns here are bound as numbers; the column names suggest
                // seconds, but nothing in this class enforces a unit.
                return "INSERT OR REPLACE INTO `LastAdActionsTime` (`lastAdActionTimeSeconds`,`lastNonHBAdActionTimeSeconds`,`lastSuccessAdActionTimeSeconds`,`bannerLastActionTimeSeconds`,`bannerHBLastActionTimeSeconds`,`nativeLastActionTimeSeconds`,`nativeHBLastActionTimeSeconds`,`id`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, LastAdActionsTime lastAdActionsTime) {
                // The time getters are bound with bindLong and no null check, unlike the text
                // adapters. This relies on them returning non-null numbers.
                // fetchLastAdActionsTimes reads them back with getLong.
                supportSQLiteStatement.bindLong(1, lastAdActionsTime.getLastAdActionTimeSeconds());
                supportSQLiteStatement.bindLong(2, lastAdActionsTime.getLastNonHBAdActionTimeSeconds());
                supportSQLiteStatement.bindLong(3, lastAdActionsTime.getLastSuccessAdActionTimeSeconds());
                supportSQLiteStatement.bindLong(4, lastAdActionsTime.getBannerLastActionTimeSeconds());
                supportSQLiteStatement.bindLong(5, lastAdActionsTime.getBannerHBLastActionTimeSeconds());
                supportSQLiteStatement.bindLong(6, lastAdActionsTime.getNativeLastActionTimeSeconds());
                supportSQLiteStatement.bindLong(7, lastAdActionsTime.getNativeHBLastActionTimeSeconds());
                // Id last, as in the other adapters, so the same id can key all six tables.
                supportSQLiteStatement.bindLong(8, (long) lastAdActionsTime.getId());
            }
        };
        this.lastAdActionsCreativesInsertionAdapter = new EntityInsertionAdapter<LastAdActionsCreatives>(roomDatabase) {

            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // This is the widest table: nine nullable text columns plus the id, so it binds
                // ten placeholders.
                return "INSERT OR REPLACE INTO `LastAdActionsCreatives` (`lastAdActionCreativeId`,`lastNonHBAdActionCreativeId`,`lastSuccessAdActionCreativeId`,`lastBannerAdActionCreativeId`,`lastNativeAdActionCreativeId`,`lastShownBannerCreativeId`,`lastShownNativeCreativeId`,`lastSuccessBannerCreativeId`,`lastSuccessNativeCreativeId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, LastAdActionsCreatives lastAdActionsCreatives) {
                // Nine null-or-string branches fill positions 1 to 9 in the column order of the
                // SQL above.
                if (lastAdActionsCreatives.getLastAdActionCreativeId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, lastAdActionsCreatives.getLastAdActionCreativeId());
                }
                if (lastAdActionsCreatives.getLastNonHBAdActionCreativeId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, lastAdActionsCreatives.getLastNonHBAdActionCreativeId());
                }
                if (lastAdActionsCreatives.getLastSuccessAdActionCreativeId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, lastAdActionsCreatives.getLastSuccessAdActionCreativeId());
                }
                if (lastAdActionsCreatives.getLastBannerAdActionCreativeId() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, lastAdActionsCreatives.getLastBannerAdActionCreativeId());
                }
                if (lastAdActionsCreatives.getLastNativeAdActionCreativeId() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, lastAdActionsCreatives.getLastNativeAdActionCreativeId());
                }
                if (lastAdActionsCreatives.getLastShownBannerCreativeId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, lastAdActionsCreatives.getLastShownBannerCreativeId());
                }
                if (lastAdActionsCreatives.getLastShownNativeCreativeId() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, lastAdActionsCreatives.getLastShownNativeCreativeId());
                }
                if (lastAdActionsCreatives.getLastSuccessBannerCreativeId() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, lastAdActionsCreatives.getLastSuccessBannerCreativeId());
                }
                if (lastAdActionsCreatives.getLastSuccessNativeCreativeId() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, lastAdActionsCreatives.getLastSuccessNativeCreativeId());
                }
                // The id sits at position 10 here, not 8, because this table has two more columns
                // than the others.
                supportSQLiteStatement.bindLong(10, (long) lastAdActionsCreatives.getId());
            }
        };
    }

    /**
     * Fills a map of requested ids to BannerState in place. The caller puts each wanted id with a
     * null value. After the call, each id that has a BannerState row holds the loaded object, and
     * ids without a row stay null. An empty map runs no query.
     */
    private void fetchBannerStates(LongSparseArray<BannerState> longSparseArray) {
        if (!longSparseArray.isEmpty()) {
            // Large key sets are loaded in batches of 999
            if (longSparseArray.size() > 999) {
                // The chunk size matches the batch limit, so each recursive call stays under the
                // limit and takes the single-query path below.
                LongSparseArray<BannerState> longSparseArray2 = new LongSparseArray<>(999);
                int size = longSparseArray.size();
                int i = 0;
                int i2 = 0;
                while (i < size) {
                    // Only keys are copied, with null values, so the recursive call sees the same
                    // empty-slot contract as the original map.
                    longSparseArray2.put(longSparseArray.keyAt(i), null);
                    i++;
                    i2++;
                    // Worked example with 2500 keys: a chunk is flushed after the 999th and the
                    // 1998th key, and the remaining 502 are flushed after the loop. That makes
                    // three queries.
                    if (i2 == 999) {
                        fetchBannerStates(longSparseArray2);
                        // putAll only overwrites keys the outer map already has, so its size and
                        // key order stay fixed. That keeps keyAt(i) in the loop pointing at the
                        // right entries.
                        longSparseArray.putAll(longSparseArray2);
                        longSparseArray2 = new LongSparseArray<>(999);
                        i2 = 0;
                    }
                }
                // Handles the final partial chunk. With exactly 1998 keys, i2 is 0 here and no
                // extra query runs.
                if (i2 > 0) {
                    fetchBannerStates(longSparseArray2);
                    longSparseArray.putAll(longSparseArray2);
                    return;
                }
                return;
            }
            // Single-query path, reached only with 1 to 999 keys: a SELECT whose `IN` list gets
            // one placeholder per key.
            StringBuilder newStringBuilder = StringUtil.newStringBuilder();
            newStringBuilder.append("SELECT `bannerLastShown`,`bannerLastSuccess`,`bannerLastLoading`,`bannerLastFailed`,`bannerHBLastSuccess`,`bannerHBLastLoading`,`bannerHBLastFailed`,`id` FROM `BannerState` WHERE `id` IN (");
            int size2 = longSparseArray.size();
            // appendPlaceholders writes one `?` per key, separated by commas; for 3 keys the SQL
            // ends in `IN (?,?,?)`.
            StringUtil.appendPlaceholders(newStringBuilder, size2);
            newStringBuilder.append(")");
            int i3 = 1;
            // The argument count equals the number of placeholders. The `+ 0` adds nothing because
            // the query has no other parameters.
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size2 + 0);
            for (int i4 = 0; i4 < longSparseArray.size(); i4++) {
                // SQLite parameters are 1-based, so i3 starts at 1 while the key index i4 starts
                // at 0. Key 0 binds to parameter 1.
                acquire.bindLong(i3, longSparseArray.keyAt(i4));
                i3++;
            }
            // The cursor is closed in the finally below even if reading a row throws.
            Cursor query = DBUtil.query(this.database, acquire, false, null);
            try {
                // If the result has no id column, no row can be matched to a requested key. The
                // method then returns with every value still null instead of throwing.
                int columnIndex = CursorUtil.getColumnIndex(query, "id");
                if (columnIndex != -1) {
                    // The OrThrow lookups fail with an exception if a selected column is missing,
                    // which stops a partial object from being built.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "bannerLastShown");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "bannerLastSuccess");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "bannerLastLoading");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "bannerLastFailed");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "bannerHBLastSuccess");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "bannerHBLastLoading");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "bannerHBLastFailed");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    while (query.moveToNext()) {
                        long j = query.getLong(columnIndex);
                        // Rows are kept only for ids that were requested, so only the keys that
                        // are already present are written.
                        if (longSparseArray.containsKey(j)) {
                            // Each text column becomes null when the database value is NULL,
                            // mirroring the bindNull branches in the insertion adapter.
                            BannerState bannerState = new BannerState(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                            // The id is not a constructor argument, so it is set after
                            // construction. Without this call the loaded object would keep its
                            // default id.
                            bannerState.setId(query.getInt(columnIndexOrThrow8));
                            longSparseArray.put(j, bannerState);
                        }
                    }
                }
            } finally {
                // Closing here releases the cursor on both the success path and an exception path.
                query.close();
            }
        }
    }

    /**
     * Same fill-in-place contract and batching as fetchBannerStates, for LastAdActionsTime rows
     * keyed by id. Ids without a row stay null.
     */
    private void fetchLastAdActionsTimes(LongSparseArray<LastAdActionsTime> longSparseArray) {
        if (!longSparseArray.isEmpty()) {
            // Large key sets are loaded in batches of 999
            if (longSparseArray.size() > 999) {
                LongSparseArray<LastAdActionsTime> longSparseArray2 = new LongSparseArray<>(999);
                int size = longSparseArray.size();
                int i = 0;
                int i2 = 0;
                while (i < size) {
                    // Copies only keys, with null values, into the current chunk. The loaded
                    // values are merged back with putAll after each recursive call.
                    longSparseArray2.put(longSparseArray.keyAt(i), null);
                    i++;
                    i2++;
                    if (i2 == 999) {
                        fetchLastAdActionsTimes(longSparseArray2);
                        longSparseArray.putAll(longSparseArray2);
                        longSparseArray2 = new LongSparseArray<>(999);
                        i2 = 0;
                    }
                }
                if (i2 > 0) {
                    fetchLastAdActionsTimes(longSparseArray2);
                    longSparseArray.putAll(longSparseArray2);
                    return;
                }
                return;
            }
            StringBuilder newStringBuilder = StringUtil.newStringBuilder();
            newStringBuilder.append("SELECT `lastAdActionTimeSeconds`,`lastNonHBAdActionTimeSeconds`,`lastSuccessAdActionTimeSeconds`,`bannerLastActionTimeSeconds`,`bannerHBLastActionTimeSeconds`,`nativeLastActionTimeSeconds`,`nativeHBLastActionTimeSeconds`,`id` FROM `LastAdActionsTime` WHERE `id` IN (");
            int size2 = longSparseArray.size();
            StringUtil.appendPlaceholders(newStringBuilder, size2);
            newStringBuilder.append(")");
            int i3 = 1;
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size2 + 0);
            for (int i4 = 0; i4 < longSparseArray.size(); i4++) {
                acquire.bindLong(i3, longSparseArray.keyAt(i4));
                i3++;
            }
            Cursor query = DBUtil.query(this.database, acquire, false, null);
            try {
                int columnIndex = CursorUtil.getColumnIndex(query, "id");
                if (columnIndex != -1) {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "lastAdActionTimeSeconds");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "lastNonHBAdActionTimeSeconds");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "lastSuccessAdActionTimeSeconds");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "bannerLastActionTimeSeconds");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "bannerHBLastActionTimeSeconds");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "nativeLastActionTimeSeconds");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "nativeHBLastActionTimeSeconds");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    while (query.moveToNext()) {
                        long j = query.getLong(columnIndex);
                        if (longSparseArray.containsKey(j)) {
                            // Unlike the text loaders, the seven time columns are read with
                            // getLong and no null check, matching the way they were bound in the
                            // adapter.
                            LastAdActionsTime lastAdActionsTime = new LastAdActionsTime(query.getLong(columnIndexOrThrow), query.getLong(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), query.getLong(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7));
                            lastAdActionsTime.setId(query.getInt(columnIndexOrThrow8));
                            longSparseArray.put(j, lastAdActionsTime);
                        }
                    }
                }
            } finally {
                query.close();
            }
        }
    }

    /**
     * Loads NativeState rows for the requested ids in place, batching exactly as fetchBannerStates
     * does. An empty map runs no query.
     */
    private void fetchNativeStates(LongSparseArray<NativeState> longSparseArray) {
        if (!longSparseArray.isEmpty()) {
            // Large key sets are loaded in batches of 999
            if (longSparseArray.size() > 999) {
                LongSparseArray<NativeState> longSparseArray2 = new LongSparseArray<>(999);
                int size = longSparseArray.size();
                int i = 0;
                int i2 = 0;
                while (i < size) {
                    longSparseArray2.put(longSparseArray.keyAt(i), null);
                    i++;
                    i2++;
                    if (i2 == 999) {
                        fetchNativeStates(longSparseArray2);
                        longSparseArray.putAll(longSparseArray2);
                        longSparseArray2 = new LongSparseArray<>(999);
                        i2 = 0;
                    }
                }
                if (i2 > 0) {
                    fetchNativeStates(longSparseArray2);
                    longSparseArray.putAll(longSparseArray2);
                    return;
                }
                return;
            }
            StringBuilder newStringBuilder = StringUtil.newStringBuilder();
            newStringBuilder.append("SELECT `nativeLastShown`,`nativeLastSuccess`,`nativeLastLoading`,`nativeLastFailed`,`nativeHBLastSuccess`,`nativeHBLastLoading`,`nativeHBLastFailed`,`id` FROM `NativeState` WHERE `id` IN (");
            int size2 = longSparseArray.size();
            StringUtil.appendPlaceholders(newStringBuilder, size2);
            newStringBuilder.append(")");
            int i3 = 1;
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size2 + 0);
            for (int i4 = 0; i4 < longSparseArray.size(); i4++) {
                acquire.bindLong(i3, longSparseArray.keyAt(i4));
                i3++;
            }
            Cursor query = DBUtil.query(this.database, acquire, false, null);
            try {
                int columnIndex = CursorUtil.getColumnIndex(query, "id");
                if (columnIndex != -1) {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "nativeLastShown");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "nativeLastSuccess");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "nativeLastLoading");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "nativeLastFailed");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "nativeHBLastSuccess");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "nativeHBLastLoading");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "nativeHBLastFailed");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    while (query.moveToNext()) {
                        long j = query.getLong(columnIndex);
                        if (longSparseArray.containsKey(j)) {
                            // Each nullable column maps SQL NULL to Java null before construction.
                            // The id is set afterwards on the next line.
                            NativeState nativeState = new NativeState(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                            nativeState.setId(query.getInt(columnIndexOrThrow8));
                            longSparseArray.put(j, nativeState);
                        }
                    }
                }
            } finally {
                query.close();
            }
        }
    }

    /**
     * Loads LastAdActions rows for the requested ids using the same batch-and-merge scheme.
     * Missing ids keep their null placeholder.
     */
    private void fetchLastAdActions(LongSparseArray<LastAdActions> longSparseArray) {
        if (!longSparseArray.isEmpty()) {
            // Large key sets are loaded in batches of 999
            if (longSparseArray.size() > 999) {
                LongSparseArray<LastAdActions> longSparseArray2 = new LongSparseArray<>(999);
                int size = longSparseArray.size();
                int i = 0;
                int i2 = 0;
                while (i < size) {
                    longSparseArray2.put(longSparseArray.keyAt(i), null);
                    i++;
                    i2++;
                    if (i2 == 999) {
                        fetchLastAdActions(longSparseArray2);
                        longSparseArray.putAll(longSparseArray2);
                        longSparseArray2 = new LongSparseArray<>(999);
                        i2 = 0;
                    }
                }
                if (i2 > 0) {
                    fetchLastAdActions(longSparseArray2);
                    longSparseArray.putAll(longSparseArray2);
                    return;
                }
                return;
            }
            StringBuilder newStringBuilder = StringUtil.newStringBuilder();
            newStringBuilder.append("SELECT `lastAdAction`,`lastNonHBAdAction`,`lastSuccessAdAction`,`bannerLastAction`,`bannerHBLastAction`,`nativeLastAction`,`nativeHBLastAction`,`id` FROM `LastAdActions` WHERE `id` IN (");
            int size2 = longSparseArray.size();
            StringUtil.appendPlaceholders(newStringBuilder, size2);
            newStringBuilder.append(")");
            int i3 = 1;
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size2 + 0);
            for (int i4 = 0; i4 < longSparseArray.size(); i4++) {
                acquire.bindLong(i3, longSparseArray.keyAt(i4));
                i3++;
            }
            Cursor query = DBUtil.query(this.database, acquire, false, null);
            try {
                int columnIndex = CursorUtil.getColumnIndex(query, "id");
                if (columnIndex != -1) {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "lastAdAction");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "lastNonHBAdAction");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "lastSuccessAdAction");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "bannerLastAction");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "bannerHBLastAction");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "nativeLastAction");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "nativeHBLastAction");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    while (query.moveToNext()) {
                        long j = query.getLong(columnIndex);
                        if (longSparseArray.containsKey(j)) {
                            // Builds the object from seven nullable strings in the same order the
                            // adapter bound them.
                            LastAdActions lastAdActions = new LastAdActions(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                            lastAdActions.setId(query.getInt(columnIndexOrThrow8));
                            longSparseArray.put(j, lastAdActions);
                        }
                    }
                }
            } finally {
                query.close();
            }
        }
    }

    /**
     * Loads LastAdActionsCreatives rows for the requested ids. The logic is the same as the other
     * fetch methods, but with nine value columns plus the id.
     */
    private void fetchLastAdActionsCreatives(LongSparseArray<LastAdActionsCreatives> longSparseArray) {
        if (!longSparseArray.isEmpty()) {
            // Large key sets are loaded in batches of 999
            if (longSparseArray.size() > 999) {
                LongSparseArray<LastAdActionsCreatives> longSparseArray2 = new LongSparseArray<>(999);
                int size = longSparseArray.size();
                int i = 0;
                int i2 = 0;
                while (i < size) {
                    longSparseArray2.put(longSparseArray.keyAt(i), null);
                    i++;
                    i2++;
                    if (i2 == 999) {
                        fetchLastAdActionsCreatives(longSparseArray2);
                        longSparseArray.putAll(longSparseArray2);
                        longSparseArray2 = new LongSparseArray<>(999);
                        i2 = 0;
                    }
                }
                if (i2 > 0) {
                    fetchLastAdActionsCreatives(longSparseArray2);
                    longSparseArray.putAll(longSparseArray2);
                    return;
                }
                return;
            }
            StringBuilder newStringBuilder = StringUtil.newStringBuilder();
            // Ten columns are selected, so the id index obtained on the next lines is the tenth
            // lookup rather than the eighth.
            newStringBuilder.append("SELECT `lastAdActionCreativeId`,`lastNonHBAdActionCreativeId`,`lastSuccessAdActionCreativeId`,`lastBannerAdActionCreativeId`,`lastNativeAdActionCreativeId`,`lastShownBannerCreativeId`,`lastShownNativeCreativeId`,`lastSuccessBannerCreativeId`,`lastSuccessNativeCreativeId`,`id` FROM `LastAdActionsCreatives` WHERE `id` IN (");
            int size2 = longSparseArray.size();
            StringUtil.appendPlaceholders(newStringBuilder, size2);
            newStringBuilder.append(")");
            int i3 = 1;
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size2 + 0);
            for (int i4 = 0; i4 < longSparseArray.size(); i4++) {
                acquire.bindLong(i3, longSparseArray.keyAt(i4));
                i3++;
            }
            Cursor query = DBUtil.query(this.database, acquire, false, null);
            try {
                int columnIndex = CursorUtil.getColumnIndex(query, "id");
                if (columnIndex != -1) {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "lastAdActionCreativeId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "lastNonHBAdActionCreativeId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "lastSuccessAdActionCreativeId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "lastBannerAdActionCreativeId");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "lastNativeAdActionCreativeId");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "lastShownBannerCreativeId");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "lastShownNativeCreativeId");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "lastSuccessBannerCreativeId");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "lastSuccessNativeCreativeId");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    while (query.moveToNext()) {
                        long j = query.getLong(columnIndex);
                        if (longSparseArray.containsKey(j)) {
                            // The nine constructor arguments follow the SELECT column order. A
                            // mismatch here would assign values to the wrong fields without any
                            // error.
                            LastAdActionsCreatives lastAdActionsCreatives = new LastAdActionsCreatives(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8), query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                            lastAdActionsCreatives.setId(query.getInt(columnIndexOrThrow10));
                            longSparseArray.put(j, lastAdActionsCreatives);
                        }
                    }
                }
            } finally {
                query.close();
            }
        }
    }

    /**
     * Returns an empty list: the string-list converter is created directly as a field rather than
     * supplied as a converter class, so there is nothing to report.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Runs the parent class's insert inside one transaction, so the writes it makes through the
     * protected insert methods commit together. If any of them throws, setTransactionSuccessful is
     * skipped and endTransaction rolls the group back.
     */
    @Override
    public void insert(CrashLogsInfoEntity crashLogsInfoEntity) {
        this.database.beginTransaction();
        try {
            super.insert(crashLogsInfoEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Writes one BannerState row, replacing any row it collides with, in its own transaction. When
     * called inside the public insert, it joins the outer transaction.
     */
    @Override
    protected void insertBannerState(BannerState bannerState) {
        // Room throws here if the current thread is inside a suspending (coroutine) transaction,
        // which blocking calls like this must not join.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter binds the entity through the bind routine defined in the constructor and
            // runs the INSERT OR REPLACE.
            this.bannerStateInsertionAdapter.insert(bannerState);
            this.database.setTransactionSuccessful();
        } finally {
            // Reached on every path. Without setTransactionSuccessful, for example after an
            // exception during the insert, the transaction is rolled back.
            this.database.endTransaction();
        }
    }

    /**
     * Writes the main crash data row. Its id is the key getCrashInfo later uses to find the five
     * related rows.
     */
    @Override
    protected void insertCrashLogsInfoData(CrashLogsInfoEntityData crashLogsInfoEntityData) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.crashLogsInfoEntityDataInsertionAdapter.insert(crashLogsInfoEntityData);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same transaction pattern, applied to the LastAdActions table through its own adapter.
     */
    @Override
    protected void insertLastAdActions(LastAdActions lastAdActions) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.lastAdActionsInsertionAdapter.insert(lastAdActions);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same transaction pattern for the creatives table; the adapter binds ten values.
     */
    @Override
    protected void insertLastAdActionsCreatives(LastAdActionsCreatives lastAdActionsCreatives) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.lastAdActionsCreativesInsertionAdapter.insert(lastAdActionsCreatives);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same transaction pattern for the time table. The seven time values are bound with no null
     * checks.
     */
    @Override
    protected void insertLastAdActionsTime(LastAdActionsTime lastAdActionsTime) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.lastAdActionsTimeInsertionAdapter.insert(lastAdActionsTime);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same transaction pattern for the NativeState table.
     */
    @Override
    protected void insertNativeState(NativeState nativeState) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.nativeStateInsertionAdapter.insert(nativeState);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the combined snapshot for the data row with id 1, or null if that row does not
     * exist. Each related part is null when its table has no row with the same id.
     */
    @Override
    public CrashLogsInfoEntity getCrashInfo() {
        CrashLogsInfoEntityData crashLogsInfoEntityData;
        // The id is fixed in the SQL, so the query takes no bound arguments and the count passed
        // is 0.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM CrashLogsInfoEntityData WHERE id = 1", 0);
        this.database.assertNotSuspendingTransaction();
        // The main row and all five related lookups run inside one transaction, so they read from
        // the same database state.
        this.database.beginTransaction();
        try {
            // The cursor is read twice: once to collect ids, then again to build the result. The
            // finally blocks close it and release the pooled query object.
            Cursor query = DBUtil.query(this.database, acquire, true, null);
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "appAtFront");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "uiIsCreated");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "lastForegroundScreen");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "currentScreen");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "lastScreenActions");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "screenActionsInfo");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "contentInfo");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "id");
                // One map per related table, each keyed by the data row's id. The ids are filled
                // below, and the fetch methods replace the null values with loaded rows.
                LongSparseArray<LastAdActions> longSparseArray = new LongSparseArray<>();
                LongSparseArray<BannerState> longSparseArray2 = new LongSparseArray<>();
                LongSparseArray<NativeState> longSparseArray3 = new LongSparseArray<>();
                LongSparseArray<LastAdActionsTime> longSparseArray4 = new LongSparseArray<>();
                LongSparseArray<LastAdActionsCreatives> longSparseArray5 = new LongSparseArray<>();
                // First pass: every returned id is added to all five maps with a null placeholder,
                // which is the input contract of the fetch methods.
                while (query.moveToNext()) {
                    longSparseArray.put(query.getLong(columnIndexOrThrow8), null);
                    longSparseArray2.put(query.getLong(columnIndexOrThrow8), null);
                    longSparseArray3.put(query.getLong(columnIndexOrThrow8), null);
                    longSparseArray4.put(query.getLong(columnIndexOrThrow8), null);
                    longSparseArray5.put(query.getLong(columnIndexOrThrow8), null);
                }
                // Rewinds to before the first row, because the first pass left the cursor past the
                // end.
                query.moveToPosition(-1);
                // Each fetch fills its map in place. An id with no row in a related table keeps
                // null, and that null flows into the result.
                fetchLastAdActions(longSparseArray);
                fetchBannerStates(longSparseArray2);
                fetchNativeStates(longSparseArray3);
                fetchLastAdActionsTimes(longSparseArray4);
                fetchLastAdActionsCreatives(longSparseArray5);
                CrashLogsInfoEntity crashLogsInfoEntity = null;
                // Only the first row is turned into a result; any further rows returned are
                // ignored.
                if (query.moveToFirst()) {
                    // The data object is left null only when every column, the id included, is
                    // NULL. A row matched by id = 1 has a non-null id, so in that case the else
                    // branch builds the object.
                    if (query.isNull(columnIndexOrThrow) && query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3) && query.isNull(columnIndexOrThrow4) && query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7) && query.isNull(columnIndexOrThrow8)) {
                        crashLogsInfoEntityData = null;
                    } else {
                        // Booleans are read back as getInt(...) != 0, and screenActionsInfo goes
                        // through the same converter used when it was written.
                        crashLogsInfoEntityData = new CrashLogsInfoEntityData(query.getInt(columnIndexOrThrow) != 0, query.getInt(columnIndexOrThrow2) != 0, query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), this.stringListConverter.fromString(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6)), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                        crashLogsInfoEntityData.setId(query.getInt(columnIndexOrThrow8));
                    }
                    // Each related record is looked up by the data row's id. With id 1, each map
                    // yields the row from its table whose id is 1, or null.
                    LastAdActions lastAdActions = longSparseArray.get(query.getLong(columnIndexOrThrow8));
                    BannerState bannerState = longSparseArray2.get(query.getLong(columnIndexOrThrow8));
                    NativeState nativeState = longSparseArray3.get(query.getLong(columnIndexOrThrow8));
                    LastAdActionsTime lastAdActionsTime = longSparseArray4.get(query.getLong(columnIndexOrThrow8));
                    LastAdActionsCreatives lastAdActionsCreatives = longSparseArray5.get(query.getLong(columnIndexOrThrow8));
                    // The six parts are combined into one object. The related parts are
                    // independent of one another, so any of them may be null while the others are
                    // present.
                    crashLogsInfoEntity = new CrashLogsInfoEntity(crashLogsInfoEntityData, lastAdActions, bannerState, nativeState, lastAdActionsTime, lastAdActionsCreatives);
                }
                // Marks the read transaction successful so endTransaction commits it rather than
                // rolling it back.
                this.database.setTransactionSuccessful();
                return crashLogsInfoEntity;
            } finally {
                // Closes the cursor and returns the pooled query object before the transaction
                // ends in the outer finally.
                query.close();
                acquire.release();
            }
        } finally {
            // Always runs, ending the transaction that was begun before the query, whether the
            // method returns normally or throws.
            this.database.endTransaction();
        }
    }
}

/*
 * Reads and writes rows of the ajouts_grades table through Room, on top of a shared RoomDatabase.
 * Writes go through one insertion adapter, one update adapter and three shared statements built in
 * the constructor, and each write runs in its own transaction. The Completable-returning writes
 * run only when subscribed. observeByAjout reads a card's rows in two cursor passes: the first
 * collects version, notation and card keys, the fetch helpers then load the related rows with
 * batched IN queries, and the second pass joins them into AjoutGradeWithVersionData.
 * fetchNotations calls fetchSocietes in the same way to attach each notation's societe.
 */
package com.application.pokecardex.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.application.pokecardex.database.entity.AjoutGradeEntity;
import com.application.pokecardex.database.entity.NotationEntity;
import com.application.pokecardex.database.entity.NotationWithSociete;
import com.application.pokecardex.database.entity.SocieteEntity;
import com.application.pokecardex.database.entity.VersionEntity;
import com.application.pokecardex.database.entity.VersionOfCardEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation for the ajouts_grades table.
 */
@SuppressWarnings({"unchecked", "RedundantCast"})
public final class AjoutsGradesDao_Impl implements AjoutsGradesDao {
    // Every query, transaction and statement in this class runs against this database, and the
    // constructor binds the adapters and statements below to it.
    public final RoomDatabase __db;
    // Builds and binds the INSERT for one entity. Both insertAll and insert use it, so both share
    // the same conflict rule.
    public final EntityInsertionAdapter<AjoutGradeEntity> __insertionAdapterOfajoutGradeEntity;
    // Builds the UPDATE keyed on idGradation. Only updateAll uses it.
    public final EntityDeletionOrUpdateAdapter<AjoutGradeEntity> __updateAdapterOfajoutGradeEntity;
    // Reusable DELETE of one row by idGradation. Each use acquires it and must release it
    // afterwards so the next caller can take it.
    public final SharedSQLiteStatement __preDeleteByUi;
    public final SharedSQLiteStatement __preDeleteAllAjouts;
    // Reusable UPDATE that sets isSynchronized to 1 and writes a server id. deleteByIds uses it.
    public final SharedSQLiteStatement __preMarkSynchronized;

    // All adapters and shared statements are created here, once per DAO, and reused by every call
    // that follows.
    public AjoutsGradesDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfajoutGradeEntity = new EntityInsertionAdapter<AjoutGradeEntity>(__db) {

            @Override
            @NonNull
            public String createQuery() {
                // The nine placeholders match the nine listed columns in order. nullif(?, 0) turns
                // a bound 0 for idGradation into NULL, so a zero id reaches SQLite as NULL. OR
                // ABORT makes a constraint conflict fail this statement with an exception and undo
                // its change.
                return "INSERT OR ABORT INTO `ajouts_grades` (`idGradation`,`idServer`,`cardId`,`versionId`,`langueId`,`idNotation`,`qualifier`,`comment`,`isSynchronized`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final AjoutGradeEntity entity) {
                // Bind positions follow the column list of createQuery: slot 1 fills idGradation,
                // 2 idServer, 3 cardId, 4 versionId, 5 langueId and 6 idNotation. Reordering
                // either the columns or these binds puts values into the wrong columns.
                statement.bindLong(1, entity.e());
                statement.bindLong(2, entity.g());
                statement.bindLong(3, entity.c());
                statement.bindLong(4, entity.j());
                statement.bindLong(5, entity.h());
                statement.bindLong(6, entity.f());
                // qualifier and comment are the only text columns. A null is bound as SQL NULL
                // because bindString does not accept null.
                if (entity.i() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.i());
                }
                if (entity.d() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.d());
                }
                // isSynchronized goes last, into slot 9, matching the last column of the insert.
                statement.bindLong(9, entity.k());
            }
        };
        this.__updateAdapterOfajoutGradeEntity = new EntityDeletionOrUpdateAdapter<AjoutGradeEntity>(__db) {

            @Override
            @NonNull
            public String createQuery() {
                // There are ten placeholders: nine SET values in column order plus the key in the
                // WHERE clause. An entity with no matching idGradation changes no row and raises
                // no error.
                return "UPDATE OR ABORT `ajouts_grades` SET `idGradation` = ?,`idServer` = ?,`cardId` = ?,`versionId` = ?,`langueId` = ?,`idNotation` = ?,`qualifier` = ?,`comment` = ?,`isSynchronized` = ? WHERE `idGradation` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final AjoutGradeEntity entity) {
                // Slots 1 to 9 are bound in exactly the same way as in the insertion adapter.
                statement.bindLong(1, entity.e());
                statement.bindLong(2, entity.g());
                statement.bindLong(3, entity.c());
                statement.bindLong(4, entity.j());
                statement.bindLong(5, entity.h());
                statement.bindLong(6, entity.f());
                if (entity.i() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.i());
                }
                if (entity.d() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.d());
                }
                statement.bindLong(9, entity.k());
                // Slot 10 gets the same value as slot 1. The row is therefore matched by the
                // entity's own idGradation, and that column is rewritten with an unchanged value.
                statement.bindLong(10, entity.e());
            }
        };
        this.__preDeleteByUi = new SharedSQLiteStatement(__db) {

            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM ajouts_grades WHERE idGradation = ?";
            }
        };
        this.__preDeleteAllAjouts = new SharedSQLiteStatement(__db) {

            @Override
            @NonNull
            public String createQuery() {
                // This has no WHERE clause, so it removes every row, synchronized or not.
                return "DELETE FROM ajouts_grades";
            }
        };
        this.__preMarkSynchronized = new SharedSQLiteStatement(__db) {

            @Override
            @NonNull
            public String createQuery() {
                // Slot 1 is the server id written into idServer, and slot 2 is the idGradation of
                // the row to change.
                return "UPDATE ajouts_grades SET isSynchronized = 1, idServer = ? WHERE idGradation = ?";
            }
        };
    }

    // The list is empty, so this DAO needs no type converter classes: every column maps to an int
    // or a String directly.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(final List<AjoutGradeEntity> ajouts) {
        // Room checks here that this blocking call is not made from inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All inserts share one transaction. If any of them aborts on a conflict, the
            // exception skips setTransactionSuccessful, and endTransaction rolls back the rows
            // already inserted from this list. An empty list commits nothing.
            __insertionAdapterOfajoutGradeEntity.insert(ajouts);
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction in finally commits only when setTransactionSuccessful has run, and
            // rolls back otherwise.
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction. It goes back to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preDeleteAllAjouts.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preDeleteAllAjouts.release(_stmt);
        }
    }

    @Override
    public Observable<List<AjoutGradeWithVersionData>> observeByAjout(final int cardId) {
        // Only rows with isSynchronized 1 or -1 are returned. Rows at 0 are left out here, and
        // getAll reads them instead.
        final String _sql = "SELECT * FROM ajouts_grades WHERE cardId = ? AND isSynchronized IN (1, -1)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The cardId is bound once, outside the callable, so every re-run of the observable
        // queries the same card.
        _statement.bindLong(_argIndex, cardId);
        // The false flag means the query does not run inside a transaction. Room re-runs the
        // callable and emits a new list whenever any of the five named tables changes. This covers
        // the related tables the fetch helpers read, not just ajouts_grades.
        return RxRoom.createObservable(__db, false, new String[]{"versions","societe","notation","versions_of_card","ajouts_grades"}, new Callable<List<AjoutGradeWithVersionData>>() {
            @Override
            @NonNull
            public List<AjoutGradeWithVersionData> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfIdGradation = CursorUtil.getColumnIndexOrThrow(_cursor, "idGradation");
                    final int _cursorIndexOfIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idServer");
                    final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
                    final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
                    final int _cursorIndexOfLangueId = CursorUtil.getColumnIndexOrThrow(_cursor, "langueId");
                    final int _cursorIndexOfIdNotation = CursorUtil.getColumnIndexOrThrow(_cursor, "idNotation");
                    final int _cursorIndexOfQualifier = CursorUtil.getColumnIndexOrThrow(_cursor, "qualifier");
                    final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
                    final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronized");
                    // Keys are stored with null values, and the map keeps each id only once, so
                    // each id is looked up once. For example, rows with versionId 3, 3 and 5 leave
                    // keys 3 and 5 and lead to a single IN query with two placeholders.
                    final androidx.collection.LongSparseArray<VersionEntity> _collectionVersion_ = new androidx.collection.LongSparseArray<VersionEntity>();
                    final androidx.collection.LongSparseArray<NotationWithSociete> _collectionNotation = new androidx.collection.LongSparseArray<NotationWithSociete>();
                    // Unlike the two maps above, this one holds a real empty list per cardId from
                    // the start. fetchVersionsOfCard appends into those lists instead of replacing
                    // the values.
                    final androidx.collection.LongSparseArray<List<VersionOfCardEntity>> _collectionAjoutVersions = new androidx.collection.LongSparseArray<List<VersionOfCardEntity>>();
                    while (_cursor.moveToNext()) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfVersionId);
                        _collectionVersion_.put(_tmpKey, null);
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdNotation);
                        _collectionNotation.put(_tmpKey_1, null);
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfCardId);
                        // Reusing an existing list keeps one list per cardId when several rows
                        // share it. Every row matches the bound cardId, so this map ends with at
                        // most one key.
                        List<VersionOfCardEntity> _tmpVersionsListOfCard = _collectionAjoutVersions.get(_tmpKey_2);
                        if (_tmpVersionsListOfCard == null) {
                            _tmpVersionsListOfCard = new ArrayList<VersionOfCardEntity>();
                            _collectionAjoutVersions.put(_tmpKey_2, _tmpVersionsListOfCard);
                        }
                    }
                    // This rewinds to before the first row so the second loop reads every row
                    // again. Without it, the second loop would find no rows.
                    _cursor.moveToPosition(-1);
                    // All three lookups must finish before the second pass, because that pass only
                    // reads from the filled maps.
                    fetchVersions(_collectionVersion_);
                    fetchNotations(_collectionNotation);
                    fetchVersionsOfCard(_collectionAjoutVersions);
                    // The row count is used as the capacity because the result gets exactly one
                    // element per cursor row.
                    final List<AjoutGradeWithVersionData> _result = new ArrayList<AjoutGradeWithVersionData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AjoutGradeEntity _item;
                        // An entity is built unless every column of the row is null. In that case
                        // the item is null, but the related version, notation and list are still
                        // attached.
                        if (! (_cursor.isNull(_cursorIndexOfIdGradation) && _cursor.isNull(_cursorIndexOfIdServer) && _cursor.isNull(_cursorIndexOfCardId) && _cursor.isNull(_cursorIndexOfVersionId) && _cursor.isNull(_cursorIndexOfLangueId) && _cursor.isNull(_cursorIndexOfIdNotation) && _cursor.isNull(_cursorIndexOfQualifier) && _cursor.isNull(_cursorIndexOfComment) && _cursor.isNull(_cursorIndexOfIsSynchronized))) {
                            final int _tmpIdGradation;
                            _tmpIdGradation = _cursor.getInt(_cursorIndexOfIdGradation);
                            final int _tmpIdServer;
                            _tmpIdServer = _cursor.getInt(_cursorIndexOfIdServer);
                            final int _tmpCardId;
                            _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
                            final int _tmpVersionId;
                            _tmpVersionId = _cursor.getInt(_cursorIndexOfVersionId);
                            final int _tmpLangueId;
                            _tmpLangueId = _cursor.getInt(_cursorIndexOfLangueId);
                            final int _tmpIdNotation;
                            _tmpIdNotation = _cursor.getInt(_cursorIndexOfIdNotation);
                            final String _tmpQualifier;
                            if (_cursor.isNull(_cursorIndexOfQualifier)) {
                                _tmpQualifier = null;
                            } else {
                                _tmpQualifier = _cursor.getString(_cursorIndexOfQualifier);
                            }
                            final String _tmpComment;
                            if (_cursor.isNull(_cursorIndexOfComment)) {
                                _tmpComment = null;
                            } else {
                                _tmpComment = _cursor.getString(_cursorIndexOfComment);
                            }
                            final int _tmpIsSynchronized;
                            _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized);
                            _item = new AjoutGradeEntity(_tmpIdGradation,_tmpIdServer,_tmpCardId,_tmpVersionId,_tmpLangueId,_tmpIdNotation,_tmpQualifier,_tmpComment,_tmpIsSynchronized);
                        } else {
                            _item = null;
                        }
                        final VersionEntity _tmpVersion;
                        final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfVersionId);
                        // The value is null when no versions row had this id, because
                        // fetchVersions leaves unmatched keys at null. The notation lookup below
                        // behaves the same way.
                        _tmpVersion = _collectionVersion_.get(_tmpKey_3);
                        final NotationWithSociete _tmpNotation;
                        final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfIdNotation);
                        _tmpNotation = _collectionNotation.get(_tmpKey_4);
                        List<VersionOfCardEntity> _tmpVersionsListOfCard_1;
                        final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfCardId);
                        _tmpVersionsListOfCard_1 = _collectionAjoutVersions.get(_tmpKey_5);
                        // The first pass stored a list for every cardId, so this fallback only
                        // guards against a missing key and keeps the list argument non-null.
                        if (_tmpVersionsListOfCard_1 == null) {
                            _tmpVersionsListOfCard_1 = new ArrayList<VersionOfCardEntity>();
                        }
                        _result.add(new AjoutGradeWithVersionData(_item,_tmpVersion,_tmpNotation,_tmpVersionsListOfCard_1));
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally, even when building an item throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query is reused by every emission, so it is handed back to Room only
                // when this callable is finalized.
                _statement.release();
            }
        });
    }

    @Override
    public Completable deleteById(final int idGradation) {
        // fromCallable defers the delete until subscription, and each subscription runs it again.
        // An id that matches no row deletes nothing and still completes.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            @Nullable
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preDeleteByUi.acquire();
                int _argIndex = 1;
                // The shared statement is rebound on every run, so a reused statement never keeps
                // an earlier id.
                _stmt.bindLong(_argIndex, idGradation);
                __db.beginTransaction();
                try {
                    // The delete runs in its own transaction. Observers of ajouts_grades, such as
                    // observeByAjout, see the change once it ends.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preDeleteByUi.release(_stmt);
                }
            }
        });
    }

    @Override
    public Single<List<AjoutGradeEntity>> getAll() {
        // Only rows with isSynchronized -1 or 0 are returned. Because observeByAjout takes 1 and
        // -1, rows at -1 are read by both queries.
        final String _sql = "SELECT * FROM ajouts_grades WHERE isSynchronized IN (-1, 0)";
        // There are no arguments, so the query is acquired with zero bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // createSingle runs the callable once per subscription and, unlike createObservable, does
        // not watch any table for later changes.
        return RxRoom.createSingle(new Callable<List<AjoutGradeEntity>>() {
            @Override
            @NonNull
            public List<AjoutGradeEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfIdGradation = CursorUtil.getColumnIndexOrThrow(_cursor, "idGradation");
                    final int _cursorIndexOfIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idServer");
                    final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
                    final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
                    final int _cursorIndexOfLangueId = CursorUtil.getColumnIndexOrThrow(_cursor, "langueId");
                    final int _cursorIndexOfIdNotation = CursorUtil.getColumnIndexOrThrow(_cursor, "idNotation");
                    final int _cursorIndexOfQualifier = CursorUtil.getColumnIndexOrThrow(_cursor, "qualifier");
                    final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
                    final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronized");
                    final List<AjoutGradeEntity> _result = new ArrayList<AjoutGradeEntity>(_cursor.getCount());
                    // Each row maps straight to an entity. Unlike observeByAjout, there are no
                    // related lookups and no all-null check, so every row produces a non-null
                    // item.
                    while (_cursor.moveToNext()) {
                        final AjoutGradeEntity _item;
                        final int _tmpIdGradation;
                        _tmpIdGradation = _cursor.getInt(_cursorIndexOfIdGradation);
                        final int _tmpIdServer;
                        _tmpIdServer = _cursor.getInt(_cursorIndexOfIdServer);
                        final int _tmpCardId;
                        _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
                        final int _tmpVersionId;
                        _tmpVersionId = _cursor.getInt(_cursorIndexOfVersionId);
                        final int _tmpLangueId;
                        _tmpLangueId = _cursor.getInt(_cursorIndexOfLangueId);
                        final int _tmpIdNotation;
                        _tmpIdNotation = _cursor.getInt(_cursorIndexOfIdNotation);
                        final String _tmpQualifier;
                        if (_cursor.isNull(_cursorIndexOfQualifier)) {
                            _tmpQualifier = null;
                        } else {
                            _tmpQualifier = _cursor.getString(_cursorIndexOfQualifier);
                        }
                        final String _tmpComment;
                        if (_cursor.isNull(_cursorIndexOfComment)) {
                            _tmpComment = null;
                        } else {
                            _tmpComment = _cursor.getString(_cursorIndexOfComment);
                        }
                        final int _tmpIsSynchronized;
                        _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized);
                        _item = new AjoutGradeEntity(_tmpIdGradation,_tmpIdServer,_tmpCardId,_tmpVersionId,_tmpLangueId,_tmpIdNotation,_tmpQualifier,_tmpComment,_tmpIsSynchronized);
                        _result.add(_item);
                    }
                    // An empty table, or one with no rows at -1 or 0, yields an empty list rather
                    // than an error.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Completable updateAll(final List<AjoutGradeEntity> entities) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            @Nullable
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // handleMultiple issues one UPDATE per entity in list order, all inside this
                    // transaction. A failure on any entity rolls back the whole list, and the
                    // count of changed rows is dropped.
                    __updateAdapterOfajoutGradeEntity.handleMultiple(entities);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deleteByIds(final int idGradation, final int idServer) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            @Nullable
            public Void call() throws Exception {
                // The statement is acquired inside the callable, so nothing is held until the
                // Completable is subscribed.
                final SupportSQLiteStatement _stmt = __preMarkSynchronized.acquire();
                int _argIndex = 1;
                // Bind order follows the SQL: the server id fills the SET clause in slot 1 and
                // idGradation fills the WHERE clause in slot 2. Swapping them would write the
                // gradation id into idServer. For example, deleteByIds(7, 42) sets idServer to 42
                // and isSynchronized to 1 on the row whose idGradation is 7.
                _stmt.bindLong(_argIndex, idServer);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, idGradation);
                __db.beginTransaction();
                try {
                    // The row is updated, not removed, so it stays in the table and afterwards
                    // matches observeByAjout's filter but not getAll's.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preMarkSynchronized.release(_stmt);
                }
            }
        });
    }

    @Override
    public Completable insert(final AjoutGradeEntity ajout) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            @Nullable
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // A single insert in its own transaction. A conflict surfaces as an error on
                    // the Completable, and nothing from this call is kept.
                    __insertionAdapterOfajoutGradeEntity.insert(ajout);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Fills the map with the versions whose ids are its keys.
    public final void fetchVersions(
            @NonNull final androidx.collection.LongSparseArray<VersionEntity> _map) {
        // An empty map has no keys to look up, so the method returns without building any query.
        if (_map.isEmpty()) {
            return;
        }
        // 999 is SQLite's long-standing default limit on bound parameters per statement. Larger
        // maps are split into chunks of 999 keys, and each chunk goes to a recursive call that
        // takes the direct query path. For example, 2500 keys run as chunks of 999, 999 and 502.
        if (_map.size() > 999) {
            androidx.collection.LongSparseArray<VersionEntity> _tmpInnerMap = new androidx.collection.LongSparseArray<VersionEntity>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The chunk receives keys only, and the recursive call fills in the values.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchVersions(_tmpInnerMap);
                    // The chunk's results are copied back into the caller's map under the same
                    // keys. Without this, the fetched versions would be lost with the chunk.
                    _map.putAll(_tmpInnerMap);
                    // Rebuild _tmpInnerMap for next round of processing
                    _tmpIndex = 0;
                    _tmpInnerMap = new androidx.collection.LongSparseArray<VersionEntity>(999);
                }
            }
            // This handles the last partial chunk. It is skipped when the key count is an exact
            // multiple of 999, because the loop already flushed every full chunk.
            if (_tmpIndex > 0) {
                fetchVersions(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("SELECT `idVersion`,`nameVersionFr`,`nameVersionUs` FROM `versions` WHERE `idVersion` IN (");
        final int _inputSize = _map.size();
        // One placeholder is added per key, so three keys give IN (?,?,?).
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(")");
        final String _sql = _sb.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the map's index order, from slot 1 upward, matching the placeholders
        // added above.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idVersion");
            // If the result has no idVersion column, the method returns and every value in the map
            // stays null.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfIdVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idVersion");
            final int _cursorIndexOfNameVersionFr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameVersionFr");
            final int _cursorIndexOfNameVersionUs = CursorUtil.getColumnIndexOrThrow(_cursor, "nameVersionUs");
            while(_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Only rows whose id was asked for are kept. A key with no matching row keeps its
                // null value.
                if (_map.containsKey(_tmpKey)) {
                    final VersionEntity _item_1;
                    final int _tmpIdVersion;
                    _tmpIdVersion = _cursor.getInt(_cursorIndexOfIdVersion);
                    final String _tmpNameVersionFr;
                    if (_cursor.isNull(_cursorIndexOfNameVersionFr)) {
                        _tmpNameVersionFr = null;
                    } else {
                        _tmpNameVersionFr = _cursor.getString(_cursorIndexOfNameVersionFr);
                    }
                    final String _tmpNameVersionUs;
                    if (_cursor.isNull(_cursorIndexOfNameVersionUs)) {
                        _tmpNameVersionUs = null;
                    } else {
                        _tmpNameVersionUs = _cursor.getString(_cursorIndexOfNameVersionUs);
                    }
                    _item_1 = new VersionEntity(_tmpIdVersion,_tmpNameVersionFr,_tmpNameVersionUs);
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Fills the map with the notations (and their societe) whose ids are its keys.
    public final void fetchNotations(
            @NonNull final androidx.collection.LongSparseArray<NotationWithSociete> _map) {
        // As in fetchVersions, an empty map needs no query.
        if (_map.isEmpty()) {
            return;
        }
        // Same chunking rule as fetchVersions. Each recursive call also resolves the societes for
        // its own chunk.
        if (_map.size() > 999) {
            androidx.collection.LongSparseArray<NotationWithSociete> _tmpInnerMap = new androidx.collection.LongSparseArray<NotationWithSociete>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchNotations(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    // Rebuild _tmpInnerMap for next round of processing
                    _tmpIndex = 0;
                    _tmpInnerMap = new androidx.collection.LongSparseArray<NotationWithSociete>(999);
                }
            }
            if (_tmpIndex > 0) {
                fetchNotations(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("SELECT `idNotation`,`idSociete`,`nomNotation`,`ordreNotation` FROM `notation` WHERE `idNotation` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(")");
        final String _sql = _sb.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // The notation rows are read twice, so this cursor is rewound between its two passes
        // below.
        final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idNotation");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfIdNotation = CursorUtil.getColumnIndexOrThrow(_cursor, "idNotation");
            final int _cursorIndexOfIdSociete = CursorUtil.getColumnIndexOrThrow(_cursor, "idSociete");
            final int _cursorIndexOfNomNotation = CursorUtil.getColumnIndexOrThrow(_cursor, "nomNotation");
            final int _cursorIndexOfOrdreNotation = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreNotation");
            // This is the second level of the join: societe ids are collected across all notation
            // rows, kept once each, and loaded in one call before any notation is built.
            final androidx.collection.LongSparseArray<SocieteEntity> _collectionSociete = new androidx.collection.LongSparseArray<SocieteEntity>();
            while(_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfIdSociete);
                _collectionSociete.put(_tmpKey, null);
            }
            // Rewinding lets the second loop read every notation row again after fetchSocietes has
            // filled its map.
            _cursor.moveToPosition(-1);
            fetchSocietes(_collectionSociete);
            while(_cursor.moveToNext()) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
                if (_map.containsKey(_tmpKey_1)) {
                    final NotationWithSociete _item_1;
                    final NotationEntity _tmpItem_1;
                    // A NotationEntity is built unless all four columns are null, following the
                    // same rule observeByAjout applies to its own rows.
                    if (! (_cursor.isNull(_cursorIndexOfIdNotation) && _cursor.isNull(_cursorIndexOfIdSociete) && _cursor.isNull(_cursorIndexOfNomNotation) && _cursor.isNull(_cursorIndexOfOrdreNotation))) {
                        final int _tmpIdNotation;
                        _tmpIdNotation = _cursor.getInt(_cursorIndexOfIdNotation);
                        final int _tmpIdSociete;
                        _tmpIdSociete = _cursor.getInt(_cursorIndexOfIdSociete);
                        final String _tmpNomNotation;
                        if (_cursor.isNull(_cursorIndexOfNomNotation)) {
                            _tmpNomNotation = null;
                        } else {
                            _tmpNomNotation = _cursor.getString(_cursorIndexOfNomNotation);
                        }
                        final int _tmpOrdreNotation;
                        _tmpOrdreNotation = _cursor.getInt(_cursorIndexOfOrdreNotation);
                        _tmpItem_1 = new NotationEntity(_tmpIdNotation,_tmpIdSociete,_tmpNomNotation,_tmpOrdreNotation);
                    } else {
                        _tmpItem_1 = null;
                    }
                    final SocieteEntity _tmpSociete;
                    final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfIdSociete);
                    // The value is null when the notation's idSociete has no row in societe.
                    _tmpSociete = _collectionSociete.get(_tmpKey_2);
                    // The pair is stored even when the notation or the societe part is null, so
                    // the key no longer maps to null.
                    _item_1 = new NotationWithSociete(_tmpItem_1,_tmpSociete);
                    _map.put(_tmpKey_1, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Fills the map with the societes whose ids are its keys.
    public final void fetchSocietes(
            @NonNull final androidx.collection.LongSparseArray<SocieteEntity> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Same 999-key chunking as fetchVersions, with results copied back into the caller's map.
        if (_map.size() > 999) {
            androidx.collection.LongSparseArray<SocieteEntity> _tmpInnerMap = new androidx.collection.LongSparseArray<SocieteEntity>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchSocietes(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpIndex = 0;
                    _tmpInnerMap = new androidx.collection.LongSparseArray<SocieteEntity>(999);
                }
            }
            if (_tmpIndex > 0) {
                fetchSocietes(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("SELECT `idSociete`,`nomSociete` FROM `societe` WHERE `idSociete` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(")");
        final String _sql = _sb.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idSociete");
            // If the result has no idSociete column, the method returns and every value stays
            // null.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfIdSociete = CursorUtil.getColumnIndexOrThrow(_cursor, "idSociete");
            final int _cursorIndexOfNomSociete = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSociete");
            while(_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Only requested ids are filled in. Societes that are not found leave their key at
                // null, which fetchNotations then passes on.
                if (_map.containsKey(_tmpKey)) {
                    final SocieteEntity _item_1;
                    final int _tmpIdSociete;
                    _tmpIdSociete = _cursor.getInt(_cursorIndexOfIdSociete);
                    final String _tmpNomSociete;
                    if (_cursor.isNull(_cursorIndexOfNomSociete)) {
                        _tmpNomSociete = null;
                    } else {
                        _tmpNomSociete = _cursor.getString(_cursorIndexOfNomSociete);
                    }
                    _item_1 = new SocieteEntity(_tmpIdSociete,_tmpNomSociete);
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Adds to each list of the map the versions of the card whose id is its key.
    public final void fetchVersionsOfCard(
            @NonNull final androidx.collection.LongSparseArray<List<VersionOfCardEntity>> _map) {
        // An empty map means no card ids, so no query is run.
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            androidx.collection.LongSparseArray<List<VersionOfCardEntity>> _tmpInnerMap = new androidx.collection.LongSparseArray<List<VersionOfCardEntity>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // Chunks carry the caller's own list objects rather than nulls. The recursive call
                // appends straight into those lists, so unlike the other helpers no copy back is
                // needed.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchVersionsOfCard(_tmpInnerMap);
                    _tmpIndex = 0;
                    _tmpInnerMap = new androidx.collection.LongSparseArray<List<VersionOfCardEntity>>(999);
                }
            }
            if (_tmpIndex > 0) {
                fetchVersionsOfCard(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _sb = StringUtil.newStringBuilder();
        // Several versions_of_card rows may share one idCard, and each of them ends up in that
        // card's list.
        _sb.append("SELECT `idCard`,`idVersion`,`onlyEnglish`,`comment` FROM `versions_of_card` WHERE `idCard` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(")");
        final String _sql = _sb.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idCard");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "idCard");
            final int _cursorIndexOfIdVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idVersion");
            final int _cursorIndexOfOnlyEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyEnglish");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            while(_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Rows for ids not in the map are skipped by the null check. Every matching row is
                // appended to its card's list in cursor order, so no row replaces another.
                final List<VersionOfCardEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final VersionOfCardEntity _item_1;
                    final int _tmpIdCard;
                    _tmpIdCard = _cursor.getInt(_cursorIndexOfIdCard);
                    final int _tmpIdVersion;
                    _tmpIdVersion = _cursor.getInt(_cursorIndexOfIdVersion);
                    final boolean _tmpOnlyEnglish;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfOnlyEnglish);
                    // Any non-zero value counts as true, so 1 or 2 both give true and only 0 gives
                    // false.
                    _tmpOnlyEnglish = _tmp != 0;
                    final String _tmpComment;
                    if (_cursor.isNull(_cursorIndexOfComment)) {
                        _tmpComment = null;
                    } else {
                        _tmpComment = _cursor.getString(_cursorIndexOfComment);
                    }
                    _item_1 = new VersionOfCardEntity(_tmpIdCard,_tmpIdVersion,_tmpOnlyEnglish,_tmpComment);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            // The cursor is closed in finally, even if building an entry throws partway through.
            _cursor.close();
        }
    }
}

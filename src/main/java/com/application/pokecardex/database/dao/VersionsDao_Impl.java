/*
 * Implements VersionsDao on a RoomDatabase for two tables: `versions` and `versions_of_card`, the
 * link table that ties a version id to a card id. Writes run at once on the calling thread inside
 * a transaction. Rows go in through two EntityInsertionAdapters, and each table is emptied through
 * its own SharedSQLiteStatement. Each read method builds a pooled RoomSQLiteQuery and binds its
 * arguments as soon as it is called, then wraps the SQL in an RxJava Single. The SQL runs only
 * when the Single's Callable runs, and the Callable maps cursor rows into VersionEntity or
 * VersionAvailable objects. Every helper and query goes through the one database handle given to
 * the constructor.
 */
package com.application.pokecardex.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.application.pokecardex.database.entity.VersionEntity;
import com.application.pokecardex.database.entity.VersionOfCardEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds the database plus four reusable helpers, all built once in the constructor. The read
 * queries are not stored; they are built fresh on each read call.
 */
public final class VersionsDao_Impl implements VersionsDao {

    /**
     * Every transaction, delete and query in this class runs on this handle. It is final, so one
     * instance always serves one database.
     */
    public final RoomDatabase database;

    /**
     * Reusable `DELETE FROM versions_of_card` statement used by deleteAll. Callers must pair each
     * acquire with a release so the compiled statement can be handed out again.
     */
    public final SharedSQLiteStatement deleteVersionsOfCardStatement;

    /**
     * Inserts VersionEntity rows into `versions`; only insertAll uses it.
     */
    public final EntityInsertionAdapter versionInsertionAdapter;

    /**
     * Reusable `DELETE FROM versions` statement used by clear, with the same acquire/release rule
     * as the other delete statement.
     */
    public final SharedSQLiteStatement deleteVersionsStatement;

    /**
     * Inserts VersionOfCardEntity rows into `versions_of_card`; only updateAll uses it.
     */
    public final EntityInsertionAdapter versionOfCardInsertionAdapter;


    /**
     * Only creates the helper objects; no SQL is executed here. The two anonymous adapters supply
     * the INSERT text and the per-entity binding that the EntityInsertionAdapter base class calls
     * for each row.
     */
    public VersionsDao_Impl(RoomDatabase database) {
        this.database = database;
        this.versionInsertionAdapter = new EntityInsertionAdapter<VersionEntity>(database) {
            @Override
            public String createQuery() {
                // With OR ABORT, a row that breaks a table constraint makes SQLite abort the
                // statement and raise an error. That error escapes insert(), so insertAll never
                // marks its transaction successful and every row of the batch is rolled back.
                return "INSERT OR ABORT INTO `versions` (`idVersion`,`nameVersionFr`,`nameVersionUs`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VersionEntity entity) {
                // Bind positions are 1-based and must follow the column order in the INSERT text:
                // 1 = idVersion, 2 = French name, 3 = US name.
                statement.bindLong(1, entity.getIdVersion());
                // A null name is written as SQL NULL through bindNull rather than passed to
                // bindString. The read methods turn that NULL back into a null String.
                if (entity.getNameVersionFr() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getNameVersionFr());
                }
                if (entity.getNameVersionUs() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getNameVersionUs());
                }
            }
        };
        this.versionOfCardInsertionAdapter = new EntityInsertionAdapter<VersionOfCardEntity>(database) {
            @Override
            public String createQuery() {
                // Four placeholders in column order: idCard, idVersion, onlyEnglish, comment.
                return "INSERT OR ABORT INTO `versions_of_card` (`idCard`,`idVersion`,`onlyEnglish`,`comment`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VersionOfCardEntity entity) {
                statement.bindLong(1, entity.getIdCard());
                statement.bindLong(2, entity.getIdVersion());
                // The boolean is stored as an integer: true becomes 1 and false becomes 0. The
                // read methods decode it with `!= 0`.
                statement.bindLong(3, (long) (entity.getOnlyEnglish() ? 1 : 0));
                // The comment is optional; a null comment is stored as SQL NULL.
                if (entity.getComment() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getComment());
                }
            }
        };
        this.deleteVersionsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so running it removes every row of `versions`.
                return "DELETE FROM versions";
            }
        };
        this.deleteVersionsOfCardStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so running it removes every row of `versions_of_card`.
                return "DELETE FROM versions_of_card";
            }
        };
    }

    // No type converters are needed by this DAO.
    public static List requiredTypeConverters() {
        return Collections.emptyList();
    }

    /**
     * Writes the whole list in one transaction. Either every VersionEntity is inserted, or an
     * exception from the adapter skips setTransactionSuccessful and endTransaction rolls all of
     * them back. An empty list commits a transaction that writes nothing.
     */
    @Override
    public void insertAll(final List list) {
        // Throws if this thread is already inside a suspending transaction, where this blocking
        // write would not take part correctly.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.versionInsertionAdapter.insert(list);
            // Must come after the insert call. If insert throws, this line is skipped, and that is
            // what causes the rollback.
            this.database.setTransactionSuccessful();
        } finally {
            // Runs whether or not the insert succeeded, so the transaction is always closed. It
            // commits only if it was marked successful above.
            this.database.endTransaction();
        }
    }

    /**
     * Inserts the given VersionOfCardEntity rows into `versions_of_card` in one transaction. Rows
     * are added, not changed. A constraint clash aborts and rolls back the whole batch, just as in
     * insertAll.
     */
    @Override
    public void updateAll(final List list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.versionOfCardInsertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Empties `versions_of_card`; the `versions` table is left alone. The statement is acquired
     * before the transaction begins. It is released in the finally block after endTransaction, so
     * it goes back to the shared slot even when the delete throws.
     */
    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteVersionsOfCardStatement.acquire();
        this.database.beginTransaction();
        try {
            // Returns the number of deleted rows, which this method ignores.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteVersionsOfCardStatement.release(statement);
        }
    }

    /**
     * Empties `versions`, using the same acquire, transaction and release order as deleteAll. Rows
     * in `versions_of_card` are not touched by this call.
     */
    @Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteVersionsStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction comes before release so the statement is returned only after it has
            // stopped being used inside the transaction.
            this.database.endTransaction();
            this.deleteVersionsStatement.release(statement);
        }
    }

    /**
     * The argument is compared with cartes.idSerie, so the result covers every card of that
     * series. DISTINCT collapses the one-row-per-card join into one row per version. For example,
     * three cards of the series all linked to version 2 give a single VersionEntity for 2. Only
     * ids 1, 2 and 6 can be returned.
     */
    @Override
    public Single getVersionsForCard(int collectionId) {
        // The second argument, 1, is the number of `?` placeholders and must match the SQL.
        // Listing the columns explicitly gives the cursor exactly one idVersion column.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT DISTINCT versions.idVersion, versions.nameVersionFr, versions.nameVersionUs FROM versions INNER JOIN versions_of_card ON versions_of_card.idVersion = versions.idVersion \n        WHERE versions_of_card.idCard IN (SELECT idCarte FROM cartes WHERE idSerie = ?)\n        AND versions.idVersion IN (1,2,6)\n        ", 1);
        // The argument is bound now, when the method is called, not when the Single is subscribed.
        // Later subscriptions reuse this value.
        query.bindLong(1, collectionId);
        // The Callable runs on each subscription, so every subscriber re-runs the SQL with the
        // same bound argument. It always returns a list; when nothing matches, the list is empty.
        return RxRoom.createSingle(new Callable<List<VersionEntity>>() {
            @Override
            public List call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Columns are looked up by name. A missing column throws here, inside call(),
                    // so it reaches the Single's subscriber as an error.
                    int idVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idVersion");
                    int nameVersionFrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameVersionFr");
                    int nameVersionUsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameVersionUs");
                    // Presized to the row count, so filling the list never needs to grow the
                    // array.
                    List<VersionEntity> result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int idVersion = cursor.getInt(idVersionIndex);
                        // Checking isNull first keeps a stored NULL as a null String in the
                        // entity.
                        String nameVersionFr = cursor.isNull(nameVersionFrIndex) ? null : cursor.getString(nameVersionFrIndex);
                        String nameVersionUs = cursor.isNull(nameVersionUsIndex) ? null : cursor.getString(nameVersionUsIndex);
                        result.add(new VersionEntity(idVersion, nameVersionFr, nameVersionUs));
                    }
                    return result;
                } finally {
                    // Closes the cursor even if reading a row throws. The query object is kept,
                    // because later subscriptions still need it.
                    cursor.close();
                }
            }

            // Returns the pooled RoomSQLiteQuery only when the Callable is garbage-collected.
            // Until then, the SQL and its bound argument stay valid for any number of
            // subscriptions.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * The argument is again compared with cartes.idSerie, but this query uses SELECT * with no
     * DISTINCT and no id filter. The result has one VersionAvailable per `versions_of_card` row. A
     * version linked to three cards yields three entries, each with its own idCard, onlyEnglish
     * and comment.
     */
    @Override
    public Single getVersionsByCardId(int cardId) {
        // SELECT * over the join returns columns from both tables, including two columns named
        // idVersion.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM versions INNER JOIN versions_of_card ON versions_of_card.idVersion = versions.idVersion \n        WHERE versions_of_card.idCard IN (SELECT idCarte FROM cartes WHERE idSerie = ?)\n        ", 1);
        query.bindLong(1, cardId);
        return RxRoom.createSingle(new Callable<List<VersionAvailable>>() {
            @Override
            public List call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int idVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idVersion");
                    int nameVersionFrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameVersionFr");
                    int nameVersionUsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameVersionUs");
                    int idCardIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idCard");
                    int idVersionIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "idVersion");
                    int onlyEnglishIndex = CursorUtil.getColumnIndexOrThrow(cursor, "onlyEnglish");
                    int commentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
                    List<VersionAvailable> result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The INNER JOIN condition makes versions.idVersion equal to
                        // versions_of_card.idVersion in every row. Whichever of the two columns
                        // this index points to, it yields the same id.
                        int idVersion = cursor.getInt(idVersionIndex);
                        String nameVersionFr = cursor.isNull(nameVersionFrIndex) ? null : cursor.getString(nameVersionFrIndex);
                        String nameVersionUs = cursor.isNull(nameVersionUsIndex) ? null : cursor.getString(nameVersionUsIndex);
                        int idCard = cursor.getInt(idCardIndex);
                        cursor.getInt(idVersionIndex2);
                        // Any non-zero integer decodes as true and 0 as false, the reverse of the
                        // 1/0 encoding used on insert.
                        boolean onlyEnglish = cursor.getInt(onlyEnglishIndex) != 0;
                        String comment = cursor.isNull(commentIndex) ? null : cursor.getString(commentIndex);
                        // Constructor argument order is idCard first, then idVersion, then the two
                        // names, onlyEnglish and comment.
                        result.add(new VersionAvailable(idCard, idVersion, nameVersionFr, nameVersionUs, onlyEnglish, comment));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * The same text is matched with LIKE against three card fields: the accent-free French name,
     * the US name and the card number. Wildcards must come from the caller. For example, "pika%"
     * matches names that start with "pika", while "pika" alone must equal the whole field
     * (SQLite's LIKE ignores ASCII case). A null name makes each LIKE yield NULL, so the Single
     * emits an empty list.
     */
    @Override
    public Single getVersionByName(String name) {
        // There are three placeholders, so the count passed to acquire is 3. Each `?` needs its
        // own binding even though all three get the same value.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM versions INNER JOIN versions_of_card ON versions_of_card.idVersion = versions.idVersion \n        WHERE versions_of_card.idCard IN (SELECT idCarte FROM cartes WHERE nomCarteFRWithoutAccents LIKE ? OR nomCarteUS LIKE ? OR cartes.numero LIKE ?)\n        ", 3);
        // The null check is repeated for each placeholder, so all three always get the same kind
        // of value: all NULL or all the string.
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        if (name == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, name);
        }
        if (name == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, name);
        }
        return RxRoom.createSingle(new Callable<List<VersionAvailable>>() {
            @Override
            public List call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int idVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idVersion");
                    int nameVersionFrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameVersionFr");
                    int nameVersionUsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameVersionUs");
                    int idCardIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idCard");
                    int idVersionIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "idVersion");
                    int onlyEnglishIndex = CursorUtil.getColumnIndexOrThrow(cursor, "onlyEnglish");
                    int commentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
                    List<VersionAvailable> result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int idVersion = cursor.getInt(idVersionIndex);
                        String nameVersionFr = cursor.isNull(nameVersionFrIndex) ? null : cursor.getString(nameVersionFrIndex);
                        String nameVersionUs = cursor.isNull(nameVersionUsIndex) ? null : cursor.getString(nameVersionUsIndex);
                        int idCard = cursor.getInt(idCardIndex);
                        cursor.getInt(idVersionIndex2);
                        boolean onlyEnglish = cursor.getInt(onlyEnglishIndex) != 0;
                        String comment = cursor.isNull(commentIndex) ? null : cursor.getString(commentIndex);
                        result.add(new VersionAvailable(idCard, idVersion, nameVersionFr, nameVersionUs, onlyEnglish, comment));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Selects cards by exact equality on cartes.numero (bound from serie) and series.total (bound
     * from total), joining cards to their series. For example, serie "25" and total "102" pick
     * card number 25 of any series whose total is 102. A null argument makes its `=` test never
     * true, so the result is empty.
     */
    @Override
    public Single getVersionByNames(String serie, String total) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM versions INNER JOIN versions_of_card ON versions_of_card.idVersion = versions.idVersion \n        WHERE versions_of_card.idCard IN (SELECT idCarte FROM cartes INNER JOIN series ON series.idSerie = cartes.idSerie WHERE cartes.numero = ? AND series.total = ?)\n        ", 2);
        // serie goes to placeholder 1 and total to placeholder 2, following their order in the
        // WHERE clause.
        if (serie == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, serie);
        }
        if (total == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, total);
        }
        // Maps rows exactly as getVersionsByCardId does, giving one VersionAvailable per link row.
        return RxRoom.createSingle(new Callable<List<VersionAvailable>>() {
            @Override
            public List call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int idVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idVersion");
                    int nameVersionFrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameVersionFr");
                    int nameVersionUsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameVersionUs");
                    int idCardIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idCard");
                    int idVersionIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "idVersion");
                    int onlyEnglishIndex = CursorUtil.getColumnIndexOrThrow(cursor, "onlyEnglish");
                    int commentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
                    List<VersionAvailable> result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int idVersion = cursor.getInt(idVersionIndex);
                        String nameVersionFr = cursor.isNull(nameVersionFrIndex) ? null : cursor.getString(nameVersionFrIndex);
                        String nameVersionUs = cursor.isNull(nameVersionUsIndex) ? null : cursor.getString(nameVersionUsIndex);
                        int idCard = cursor.getInt(idCardIndex);
                        cursor.getInt(idVersionIndex2);
                        boolean onlyEnglish = cursor.getInt(onlyEnglishIndex) != 0;
                        String comment = cursor.isNull(commentIndex) ? null : cursor.getString(commentIndex);
                        result.add(new VersionAvailable(idCard, idVersion, nameVersionFr, nameVersionUs, onlyEnglish, comment));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Takes no arguments, so 0 placeholders are declared. The INNER JOIN drops any version that
     * has no `versions_of_card` row. The result is each of ids 1, 2 and 6 that is linked to at
     * least one card, once each, thanks to DISTINCT.
     */
    @Override
    public Single getAllVersions() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT DISTINCT versions.idVersion, versions.nameVersionFr, versions.nameVersionUs FROM versions INNER JOIN versions_of_card ON versions_of_card.idVersion = versions.idVersion \n        WHERE versions.idVersion IN (1,2,6)\n        ", 0);
        return RxRoom.createSingle(new Callable<List<VersionEntity>>() {
            @Override
            public List call() {
                // No bindings are made for this query, so every subscription runs identical SQL.
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int idVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idVersion");
                    int nameVersionFrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameVersionFr");
                    int nameVersionUsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameVersionUs");
                    List<VersionEntity> result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int idVersion = cursor.getInt(idVersionIndex);
                        String nameVersionFr = cursor.isNull(nameVersionFrIndex) ? null : cursor.getString(nameVersionFrIndex);
                        String nameVersionUs = cursor.isNull(nameVersionUsIndex) ? null : cursor.getString(nameVersionUsIndex);
                        result.add(new VersionEntity(idVersion, nameVersionFr, nameVersionUs));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Matches the argument with LIKE against illustrateurs.nomIllustrateur, and returns the
     * version-card rows of every card whose illustrator matches. Wildcards must come from the
     * caller, and a null argument gives an empty list.
     */
    @Override
    public Single getVersionIdByName(String name) {
        // The subquery joins cartes to illustrateurs on idIllustrateur, so a card with no matching
        // illustrator row is never selected.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM versions \n        INNER JOIN versions_of_card ON versions_of_card.idVersion = versions.idVersion \n        WHERE versions_of_card.idCard IN (SELECT idCarte FROM cartes INNER JOIN illustrateurs ON illustrateurs.idIllustrateur = cartes.idIllustrateur WHERE nomIllustrateur LIKE ?)\n        ", 1);
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        return RxRoom.createSingle(new Callable<List<VersionAvailable>>() {
            @Override
            public List call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int idVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idVersion");
                    int nameVersionFrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameVersionFr");
                    int nameVersionUsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameVersionUs");
                    int idCardIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idCard");
                    int idVersionIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "idVersion");
                    int onlyEnglishIndex = CursorUtil.getColumnIndexOrThrow(cursor, "onlyEnglish");
                    int commentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
                    List<VersionAvailable> result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int idVersion = cursor.getInt(idVersionIndex);
                        String nameVersionFr = cursor.isNull(nameVersionFrIndex) ? null : cursor.getString(nameVersionFrIndex);
                        String nameVersionUs = cursor.isNull(nameVersionUsIndex) ? null : cursor.getString(nameVersionUsIndex);
                        int idCard = cursor.getInt(idCardIndex);
                        cursor.getInt(idVersionIndex2);
                        boolean onlyEnglish = cursor.getInt(onlyEnglishIndex) != 0;
                        String comment = cursor.isNull(commentIndex) ? null : cursor.getString(commentIndex);
                        result.add(new VersionAvailable(idCard, idVersion, nameVersionFr, nameVersionUs, onlyEnglish, comment));
                    }
                    // One entry per version-card link row. A card with two versions appears twice,
                    // once per version.
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Returns version-card rows for every card id found in `wished_card`; there is no argument, so
     * 0 placeholders are declared. The DISTINCT in the subquery does not change the result,
     * because IN ignores duplicates. The outer rows are not deduplicated.
     */
    @Override
    public Single getAvailableVersions() {
        // The alias `w` is declared but not needed; the subquery reads idCard straight from
        // wished_card.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM versions INNER JOIN versions_of_card ON versions_of_card.idVersion = versions.idVersion \n        WHERE versions_of_card.idCard IN (SELECT DISTINCT idCard FROM wished_card w)\n        ", 0);
        return RxRoom.createSingle(new Callable<List<VersionAvailable>>() {
            @Override
            public List call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int idVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idVersion");
                    int nameVersionFrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameVersionFr");
                    int nameVersionUsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameVersionUs");
                    int idCardIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idCard");
                    int idVersionIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "idVersion");
                    int onlyEnglishIndex = CursorUtil.getColumnIndexOrThrow(cursor, "onlyEnglish");
                    int commentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
                    List<VersionAvailable> result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int idVersion = cursor.getInt(idVersionIndex);
                        String nameVersionFr = cursor.isNull(nameVersionFrIndex) ? null : cursor.getString(nameVersionFrIndex);
                        String nameVersionUs = cursor.isNull(nameVersionUsIndex) ? null : cursor.getString(nameVersionUsIndex);
                        int idCard = cursor.getInt(idCardIndex);
                        cursor.getInt(idVersionIndex2);
                        boolean onlyEnglish = cursor.getInt(onlyEnglishIndex) != 0;
                        String comment = cursor.isNull(commentIndex) ? null : cursor.getString(commentIndex);
                        result.add(new VersionAvailable(idCard, idVersion, nameVersionFr, nameVersionUs, onlyEnglish, comment));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * The argument is compared with cards_in_wishlist.idWishlist. Wished cards are tied to that
     * wishlist through the shared idWishLocal, and the result is the version-card rows of those
     * cards.
     */
    @Override
    public Single getVersionById(long idCard) {
        // The wishlist filter sits inside the JOIN ... ON condition. For an inner join this keeps
        // the same rows as putting it in a WHERE clause.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM versions INNER JOIN versions_of_card ON versions_of_card.idVersion = versions.idVersion \n        WHERE versions_of_card.idCard IN (SELECT idCard FROM wished_card w INNER JOIN cards_in_wishlist ciw ON ciw.idWishLocal = w.idWishLocal AND ciw.idWishlist = ?)\n        ", 1);
        // The long argument is bound directly with no conversion.
        query.bindLong(1, idCard);
        return RxRoom.createSingle(new Callable<List<VersionAvailable>>() {
            @Override
            public List call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int idVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idVersion");
                    int nameVersionFrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameVersionFr");
                    int nameVersionUsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameVersionUs");
                    int idCardIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idCard");
                    int idVersionIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "idVersion");
                    int onlyEnglishIndex = CursorUtil.getColumnIndexOrThrow(cursor, "onlyEnglish");
                    int commentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
                    List<VersionAvailable> result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int idVersion = cursor.getInt(idVersionIndex);
                        String nameVersionFr = cursor.isNull(nameVersionFrIndex) ? null : cursor.getString(nameVersionFrIndex);
                        String nameVersionUs = cursor.isNull(nameVersionUsIndex) ? null : cursor.getString(nameVersionUsIndex);
                        int idCard = cursor.getInt(idCardIndex);
                        cursor.getInt(idVersionIndex2);
                        boolean onlyEnglish = cursor.getInt(onlyEnglishIndex) != 0;
                        String comment = cursor.isNull(commentIndex) ? null : cursor.getString(commentIndex);
                        result.add(new VersionAvailable(idCard, idVersion, nameVersionFr, nameVersionUs, onlyEnglish, comment));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * The argument is compared with cards_in_lists.idListe. The result is the version-card rows of
     * every card in that list, one per link row.
     */
    @Override
    public Single getVersionByCard(long cardId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM versions \n        INNER JOIN versions_of_card ON versions_of_card.idVersion = versions.idVersion \n        WHERE versions_of_card.idCard IN (SELECT idCard FROM cards_in_lists WHERE idListe = ?)\n        ", 1);
        // Bound at call time, like the other reads. A new list id needs a new call, which builds a
        // new query.
        query.bindLong(1, cardId);
        return RxRoom.createSingle(new Callable<List<VersionAvailable>>() {
            @Override
            public List call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int idVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idVersion");
                    int nameVersionFrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameVersionFr");
                    int nameVersionUsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameVersionUs");
                    int idCardIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idCard");
                    int idVersionIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "idVersion");
                    int onlyEnglishIndex = CursorUtil.getColumnIndexOrThrow(cursor, "onlyEnglish");
                    int commentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
                    List<VersionAvailable> result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int idVersion = cursor.getInt(idVersionIndex);
                        String nameVersionFr = cursor.isNull(nameVersionFrIndex) ? null : cursor.getString(nameVersionFrIndex);
                        String nameVersionUs = cursor.isNull(nameVersionUsIndex) ? null : cursor.getString(nameVersionUsIndex);
                        int idCard = cursor.getInt(idCardIndex);
                        cursor.getInt(idVersionIndex2);
                        boolean onlyEnglish = cursor.getInt(onlyEnglishIndex) != 0;
                        String comment = cursor.isNull(commentIndex) ? null : cursor.getString(commentIndex);
                        result.add(new VersionAvailable(idCard, idVersion, nameVersionFr, nameVersionUs, onlyEnglish, comment));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * The argument is compared directly with versions_of_card.idCard, with no subquery. The result
     * is every version linked to that one card. For example, a card linked to versions 1 and 2
     * gives two VersionAvailable entries, both carrying that idCard.
     */
    @Override
    public Single getVersionsByLanguage(final int idVersion) {
        // This query has a single placeholder, so the count passed to acquire is 1.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM versions INNER JOIN versions_of_card ON versions_of_card.idVersion = versions.idVersion WHERE versions_of_card.idCard = ?", 1);
        // The int argument widens to long for bindLong, so no value is lost.
        query.bindLong(1, idVersion);
        return RxRoom.createSingle(new Callable<List<VersionAvailable>>() {
            @Override
            public List call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int idVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idVersion");
                    int nameVersionFrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameVersionFr");
                    int nameVersionUsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameVersionUs");
                    int idCardIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idCard");
                    int idVersionIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "idVersion");
                    int onlyEnglishIndex = CursorUtil.getColumnIndexOrThrow(cursor, "onlyEnglish");
                    int commentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
                    List<VersionAvailable> result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Read into idVersionValue so it stays separate from the method's
                        // argument, which here holds a card id.
                        int idVersionValue = cursor.getInt(idVersionIndex);
                        String nameVersionFr = cursor.isNull(nameVersionFrIndex) ? null : cursor.getString(nameVersionFrIndex);
                        String nameVersionUs = cursor.isNull(nameVersionUsIndex) ? null : cursor.getString(nameVersionUsIndex);
                        int idCard = cursor.getInt(idCardIndex);
                        cursor.getInt(idVersionIndex2);
                        boolean onlyEnglish = cursor.getInt(onlyEnglishIndex) != 0;
                        String comment = cursor.isNull(commentIndex) ? null : cursor.getString(commentIndex);
                        // idCard comes from the cursor, so each entry reflects the stored link
                        // row, whatever argument was passed.
                        result.add(new VersionAvailable(idCard, idVersionValue, nameVersionFr, nameVersionUs, onlyEnglish, comment));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Same release rule as the other reads: the pooled query returns only once this
                // Callable is collected.
                query.release();
            }
        });
    }
}

/*
 * Implements CartesDao over a Room database. Write methods run a prepared statement or entity
 * adapter inside an explicit transaction. Read methods bind their arguments into a pooled
 * RoomSQLiteQuery and wrap a Callable in an RxJava Single or Observable, so the SQL runs only when
 * subscribed. Each Observable re-runs its query whenever one of its listed tables changes. Rows
 * are mapped by column name into CarteEntity, CarteExtended, CardWithVersion, CardWithVersionSmall
 * or String values. The two reads that return CardWithVersion walk their cursor twice: first they
 * collect card ids, then fillVersions loads the matching versions_of_card rows before the results
 * are built. The adapters and shared statements made in the constructor serve every call on the
 * instance.
 */
package com.application.pokecardex.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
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

import com.application.pokecardex.database.entity.CarteEntity;
import com.application.pokecardex.database.entity.VersionOfCardEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CartesDao_Impl implements CartesDao {
  // The database that every transaction, statement and cursor in this class goes through. The
  // adapters and shared statements below are built against this instance when the DAO is
  // constructed, so all of them stay tied to it for the DAO's whole life.
  public final RoomDatabase __db;

  // Compiles the sixteen-column INSERT once and rebinds it for each entity. insertAll is the only
  // method here that uses it, so it is the only path in this class that adds cartes rows.
  public final EntityInsertionAdapter<CarteEntity> __insertionAdapterOfCarteEntity;

  // Rewrites every column of the row matched by idCarte. The method named insert is the only user
  // of this adapter, so that method changes an existing row and never adds a new one.
  public final EntityDeletionOrUpdateAdapter<CarteEntity> __updateAdapterOfCarteEntity;

  // A statement with no parameters that empties the cartes table. deleteAll borrows it through
  // acquire and gives it back through release, so it is compiled once and then reused.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Raises the normale column to 1 for one idCarte. markOwned is the method that runs it.
  public final SharedSQLiteStatement __preparedStmtOfSetNormale;

  // Raises the reverse column to 1 for one idCarte. resetByCollection is the method that runs it.
  public final SharedSQLiteStatement __preparedStmtOfSetReverse;

  // Raises the speciale column to 1 for one idCarte. deleteById is the method that runs it, so
  // that method changes a flag and removes no row.
  public final SharedSQLiteStatement __preparedStmtOfSetSpeciale;

  // Creates every adapter and shared statement up front. Each createQuery below only supplies SQL
  // text, and nothing is compiled or executed until a DAO method acquires or runs the statement.
  public CartesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCarteEntity = new EntityInsertionAdapter<CarteEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list and the sixteen placeholders must stay in the same order as the bind
        // calls below, so adding or moving a column means editing both. OR ABORT makes a
        // constraint conflict raise an exception and leaves the row unchanged; it neither replaces
        // nor skips the row.
        return "INSERT OR ABORT INTO `cartes` (`idCarte`,`idSerie`,`typeId`,`nomCarteFR`,`nomCarteFRWithoutAccents`,`nomCarteUS`,`numero`,`rarete`,`normale`,`reverse`,`speciale`,`gradee`,`wished`,`sort`,`idIllustrateur`,`ordreAffichage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CarteEntity value) {
        // Slots 1 to 3, 8 and 14 to 16 take int values straight from the entity with no null
        // handling. Going by the column list, slot 1 feeds idCarte, slot 2 idSerie and slot 3
        // typeId.
        statement.bindLong(1, value.d());
        statement.bindLong(2, value.f());
        statement.bindLong(3, value.q());
        // The four text columns, nomCarteFR through numero in slots 4 to 7, are the only nullable
        // ones here. Each gets an explicit bindNull, because binding a null string directly is not
        // allowed.
        if (value.g() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.g());
        }
        if (value.h() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.h());
        }
        if (value.i() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.i());
        }
        if (value.k() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.k());
        }
        statement.bindLong(8, value.m());
        final int _tmp;
        // Slots 9 to 13 are the five flag columns, normale through wished, stored as 1 or 0. The
        // reads later in this class treat any non-zero value as true, so the two sides agree.
        _tmp = value.j() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.n() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.p() ? 1 : 0;
        statement.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.c() ? 1 : 0;
        statement.bindLong(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.r() ? 1 : 0;
        statement.bindLong(13, _tmp_4);
        statement.bindLong(14, value.o());
        statement.bindLong(15, value.e());
        statement.bindLong(16, value.l());
      }
    };
    // This adapter carries the same per-column binding as the insertion adapter, plus one extra
    // slot for the key.
    this.__updateAdapterOfCarteEntity = new EntityDeletionOrUpdateAdapter<CarteEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column is written back, idCarte included, from the entity's current values. The
        // seventeenth placeholder, in the WHERE clause, picks which row receives them. If no row
        // has that id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `cartes` SET `idCarte` = ?,`idSerie` = ?,`typeId` = ?,`nomCarteFR` = ?,`nomCarteFRWithoutAccents` = ?,`nomCarteUS` = ?,`numero` = ?,`rarete` = ?,`normale` = ?,`reverse` = ?,`speciale` = ?,`gradee` = ?,`wished` = ?,`sort` = ?,`idIllustrateur` = ?,`ordreAffichage` = ? WHERE `idCarte` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CarteEntity value) {
        // Slots 1 to 16 mirror the insertion binding one for one. A change to either binding
        // method must be made in both, or inserts and updates will write columns differently.
        statement.bindLong(1, value.d());
        statement.bindLong(2, value.f());
        statement.bindLong(3, value.q());
        if (value.g() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.g());
        }
        if (value.h() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.h());
        }
        if (value.i() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.i());
        }
        if (value.k() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.k());
        }
        statement.bindLong(8, value.m());
        final int _tmp;
        _tmp = value.j() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.n() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.p() ? 1 : 0;
        statement.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.c() ? 1 : 0;
        statement.bindLong(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.r() ? 1 : 0;
        statement.bindLong(13, _tmp_4);
        statement.bindLong(14, value.o());
        statement.bindLong(15, value.e());
        statement.bindLong(16, value.l());
        // Slot 17 reads the same accessor as slot 1, so the WHERE clause matches the idCarte being
        // written. An update through this adapter can therefore never move a row to a different
        // id.
        statement.bindLong(17, value.d());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of cartes is removed. Rows in other tables that
        // hold card ids are not touched by this statement.
        final String _query = "DELETE FROM cartes";
        return _query;
      }
    };
    this.__preparedStmtOfSetNormale = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the flag whatever its current value, so running it again for the same id changes
        // nothing more. An id with no row updates zero rows and raises no error.
        final String _query = "UPDATE cartes SET normale = 1 WHERE idCarte = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetReverse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets reverse to 1 and leaves every other column, including normale and speciale, as it
        // was.
        final String _query = "UPDATE cartes SET reverse = 1 WHERE idCarte = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetSpeciale = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets speciale to 1 for one card. It shares its shape with the two statements above and
        // differs only in the column written.
        final String _query = "UPDATE cartes SET speciale = 1 WHERE idCarte = ?";
        return _query;
      }
    };
  }

  // Writes the whole list inside one transaction. If any row fails under OR ABORT, the exception
  // skips setTransactionSuccessful, endTransaction rolls back, and none of the list is kept. An
  // empty list opens and commits a transaction that writes nothing.
  @Override
  public void insertAll(final List<CarteEntity> cartesList) {
    // Throws when called from inside a suspending Room transaction, which this blocking call
    // cannot join. The same guard opens every blocking write in this class.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the one compiled insert statement for each element, in list order. Once
      // an element fails, the ones after it are never attempted.
      __insertionAdapterOfCarteEntity.insert(cartesList);
      __db.setTransactionSuccessful();
    } finally {
      // Sits in finally, so the transaction is closed on every path. Without
      // setTransactionSuccessful, closing it rolls the batch back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts. It is handed back only in the
    // finally block after endTransaction, so it returns even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; this method discards that count
      // and returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction lets the next deleteAll call reuse the same compiled
      // statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Loads each cartes row whose idCarte is in listId, together with its versions_of_card rows. The
  // result follows the order SQLite returns rows in, not the order of listId. A duplicated id
  // still yields one card, since IN matches each row once, and ids with no row are simply absent.
  @Override
  public Single<List<CardWithVersion>> findByIds(final List<Integer> listId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The newlines and leading spaces only format the SQL text; they do not change what the query
    // selects.
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM cartes");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE idCarte IN (");
    final int _inputSize = listId.size();
    // Writes one placeholder per id, separated by commas: three ids give IN (?,?,?). An empty list
    // gives IN (), which SQLite accepts and treats as false, so the Single then emits an empty
    // list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // The 0 + form adds the fixed parameters, of which there are none here, to one per list entry.
    // The query must be acquired with exactly as many slots as placeholders were written.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are numbered from 1, in the order the list iterates. A null element binds NULL,
    // which never satisfies IN, so it adds no row.
    for (Integer _item : listId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Nothing runs at this point. Each subscription calls the Callable, which reuses the already
    // bound statement.
    return RxRoom.createSingle(new Callable<List<CardWithVersion>>() {
      @Override
      public List<CardWithVersion> call() throws Exception {
        // Unlike the single-pass reads, this call passes true as the third argument. The same
        // value appears in countBySerie, the other read whose cursor is walked twice.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Each index is looked up by name once per call, before any row is read. If a column is
          // missing, an exception is thrown before mapping begins.
          final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
          final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
          final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
          final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
          final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
          final int _cursorIndexOfNormale = CursorUtil.getColumnIndexOrThrow(_cursor, "normale");
          final int _cursorIndexOfReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "reverse");
          final int _cursorIndexOfSpeciale = CursorUtil.getColumnIndexOrThrow(_cursor, "speciale");
          final int _cursorIndexOfGradee = CursorUtil.getColumnIndexOrThrow(_cursor, "gradee");
          final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
          final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
          // Maps each idCarte to the list that will receive its versions. The keys are long
          // values, which is the key type fillVersions expects.
          final LongSparseArray<ArrayList<VersionOfCardEntity>> _collectionVersions = new LongSparseArray<ArrayList<VersionOfCardEntity>>();
          // First pass: it only records each distinct card id with an empty list, so that
          // fillVersions knows which versions to fetch.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            // The key is read as a long because LongSparseArray is keyed by long.
            _tmpKey = _cursor.getLong(_cursorIndexOfIdCarte);
            // A repeated idCarte finds the list already stored for it, so each id keeps exactly
            // one list.
            ArrayList<VersionOfCardEntity> _tmpVersions = _collectionVersions.get(_tmpKey);
            if (_tmpVersions == null) {
              _tmpVersions = new ArrayList<VersionOfCardEntity>();
              _collectionVersions.put(_tmpKey, _tmpVersions);
            }
          }
          // Rewinds to before the first row so the second loop's moveToNext starts at row 0 again.
          // Without this, the cursor would still be past the last row and the second pass would
          // build nothing.
          _cursor.moveToPosition(-1);
          // Fills the empty lists in place. The second pass then reads them back by key, so this
          // call must run between the two loops.
          fillVersions(_collectionVersions);
          // getCount only sets the starting capacity. The loop below adds exactly one element per
          // cursor row.
          final List<CardWithVersion> _result = new ArrayList<CardWithVersion>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CarteEntity _tmpCarte;
            // A row in which every cartes column is NULL becomes a null CarteEntity rather than a
            // card full of zeros. A single non-null column is enough for the full entity to be
            // built.
            if (_cursor.isNull(_cursorIndexOfIdCarte) && _cursor.isNull(_cursorIndexOfIdSerie) && _cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfNomCarteFR) && _cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents) && _cursor.isNull(_cursorIndexOfNomCarteUS) && _cursor.isNull(_cursorIndexOfNumero) && _cursor.isNull(_cursorIndexOfRarete) && _cursor.isNull(_cursorIndexOfNormale) && _cursor.isNull(_cursorIndexOfReverse) && _cursor.isNull(_cursorIndexOfSpeciale) && _cursor.isNull(_cursorIndexOfGradee) && _cursor.isNull(_cursorIndexOfWished) && _cursor.isNull(_cursorIndexOfSort) && _cursor.isNull(_cursorIndexOfIdIllustrateur) && _cursor.isNull(_cursorIndexOfOrdreAffichage)) {
              _tmpCarte = null;
            } else {
              final int _tmpIdCarte;
              // The int columns are read with getInt without a null check. Only the four text
              // columns below are tested with isNull.
              _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
              final int _tmpIdSerie;
              _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
              final int _tmpTypeId;
              _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
              final String _tmpNomCarteFR;
              if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
                _tmpNomCarteFR = null;
              } else {
                // Text is copied out of the cursor here, so the entity stays valid after the
                // cursor is closed.
                _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
              }
              final String _tmpNomCarteFRWithoutAccents;
              if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
                _tmpNomCarteFRWithoutAccents = null;
              } else {
                _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
              }
              final String _tmpNomCarteUS;
              if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
                _tmpNomCarteUS = null;
              } else {
                _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
              }
              final String _tmpNumero;
              if (_cursor.isNull(_cursorIndexOfNumero)) {
                _tmpNumero = null;
              } else {
                // numero is read as text, not as a number, and may be null like the name columns.
                _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
              }
              final int _tmpRarete;
              _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
              final boolean _tmpNormale;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfNormale);
              // Any non-zero stored value reads as true, and 0 reads as false. This matches the 1
              // or 0 that the adapters write.
              _tmpNormale = _tmp != 0;
              final boolean _tmpReverse;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfReverse);
              _tmpReverse = _tmp_1 != 0;
              final boolean _tmpSpeciale;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfSpeciale);
              _tmpSpeciale = _tmp_2 != 0;
              final boolean _tmpGradee;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfGradee);
              _tmpGradee = _tmp_3 != 0;
              final boolean _tmpWished;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfWished);
              _tmpWished = _tmp_4 != 0;
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
              final int _tmpIdIllustrateur;
              _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
              final int _tmpOrdreAffichage;
              _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
              // The constructor takes the sixteen values in the table's column order. Swapping two
              // arguments of the same type here would compile, but the fields would be silently
              // mixed up.
              _tmpCarte = new CarteEntity(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpNormale,_tmpReverse,_tmpSpeciale,_tmpGradee,_tmpWished,_tmpSort,_tmpIdIllustrateur,_tmpOrdreAffichage);
            }
            final ArrayList<VersionOfCardEntity> _tmpVersionsCollection;
            final long _tmpKey_1;
            // The key is read again for the current row, to fetch the list that fillVersions
            // filled.
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdCarte);
            _tmpVersionsCollection = _collectionVersions.get(_tmpKey_1);
            ArrayList<VersionOfCardEntity> _tmpVersions_1 = _tmpVersionsCollection;
            // Every key was registered in the first pass, so this fallback only covers a missing
            // entry. Either way, each CardWithVersion gets a non-null list, empty when the card
            // has no versions.
            if(_tmpVersions_1 == null) {
              _tmpVersions_1 = new ArrayList<VersionOfCardEntity>();
            }
            final CardWithVersion _item;
            _item = new CardWithVersion(_tmpCarte,_tmpVersions_1);
            // One CardWithVersion is added per cursor row, so the result has exactly as many
            // elements as the cursor has rows.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The finally block closes the cursor even when a column lookup or a mapping step
          // throws.
          _cursor.close();
        }
      }

      // When this callable is finalized, the pooled query object is handed back through its `release()`
      // member.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Reads one card joined to its series row. A card whose idSerie has no matching series row is
  // dropped by the INNER JOIN, so it fails with the same empty-result error as an unknown id.
  @Override
  public Single<CarteExtended> findById(final int id) {
    // SELECT * over this join returns two columns named idSerie, one from each table. The join
    // condition makes them equal, so either one gives the same value.
    final String _sql = "\n        SELECT * FROM cartes \n        INNER JOIN series ON series.idSerie = cartes.idSerie\n        WHERE cartes.idCarte = ?\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<CarteExtended>() {
      @Override
      public CarteExtended call() throws Exception {
        // The third argument is false here: this cursor is read once and yields at most one mapped
        // row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
          final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
          final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
          final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
          final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
          final int _cursorIndexOfNormale = CursorUtil.getColumnIndexOrThrow(_cursor, "normale");
          final int _cursorIndexOfReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "reverse");
          final int _cursorIndexOfSpeciale = CursorUtil.getColumnIndexOrThrow(_cursor, "speciale");
          final int _cursorIndexOfGradee = CursorUtil.getColumnIndexOrThrow(_cursor, "gradee");
          final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
          final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
          final int _cursorIndexOfIdSerie_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final CarteExtended _result;
          // Only the first row is mapped; any later rows are ignored. If there is no first row,
          // the result stays null and triggers the exception below.
          if(_cursor.moveToFirst()) {
            final int _tmpIdCarte;
            _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final String _tmpNomCarteFR;
            if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
              _tmpNomCarteFR = null;
            } else {
              // The same null-safe text read is repeated for each nullable column, both from
              // cartes and, below, from the joined series row.
              _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
            }
            final String _tmpNomCarteFRWithoutAccents;
            if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
              _tmpNomCarteFRWithoutAccents = null;
            } else {
              _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
            }
            final String _tmpNomCarteUS;
            if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
              _tmpNomCarteUS = null;
            } else {
              _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
            }
            final String _tmpNumero;
            if (_cursor.isNull(_cursorIndexOfNumero)) {
              _tmpNumero = null;
            } else {
              _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
            }
            final int _tmpRarete;
            _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
            final boolean _tmpNormale;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNormale);
            _tmpNormale = _tmp != 0;
            final boolean _tmpReverse;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReverse);
            _tmpReverse = _tmp_1 != 0;
            final boolean _tmpSpeciale;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSpeciale);
            _tmpSpeciale = _tmp_2 != 0;
            final boolean _tmpGradee;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfGradee);
            _tmpGradee = _tmp_3 != 0;
            final boolean _tmpWished;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfWished);
            _tmpWished = _tmp_4 != 0;
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpIdIllustrateur;
            _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
            final int _tmpOrdreAffichage;
            _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
            final int _tmpIdSerie_1;
            _tmpIdSerie_1 = _cursor.getInt(_cursorIndexOfIdSerie_1);
            final String _tmpNomCourt;
            if (_cursor.isNull(_cursorIndexOfNomCourt)) {
              _tmpNomCourt = null;
            } else {
              // nomCourt comes from the series side of the join and may be null, like the card's
              // name columns.
              _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
            }
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpIdBloc;
            _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
            // CarteExtended takes nomCourt, idBloc and total after sort and before idIllustrateur,
            // which is not the cursor's column order. Arguments must follow the constructor's
            // order, not the SELECT's.
            _result = new CarteExtended(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpNormale,_tmpReverse,_tmpSpeciale,_tmpGradee,_tmpWished,_tmpSort,_tmpNomCourt,_tmpIdBloc,_tmpTotal,_tmpIdIllustrateur,_tmpOrdreAffichage);
          } else {
            _result = null;
          }
          // Throwing EmptyResultSetException makes the Single end with onError. RxJava does not
          // allow a Single to emit null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          // Reached only when a row was mapped, so the value returned is never null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The bound query is shared by every subscription. It is therefore released only when this
        // Callable is finalized, not at the end of each call.
        _statement.release();
      }
    });
  }

  // Live search in which one pattern is matched against three cartes columns. A card matches if
  // its accent-free French name, its English name or its numero matches. No wildcards are added
  // here: a value without % or _ must match a column's whole text, so substring search needs the
  // caller to add them.
  @Override
  public Observable<List<CarteExtended>> observeByName(final String nameWithoutAccent) {
    // Sorts by series.sortInBloc ascending, then by the higher idSerie first, then by
    // ordreAffichage. Example: two series share sortInBloc 3 and have ids 5 and 7; all matching
    // cards of series 7 come before those of series 5, each group in ordreAffichage order.
    final String _sql = "\n        SELECT * FROM cartes \n        INNER JOIN series ON series.idSerie = cartes.idSerie\n        WHERE cartes.nomCarteFRWithoutAccents LIKE ? \n        OR cartes.nomCarteUS LIKE ?\n        OR cartes.numero LIKE ?\n        ORDER BY series.sortInBloc ASC, series.idSerie DESC, cartes.ordreAffichage ASC\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null pattern binds NULL. LIKE NULL is never true, so the Observable emits an empty list.
    if (nameWithoutAccent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nameWithoutAccent);
    }
    _argIndex = 2;
    if (nameWithoutAccent == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Slot 2 matches the pattern against nomCarteUS, so French and English spellings are
      // searched with the same input.
      _statement.bindString(_argIndex, nameWithoutAccent);
    }
    _argIndex = 3;
    if (nameWithoutAccent == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Slot 3 matches the same pattern against numero. A search such as 12 therefore also returns
      // cards whose numero is exactly 12.
      _statement.bindString(_argIndex, nameWithoutAccent);
    }
    // Writes to cartes or series re-run the query and emit a new list. Changes to any other table
    // do not. The false argument means the query is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"cartes","series"}, new Callable<List<CarteExtended>>() {
      @Override
      public List<CarteExtended> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
          final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
          final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
          final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
          final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
          final int _cursorIndexOfNormale = CursorUtil.getColumnIndexOrThrow(_cursor, "normale");
          final int _cursorIndexOfReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "reverse");
          final int _cursorIndexOfSpeciale = CursorUtil.getColumnIndexOrThrow(_cursor, "speciale");
          final int _cursorIndexOfGradee = CursorUtil.getColumnIndexOrThrow(_cursor, "gradee");
          final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
          final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
          final int _cursorIndexOfIdSerie_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          // No version lists are loaded here, unlike findByIds. Each row maps straight to one
          // CarteExtended.
          final List<CarteExtended> _result = new ArrayList<CarteExtended>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CarteExtended _item;
            final int _tmpIdCarte;
            _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final String _tmpNomCarteFR;
            if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
              _tmpNomCarteFR = null;
            } else {
              _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
            }
            final String _tmpNomCarteFRWithoutAccents;
            if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
              _tmpNomCarteFRWithoutAccents = null;
            } else {
              _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
            }
            final String _tmpNomCarteUS;
            if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
              _tmpNomCarteUS = null;
            } else {
              _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
            }
            final String _tmpNumero;
            if (_cursor.isNull(_cursorIndexOfNumero)) {
              _tmpNumero = null;
            } else {
              _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
            }
            final int _tmpRarete;
            _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
            final boolean _tmpNormale;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNormale);
            _tmpNormale = _tmp != 0;
            final boolean _tmpReverse;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReverse);
            _tmpReverse = _tmp_1 != 0;
            final boolean _tmpSpeciale;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSpeciale);
            _tmpSpeciale = _tmp_2 != 0;
            final boolean _tmpGradee;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfGradee);
            _tmpGradee = _tmp_3 != 0;
            final boolean _tmpWished;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfWished);
            _tmpWished = _tmp_4 != 0;
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpIdIllustrateur;
            _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
            final int _tmpOrdreAffichage;
            _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
            final int _tmpIdSerie_1;
            _tmpIdSerie_1 = _cursor.getInt(_cursorIndexOfIdSerie_1);
            final String _tmpNomCourt;
            if (_cursor.isNull(_cursorIndexOfNomCourt)) {
              _tmpNomCourt = null;
            } else {
              _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
            }
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpIdBloc;
            _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
            // The same argument order as in findById; the series-side values nomCourt, idBloc and
            // total sit in the middle of the card fields.
            _item = new CarteExtended(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpNormale,_tmpReverse,_tmpSpeciale,_tmpGradee,_tmpWished,_tmpSort,_tmpNomCourt,_tmpIdBloc,_tmpTotal,_tmpIdIllustrateur,_tmpOrdreAffichage);
            _result.add(_item);
          }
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

  // Despite the parameter's name, the value is compared with cartes.idSerie. Each entry is one
  // card and version pair: a card with three versions_of_card rows yields three entries. A card
  // with no versions, or whose rarete has no selection_raretes row, yields none.
  @Override
  public Single<List<CardWithVersionSmall>> findByTimestamp(final long librarySerie) {
    // The inner join on selection_raretes keeps only cards whose rarete value appears in that
    // table's idRarete column.
    final String _sql = "\n        SELECT idCarte, idVersion, idSerie, idRarete\n        FROM cartes\n        INNER JOIN selection_raretes ON selection_raretes.idRarete = cartes.rarete\n        INNER JOIN versions_of_card v ON v.idCard = cartes.idCarte\n        WHERE cartes.idSerie = ?\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The parameter is already a long, so it is bound without widening.
    _statement.bindLong(_argIndex, librarySerie);
    return RxRoom.createSingle(new Callable<List<CardWithVersionSmall>>() {
      @Override
      public List<CardWithVersionSmall> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
          final int _cursorIndexOfIdVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idVersion");
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfIdRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "idRarete");
          final List<CardWithVersionSmall> _result = new ArrayList<CardWithVersionSmall>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CardWithVersionSmall _item;
            final long _tmpIdCarte;
            // idCarte and idVersion are read with getLong, unlike the getInt reads in the other
            // mappers of this class.
            _tmpIdCarte = _cursor.getLong(_cursorIndexOfIdCarte);
            final long _tmpIdVersion;
            _tmpIdVersion = _cursor.getLong(_cursorIndexOfIdVersion);
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final int _tmpIdRarete;
            _tmpIdRarete = _cursor.getInt(_cursorIndexOfIdRarete);
            // Only four values are taken per row; no CarteEntity is built for this result.
            _item = new CardWithVersionSmall(_tmpIdCarte,_tmpIdVersion,_tmpIdSerie,_tmpIdRarete);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement stays acquired between subscriptions and goes back to the pool when the
        // Callable is finalized.
        _statement.release();
      }
    });
  }

  // Runs the shared speciale statement: it sets speciale to 1 on the card with this idCarte and
  // removes no row. An unknown id updates nothing and raises no error, and the transaction commits
  // either way.
  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The order is acquire, bind, transaction, release in finally. markOwned and resetByCollection
    // follow the same sequence and differ only in which shared statement they take.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetSpeciale.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement to its holder even when the update throws.
      __preparedStmtOfSetSpeciale.release(_stmt);
    }
  }

  // The union of two selections for one series and rarity set. The first part takes cards with an
  // ajouts row whose etatId is in etats and with normale, reverse or speciale set. The second part
  // takes cards with a qualifying ajouts_grades row. Both parts select only cartes and series
  // columns, so a card's rows are identical and UNION keeps one.
  @Override
  public Observable<List<CarteExtended>> observeFiltered(final int idSerie, final List<Integer> rarety,
      final List<Integer> etats) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    // Columns are listed instead of *, with series.idSerie named explicitly, because a bare
    // idSerie would be ambiguous between cartes and series. UNION also needs both parts to return
    // the same number of columns.
    _stringBuilder.append("        SELECT idCarte,series.idSerie,typeId,nomCarteFR,nomCarteFRWithoutAccents,nomCarteUS,numero,rarete,normale,reverse,speciale,gradee,wished,sort,nomCourt,idBloc,total,idIllustrateur,ordreAffichage FROM cartes ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        INNER JOIN series ON series.idSerie = cartes.idSerie");
    _stringBuilder.append("\n");
    _stringBuilder.append("        INNER JOIN ajouts ON ajouts.cardId = cartes.idCarte");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE cartes.idSerie = ");
    // The series id appears once in each part of the UNION, so it is bound twice.
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND rarete IN (");
    final int _inputSize = rarety.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // The first part requires at least one of the three flags to be 1. The grades part below has
    // no such condition.
    _stringBuilder.append("        AND (normale = 1 OR reverse = 1 OR speciale = 1)");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND ajouts.etatId IN (");
    final int _inputSize_1 = etats.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        UNION");
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT idCarte,series.idSerie,typeId,nomCarteFR,nomCarteFRWithoutAccents,nomCarteUS,numero,rarete,normale,reverse,speciale,gradee,wished,sort,nomCourt,idBloc,total,idIllustrateur,ordreAffichage FROM cartes ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        INNER JOIN series ON series.idSerie = cartes.idSerie");
    _stringBuilder.append("\n");
    // The join admits only ajouts_grades rows whose isSynchronized is one of the listed values.
    // Cards with no such row are absent from this part.
    _stringBuilder.append("        INNER JOIN ajouts_grades ON ajouts_grades.cardId = cartes.idCarte AND ajouts_grades.isSynchronized IN (-1,1)");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE cartes.idSerie = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND rarete IN (");
    final int _inputSize_2 = rarety.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // GROUP BY belongs only to the second SELECT. The ORDER BY that follows sorts the combined
    // result of the UNION.
    _stringBuilder.append("        GROUP BY cartes.idCarte");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY ordreAffichage");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // Example: two rarities and three etats give 1 + 2 + 3 + 1 + 2 = 9 slots. Slot 1 is idSerie,
    // slots 2 to 3 are rarities, 4 to 6 are etats, 7 is idSerie again, and 8 to 9 are the rarities
    // again.
    final int _argCount = 1 + _inputSize + _inputSize_1 + 1 + _inputSize_2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idSerie);
    _argIndex = 2;
    // Rarity elements fill slots 2 to 1 + size. A null element binds NULL and never matches IN.
    for (Integer _item : rarety) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Each block's starting index is computed from the list sizes rather than carried over, so
    // every block lands exactly where its placeholders sit in the SQL.
    _argIndex = 2 + _inputSize;
    for (Integer _item_1 : etats) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // This is the second idSerie slot, placed right after the etats block.
    _argIndex = 2 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, idSerie);
    // The second rarity block starts one slot after the repeated idSerie. It is filled from the
    // same rarety list, in the same order.
    _argIndex = 3 + _inputSize + _inputSize_1;
    for (Integer _item_2 : rarety) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_2);
      }
      _argIndex ++;
    }
    // The Observable re-runs whenever cartes, series, ajouts or ajouts_grades changes, which are
    // the four tables the SQL reads.
    return RxRoom.createObservable(__db, false, new String[]{"cartes","series","ajouts","ajouts_grades"}, new Callable<List<CarteExtended>>() {
      @Override
      public List<CarteExtended> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
          final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
          final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
          final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
          final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
          final int _cursorIndexOfNormale = CursorUtil.getColumnIndexOrThrow(_cursor, "normale");
          final int _cursorIndexOfReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "reverse");
          final int _cursorIndexOfSpeciale = CursorUtil.getColumnIndexOrThrow(_cursor, "speciale");
          final int _cursorIndexOfGradee = CursorUtil.getColumnIndexOrThrow(_cursor, "gradee");
          final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          // The lookups follow the explicit select list, which has a single idSerie column, unlike
          // the SELECT * reads that carry two.
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
          final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
          final List<CarteExtended> _result = new ArrayList<CarteExtended>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CarteExtended _item_3;
            final int _tmpIdCarte;
            _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final String _tmpNomCarteFR;
            if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
              _tmpNomCarteFR = null;
            } else {
              _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
            }
            final String _tmpNomCarteFRWithoutAccents;
            if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
              _tmpNomCarteFRWithoutAccents = null;
            } else {
              _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
            }
            final String _tmpNomCarteUS;
            if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
              _tmpNomCarteUS = null;
            } else {
              _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
            }
            final String _tmpNumero;
            if (_cursor.isNull(_cursorIndexOfNumero)) {
              _tmpNumero = null;
            } else {
              _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
            }
            final int _tmpRarete;
            _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
            final boolean _tmpNormale;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNormale);
            _tmpNormale = _tmp != 0;
            final boolean _tmpReverse;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReverse);
            _tmpReverse = _tmp_1 != 0;
            final boolean _tmpSpeciale;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSpeciale);
            _tmpSpeciale = _tmp_2 != 0;
            final boolean _tmpGradee;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfGradee);
            _tmpGradee = _tmp_3 != 0;
            final boolean _tmpWished;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfWished);
            _tmpWished = _tmp_4 != 0;
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final String _tmpNomCourt;
            if (_cursor.isNull(_cursorIndexOfNomCourt)) {
              _tmpNomCourt = null;
            } else {
              _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
            }
            final int _tmpIdBloc;
            _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpIdIllustrateur;
            _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
            final int _tmpOrdreAffichage;
            _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
            // nomCourt, idBloc and total come from series; every other value comes from cartes.
            _item_3 = new CarteExtended(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpNormale,_tmpReverse,_tmpSpeciale,_tmpGradee,_tmpWished,_tmpSort,_tmpNomCourt,_tmpIdBloc,_tmpTotal,_tmpIdIllustrateur,_tmpOrdreAffichage);
            _result.add(_item_3);
          }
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

  // Despite its name, this returns one card by idCarte together with its versions_of_card rows. It
  // fails with EmptyResultSetException when the id has no row. It follows the two-pass pattern of
  // findByIds for a single key.
  @Override
  public Single<CardWithVersion> countBySerie(final int idCarte) {
    final String _sql = "\n        SELECT * FROM cartes \n        WHERE cartes.idCarte = ?\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idCarte);
    return RxRoom.createSingle(new Callable<CardWithVersion>() {
      @Override
      public CardWithVersion call() throws Exception {
        // The third argument is true here, as in findByIds, because the cursor is walked twice.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
          final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
          final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
          final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
          final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
          final int _cursorIndexOfNormale = CursorUtil.getColumnIndexOrThrow(_cursor, "normale");
          final int _cursorIndexOfReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "reverse");
          final int _cursorIndexOfSpeciale = CursorUtil.getColumnIndexOrThrow(_cursor, "speciale");
          final int _cursorIndexOfGradee = CursorUtil.getColumnIndexOrThrow(_cursor, "gradee");
          final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
          final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
          final LongSparseArray<ArrayList<VersionOfCardEntity>> _collectionVersions = new LongSparseArray<ArrayList<VersionOfCardEntity>>();
          // Even for a single expected row, the key pass runs over the whole cursor so that
          // fillVersions receives every id present.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfIdCarte);
            ArrayList<VersionOfCardEntity> _tmpVersions = _collectionVersions.get(_tmpKey);
            if (_tmpVersions == null) {
              _tmpVersions = new ArrayList<VersionOfCardEntity>();
              _collectionVersions.put(_tmpKey, _tmpVersions);
            }
          }
          _cursor.moveToPosition(-1);
          // fillVersions runs after the key pass and before the row is mapped, so the list is
          // complete when it is attached below.
          fillVersions(_collectionVersions);
          final CardWithVersion _result;
          // moveToFirst positions the cursor on row 0 whatever the earlier rewind left. Only that
          // row is turned into the result.
          if(_cursor.moveToFirst()) {
            final CarteEntity _tmpCarte;
            // As in findByIds, an all-NULL row maps to a null CarteEntity. The CardWithVersion is
            // still built, so only a missing row raises the error below.
            if (_cursor.isNull(_cursorIndexOfIdCarte) && _cursor.isNull(_cursorIndexOfIdSerie) && _cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfNomCarteFR) && _cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents) && _cursor.isNull(_cursorIndexOfNomCarteUS) && _cursor.isNull(_cursorIndexOfNumero) && _cursor.isNull(_cursorIndexOfRarete) && _cursor.isNull(_cursorIndexOfNormale) && _cursor.isNull(_cursorIndexOfReverse) && _cursor.isNull(_cursorIndexOfSpeciale) && _cursor.isNull(_cursorIndexOfGradee) && _cursor.isNull(_cursorIndexOfWished) && _cursor.isNull(_cursorIndexOfSort) && _cursor.isNull(_cursorIndexOfIdIllustrateur) && _cursor.isNull(_cursorIndexOfOrdreAffichage)) {
              _tmpCarte = null;
            } else {
              final int _tmpIdCarte;
              _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
              final int _tmpIdSerie;
              _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
              final int _tmpTypeId;
              _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
              final String _tmpNomCarteFR;
              if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
                _tmpNomCarteFR = null;
              } else {
                _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
              }
              final String _tmpNomCarteFRWithoutAccents;
              if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
                _tmpNomCarteFRWithoutAccents = null;
              } else {
                _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
              }
              final String _tmpNomCarteUS;
              if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
                _tmpNomCarteUS = null;
              } else {
                _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
              }
              final String _tmpNumero;
              if (_cursor.isNull(_cursorIndexOfNumero)) {
                _tmpNumero = null;
              } else {
                _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
              }
              final int _tmpRarete;
              _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
              final boolean _tmpNormale;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfNormale);
              _tmpNormale = _tmp != 0;
              final boolean _tmpReverse;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfReverse);
              _tmpReverse = _tmp_1 != 0;
              final boolean _tmpSpeciale;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfSpeciale);
              _tmpSpeciale = _tmp_2 != 0;
              final boolean _tmpGradee;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfGradee);
              _tmpGradee = _tmp_3 != 0;
              final boolean _tmpWished;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfWished);
              _tmpWished = _tmp_4 != 0;
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
              final int _tmpIdIllustrateur;
              _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
              final int _tmpOrdreAffichage;
              _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
              _tmpCarte = new CarteEntity(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpNormale,_tmpReverse,_tmpSpeciale,_tmpGradee,_tmpWished,_tmpSort,_tmpIdIllustrateur,_tmpOrdreAffichage);
            }
            final ArrayList<VersionOfCardEntity> _tmpVersionsCollection;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdCarte);
            _tmpVersionsCollection = _collectionVersions.get(_tmpKey_1);
            ArrayList<VersionOfCardEntity> _tmpVersions_1 = _tmpVersionsCollection;
            if(_tmpVersions_1 == null) {
              _tmpVersions_1 = new ArrayList<VersionOfCardEntity>();
            }
            // The versions list is never null here, since the code above falls back to an empty
            // list.
            _result = new CardWithVersion(_tmpCarte,_tmpVersions_1);
          } else {
            _result = null;
          }
          // A missing card reaches the subscriber as onError rather than as a null value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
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

  // Keeps cards of the series and rarities when either branch holds. Branch one: the card has a
  // versions_of_card row with idVersion 2 or 6, and either reverse is 0 or no ajouts row has
  // versionId 2 or 6 with an etat in etats. Branch two: normale is 0, or no ajouts row has
  // versionId 1 with an etat in etats.
  @Override
  public Observable<List<CarteExtended>> observeFilteredSorted(final int idSerie,
      final List<Integer> rarety, final List<Integer> etats) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM cartes ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        INNER JOIN series ON series.idSerie = cartes.idSerie");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE cartes.idSerie = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND rarete IN (");
    final int _inputSize = rarety.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND (");
    _stringBuilder.append("\n");
    _stringBuilder.append("                (");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    (");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        reverse = 0 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        OR ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        NOT EXISTS (SELECT * FROM ajouts a2 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                                    WHERE a2.cardId = cartes.idCarte");
    _stringBuilder.append("\n");
    // a2 is a correlated alias: the subquery is evaluated for each outer card through a2.cardId =
    // cartes.idCarte, and NOT EXISTS is true when no ajouts row of that card qualifies.
    _stringBuilder.append("                                    AND a2.versionId IN (2,6) AND a2.etatId IN(");
    final int _inputSize_1 = etats.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    )");
    _stringBuilder.append("\n");
    // This EXISTS ties branch one to cards that have a version 2 or 6 row; a card without one can
    // pass only through branch two.
    _stringBuilder.append("                    AND EXISTS (SELECT idVersion FROM versions_of_card WHERE idCard = cartes.idCarte AND idVersion IN (2,6)) ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                )");
    _stringBuilder.append("\n");
    _stringBuilder.append("            OR (");
    _stringBuilder.append("\n");
    _stringBuilder.append("                normale = 0");
    _stringBuilder.append("\n");
    _stringBuilder.append("                OR ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                NOT EXISTS (SELECT * FROM ajouts a2 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            WHERE a2.cardId = cartes.idCarte");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            AND a2.versionId = 1 AND a2.etatId IN(");
    final int _inputSize_2 = etats.size();
    // The etats list is written into the SQL twice, once for each NOT EXISTS, so it also counts
    // twice in the argument total.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ) ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        )");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY ordreAffichage");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // Example: two rarities and three etats give 1 + 2 + 3 + 3 = 9 slots. Slot 1 is idSerie, slots
    // 2 to 3 are rarities, 4 to 6 are the first etats block and 7 to 9 the second.
    final int _argCount = 1 + _inputSize + _inputSize_1 + _inputSize_2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idSerie);
    _argIndex = 2;
    for (Integer _item : rarety) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize;
    // The first etats block fills the versionId 2 and 6 subquery.
    for (Integer _item_1 : etats) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1;
    // The second pass over etats fills the versionId 1 subquery. Both passes must bind the same
    // values in the same order.
    for (Integer _item_2 : etats) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_2);
      }
      _argIndex ++;
    }
    // versions_of_card is listed because the EXISTS clause reads it. A change to a card's versions
    // re-runs the query.
    return RxRoom.createObservable(__db, false, new String[]{"cartes","series","ajouts","versions_of_card"}, new Callable<List<CarteExtended>>() {
      @Override
      public List<CarteExtended> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
          final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
          final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
          final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
          final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
          final int _cursorIndexOfNormale = CursorUtil.getColumnIndexOrThrow(_cursor, "normale");
          final int _cursorIndexOfReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "reverse");
          final int _cursorIndexOfSpeciale = CursorUtil.getColumnIndexOrThrow(_cursor, "speciale");
          final int _cursorIndexOfGradee = CursorUtil.getColumnIndexOrThrow(_cursor, "gradee");
          final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
          final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
          final int _cursorIndexOfIdSerie_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final List<CarteExtended> _result = new ArrayList<CarteExtended>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CarteExtended _item_3;
            final int _tmpIdCarte;
            _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final String _tmpNomCarteFR;
            if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
              _tmpNomCarteFR = null;
            } else {
              _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
            }
            final String _tmpNomCarteFRWithoutAccents;
            if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
              _tmpNomCarteFRWithoutAccents = null;
            } else {
              _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
            }
            final String _tmpNomCarteUS;
            if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
              _tmpNomCarteUS = null;
            } else {
              _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
            }
            final String _tmpNumero;
            if (_cursor.isNull(_cursorIndexOfNumero)) {
              _tmpNumero = null;
            } else {
              _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
            }
            final int _tmpRarete;
            _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
            final boolean _tmpNormale;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNormale);
            _tmpNormale = _tmp != 0;
            final boolean _tmpReverse;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReverse);
            _tmpReverse = _tmp_1 != 0;
            final boolean _tmpSpeciale;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSpeciale);
            _tmpSpeciale = _tmp_2 != 0;
            final boolean _tmpGradee;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfGradee);
            _tmpGradee = _tmp_3 != 0;
            final boolean _tmpWished;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfWished);
            _tmpWished = _tmp_4 != 0;
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpIdIllustrateur;
            _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
            final int _tmpOrdreAffichage;
            _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
            final int _tmpIdSerie_1;
            _tmpIdSerie_1 = _cursor.getInt(_cursorIndexOfIdSerie_1);
            final String _tmpNomCourt;
            if (_cursor.isNull(_cursorIndexOfNomCourt)) {
              _tmpNomCourt = null;
            } else {
              _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
            }
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpIdBloc;
            _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
            // The same field order as the other CarteExtended mappers.
            _item_3 = new CarteExtended(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpNormale,_tmpReverse,_tmpSpeciale,_tmpGradee,_tmpWished,_tmpSort,_tmpNomCourt,_tmpIdBloc,_tmpTotal,_tmpIdIllustrateur,_tmpOrdreAffichage);
            _result.add(_item_3);
          }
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

  // Returns the cards of the series and rarities that have at least one ajouts_grades row with
  // isSynchronized in the listed values. GROUP BY folds a card with several such rows back into a
  // single row.
  @Override
  public Observable<List<CarteExtended>> observeByIds(final int idSerie,
      final List<Integer> rarety) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM cartes ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        INNER JOIN series ON series.idSerie = cartes.idSerie");
    _stringBuilder.append("\n");
    // The isSynchronized test sits in the ON clause. With an inner join it filters exactly as a
    // WHERE condition would.
    _stringBuilder.append("        INNER JOIN ajouts_grades ON ajouts_grades.cardId = cartes.idCarte AND ajouts_grades.isSynchronized IN (-1,1)");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE cartes.idSerie = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND rarete IN (");
    final int _inputSize = rarety.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // With SELECT *, ajouts_grades columns are also part of each grouped row. SQLite takes their
    // values from one of the grouped rows, and they are not read below.
    _stringBuilder.append("        GROUP BY cartes.idCarte");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY ordreAffichage ASC");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // Example: three rarities give 1 + 3 = 4 slots, with idSerie in slot 1 and the rarities in
    // slots 2 to 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idSerie);
    _argIndex = 2;
    for (Integer _item : rarety) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // ajouts_grades is watched alongside cartes and series, so a grade change updates the list.
    return RxRoom.createObservable(__db, false, new String[]{"cartes","series","ajouts_grades"}, new Callable<List<CarteExtended>>() {
      @Override
      public List<CarteExtended> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
          final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
          final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
          final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
          final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
          final int _cursorIndexOfNormale = CursorUtil.getColumnIndexOrThrow(_cursor, "normale");
          final int _cursorIndexOfReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "reverse");
          final int _cursorIndexOfSpeciale = CursorUtil.getColumnIndexOrThrow(_cursor, "speciale");
          final int _cursorIndexOfGradee = CursorUtil.getColumnIndexOrThrow(_cursor, "gradee");
          final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
          final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
          final int _cursorIndexOfIdSerie_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final List<CarteExtended> _result = new ArrayList<CarteExtended>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CarteExtended _item_1;
            final int _tmpIdCarte;
            _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final String _tmpNomCarteFR;
            if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
              _tmpNomCarteFR = null;
            } else {
              _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
            }
            final String _tmpNomCarteFRWithoutAccents;
            if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
              _tmpNomCarteFRWithoutAccents = null;
            } else {
              _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
            }
            final String _tmpNomCarteUS;
            if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
              _tmpNomCarteUS = null;
            } else {
              _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
            }
            final String _tmpNumero;
            if (_cursor.isNull(_cursorIndexOfNumero)) {
              _tmpNumero = null;
            } else {
              _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
            }
            final int _tmpRarete;
            _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
            final boolean _tmpNormale;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNormale);
            _tmpNormale = _tmp != 0;
            final boolean _tmpReverse;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReverse);
            _tmpReverse = _tmp_1 != 0;
            final boolean _tmpSpeciale;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSpeciale);
            _tmpSpeciale = _tmp_2 != 0;
            final boolean _tmpGradee;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfGradee);
            _tmpGradee = _tmp_3 != 0;
            final boolean _tmpWished;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfWished);
            _tmpWished = _tmp_4 != 0;
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpIdIllustrateur;
            _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
            final int _tmpOrdreAffichage;
            _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
            final int _tmpIdSerie_1;
            _tmpIdSerie_1 = _cursor.getInt(_cursorIndexOfIdSerie_1);
            final String _tmpNomCourt;
            if (_cursor.isNull(_cursorIndexOfNomCourt)) {
              _tmpNomCourt = null;
            } else {
              _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
            }
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpIdBloc;
            _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
            // Each grouped card yields exactly one CarteExtended.
            _item_1 = new CarteExtended(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpNormale,_tmpReverse,_tmpSpeciale,_tmpGradee,_tmpWished,_tmpSort,_tmpNomCourt,_tmpIdBloc,_tmpTotal,_tmpIdIllustrateur,_tmpOrdreAffichage);
            _result.add(_item_1);
          }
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

  // Despite the method's name, this searches by illustrator. It matches
  // illustrateurs.nomIllustrateur against the pattern and returns every card linked to any
  // matching illustrator, together with the card's series data.
  @Override
  public Observable<List<CarteExtended>> observeByNomFR(final String nameWithoutAccent) {
    // Cards whose idIllustrateur has no illustrateurs row, or whose idSerie has no series row, are
    // dropped by the inner joins. Results keep the series ordering used by observeByName.
    final String _sql = "\n        SELECT * FROM cartes \n        INNER JOIN series ON series.idSerie = cartes.idSerie\n        INNER JOIN illustrateurs ON illustrateurs.idIllustrateur = cartes.idIllustrateur\n        WHERE illustrateurs.nomIllustrateur LIKE ? \n        ORDER BY series.sortInBloc ASC, series.idSerie DESC, cartes.ordreAffichage ASC\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern binds NULL, so no illustrator matches and the list is empty.
    if (nameWithoutAccent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nameWithoutAccent);
    }
    // illustrateurs is watched too, so renaming an illustrator can change which cards are emitted.
    return RxRoom.createObservable(__db, false, new String[]{"cartes","series","illustrateurs"}, new Callable<List<CarteExtended>>() {
      @Override
      public List<CarteExtended> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
          final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
          final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
          final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
          final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
          final int _cursorIndexOfNormale = CursorUtil.getColumnIndexOrThrow(_cursor, "normale");
          final int _cursorIndexOfReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "reverse");
          final int _cursorIndexOfSpeciale = CursorUtil.getColumnIndexOrThrow(_cursor, "speciale");
          final int _cursorIndexOfGradee = CursorUtil.getColumnIndexOrThrow(_cursor, "gradee");
          final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
          final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
          final int _cursorIndexOfIdSerie_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          // The joined illustrateurs row brings a second idIllustrateur column. The join condition
          // makes it equal to the cartes value.
          final int _cursorIndexOfIdIllustrateur_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
          final List<CarteExtended> _result = new ArrayList<CarteExtended>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CarteExtended _item;
            final int _tmpIdCarte;
            _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final String _tmpNomCarteFR;
            if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
              _tmpNomCarteFR = null;
            } else {
              _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
            }
            final String _tmpNomCarteFRWithoutAccents;
            if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
              _tmpNomCarteFRWithoutAccents = null;
            } else {
              _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
            }
            final String _tmpNomCarteUS;
            if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
              _tmpNomCarteUS = null;
            } else {
              _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
            }
            final String _tmpNumero;
            if (_cursor.isNull(_cursorIndexOfNumero)) {
              _tmpNumero = null;
            } else {
              _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
            }
            final int _tmpRarete;
            _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
            final boolean _tmpNormale;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNormale);
            _tmpNormale = _tmp != 0;
            final boolean _tmpReverse;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReverse);
            _tmpReverse = _tmp_1 != 0;
            final boolean _tmpSpeciale;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSpeciale);
            _tmpSpeciale = _tmp_2 != 0;
            final boolean _tmpGradee;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfGradee);
            _tmpGradee = _tmp_3 != 0;
            final boolean _tmpWished;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfWished);
            _tmpWished = _tmp_4 != 0;
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpIdIllustrateur;
            _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
            final int _tmpOrdreAffichage;
            _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
            final int _tmpIdSerie_1;
            _tmpIdSerie_1 = _cursor.getInt(_cursorIndexOfIdSerie_1);
            final String _tmpNomCourt;
            if (_cursor.isNull(_cursorIndexOfNomCourt)) {
              _tmpNomCourt = null;
            } else {
              _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
            }
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpIdBloc;
            _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
            final int _tmpIdIllustrateur_1;
            _tmpIdIllustrateur_1 = _cursor.getInt(_cursorIndexOfIdIllustrateur_1);
            // CarteExtended receives the idIllustrateur read through the first index.
            _item = new CarteExtended(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpNormale,_tmpReverse,_tmpSpeciale,_tmpGradee,_tmpWished,_tmpSort,_tmpNomCourt,_tmpIdBloc,_tmpTotal,_tmpIdIllustrateur,_tmpOrdreAffichage);
            _result.add(_item);
          }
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

  // Sets normale to 1 for the card through the shared statement and changes no other column. An
  // unknown id updates nothing, and the commit still happens.
  @Override
  public void markOwned(final int id) {
    __db.assertNotSuspendingTransaction();
    // The normale statement is the one taken here; the other two flag statements serve
    // resetByCollection and deleteById.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetNormale.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetNormale.release(_stmt);
    }
  }

  // Every card of one series with no rarity or ownership filter, ordered by ordreAffichage. A
  // series id with no series row yields an empty list because of the inner join.
  @Override
  public Observable<List<CarteExtended>> observeBySerie(final int idSerie) {
    final String _sql = "\n        SELECT * FROM cartes \n        INNER JOIN series ON series.idSerie = cartes.idSerie\n        WHERE cartes.idSerie = ?\n        ORDER BY ordreAffichage\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idSerie);
    // Re-runs when cartes or series change, so a flag update on any card of the series emits a new
    // list.
    return RxRoom.createObservable(__db, false, new String[]{"cartes","series"}, new Callable<List<CarteExtended>>() {
      @Override
      public List<CarteExtended> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
          final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
          final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
          final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
          final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
          final int _cursorIndexOfNormale = CursorUtil.getColumnIndexOrThrow(_cursor, "normale");
          final int _cursorIndexOfReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "reverse");
          final int _cursorIndexOfSpeciale = CursorUtil.getColumnIndexOrThrow(_cursor, "speciale");
          final int _cursorIndexOfGradee = CursorUtil.getColumnIndexOrThrow(_cursor, "gradee");
          final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
          final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
          final int _cursorIndexOfIdSerie_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final List<CarteExtended> _result = new ArrayList<CarteExtended>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CarteExtended _item;
            final int _tmpIdCarte;
            _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final String _tmpNomCarteFR;
            if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
              _tmpNomCarteFR = null;
            } else {
              _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
            }
            final String _tmpNomCarteFRWithoutAccents;
            if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
              _tmpNomCarteFRWithoutAccents = null;
            } else {
              _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
            }
            final String _tmpNomCarteUS;
            if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
              _tmpNomCarteUS = null;
            } else {
              _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
            }
            final String _tmpNumero;
            if (_cursor.isNull(_cursorIndexOfNumero)) {
              _tmpNumero = null;
            } else {
              _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
            }
            final int _tmpRarete;
            _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
            final boolean _tmpNormale;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNormale);
            _tmpNormale = _tmp != 0;
            final boolean _tmpReverse;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReverse);
            _tmpReverse = _tmp_1 != 0;
            final boolean _tmpSpeciale;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSpeciale);
            _tmpSpeciale = _tmp_2 != 0;
            final boolean _tmpGradee;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfGradee);
            _tmpGradee = _tmp_3 != 0;
            final boolean _tmpWished;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfWished);
            _tmpWished = _tmp_4 != 0;
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpIdIllustrateur;
            _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
            final int _tmpOrdreAffichage;
            _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
            final int _tmpIdSerie_1;
            _tmpIdSerie_1 = _cursor.getInt(_cursorIndexOfIdSerie_1);
            final String _tmpNomCourt;
            if (_cursor.isNull(_cursorIndexOfNomCourt)) {
              _tmpNomCourt = null;
            } else {
              _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
            }
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpIdBloc;
            _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
            // Mapping is identical to observeBySerie's siblings; only the SQL differs.
            _item = new CarteExtended(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpNormale,_tmpReverse,_tmpSpeciale,_tmpGradee,_tmpWished,_tmpSort,_tmpNomCourt,_tmpIdBloc,_tmpTotal,_tmpIdIllustrateur,_tmpOrdreAffichage);
            _result.add(_item);
          }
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

  // Exact match, not LIKE: numero must equal the first argument, and the card's series total must
  // equal the second. Both are bound as text. A null for either binds NULL, and = NULL is never
  // true, so the list is then empty.
  @Override
  public Observable<List<CarteExtended>> observeByNames(final String numero, final String total) {
    // Shares observeByName's ordering, so matches from several series come out grouped by series.
    final String _sql = "\n        SELECT * FROM cartes \n        INNER JOIN series ON series.idSerie = cartes.idSerie\n        WHERE cartes.numero = ? \n        AND series.total = ?\n        ORDER BY series.sortInBloc ASC, series.idSerie DESC, cartes.ordreAffichage ASC\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (numero == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, numero);
    }
    _argIndex = 2;
    // total is bound with bindString even though it is read back from the cursor with getInt.
    if (total == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, total);
    }
    // Either table changing re-runs the exact-match query.
    return RxRoom.createObservable(__db, false, new String[]{"cartes","series"}, new Callable<List<CarteExtended>>() {
      @Override
      public List<CarteExtended> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
          final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
          final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
          final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
          final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
          final int _cursorIndexOfNormale = CursorUtil.getColumnIndexOrThrow(_cursor, "normale");
          final int _cursorIndexOfReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "reverse");
          final int _cursorIndexOfSpeciale = CursorUtil.getColumnIndexOrThrow(_cursor, "speciale");
          final int _cursorIndexOfGradee = CursorUtil.getColumnIndexOrThrow(_cursor, "gradee");
          final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
          final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
          final int _cursorIndexOfIdSerie_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final List<CarteExtended> _result = new ArrayList<CarteExtended>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CarteExtended _item;
            final int _tmpIdCarte;
            _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final String _tmpNomCarteFR;
            if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
              _tmpNomCarteFR = null;
            } else {
              _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
            }
            final String _tmpNomCarteFRWithoutAccents;
            if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
              _tmpNomCarteFRWithoutAccents = null;
            } else {
              _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
            }
            final String _tmpNomCarteUS;
            if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
              _tmpNomCarteUS = null;
            } else {
              _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
            }
            final String _tmpNumero;
            if (_cursor.isNull(_cursorIndexOfNumero)) {
              _tmpNumero = null;
            } else {
              _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
            }
            final int _tmpRarete;
            _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
            final boolean _tmpNormale;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNormale);
            _tmpNormale = _tmp != 0;
            final boolean _tmpReverse;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReverse);
            _tmpReverse = _tmp_1 != 0;
            final boolean _tmpSpeciale;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSpeciale);
            _tmpSpeciale = _tmp_2 != 0;
            final boolean _tmpGradee;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfGradee);
            _tmpGradee = _tmp_3 != 0;
            final boolean _tmpWished;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfWished);
            _tmpWished = _tmp_4 != 0;
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpIdIllustrateur;
            _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
            final int _tmpOrdreAffichage;
            _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
            final int _tmpIdSerie_1;
            _tmpIdSerie_1 = _cursor.getInt(_cursorIndexOfIdSerie_1);
            final String _tmpNomCourt;
            if (_cursor.isNull(_cursorIndexOfNomCourt)) {
              _tmpNomCourt = null;
            } else {
              _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
            }
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpIdBloc;
            _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
            _item = new CarteExtended(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpNormale,_tmpReverse,_tmpSpeciale,_tmpGradee,_tmpWished,_tmpSort,_tmpNomCourt,_tmpIdBloc,_tmpTotal,_tmpIdIllustrateur,_tmpOrdreAffichage);
            _result.add(_item);
          }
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

  // Keeps cards of the series and rarities where normale is 0, or where no ajouts row has
  // versionId 1 with an etat in etats. Example: normale is 1 and there is an ajouts row with
  // versionId 1 and etatId 4; with etats [4] the card is dropped, with etats [2] it stays.
  @Override
  public Observable<List<CarteExtended>> observeByFilters(final int idSerie,
      final List<Integer> rarety, final List<Integer> etats) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM cartes ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        INNER JOIN series ON series.idSerie = cartes.idSerie");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE cartes.idSerie = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND rarete IN (");
    final int _inputSize = rarety.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND (");
    _stringBuilder.append("\n");
    _stringBuilder.append("            normale = 0");
    _stringBuilder.append("\n");
    _stringBuilder.append("            OR ");
    _stringBuilder.append("\n");
    // The subquery is correlated through cartes.idCarte, so each card is tested against its own
    // ajouts rows only.
    _stringBuilder.append("            NOT EXISTS (SELECT * FROM ajouts a2 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        WHERE a2.cardId = cartes.idCarte");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        AND a2.versionId = 1 AND a2.etatId IN(");
    final int _inputSize_1 = etats.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("        )");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY ordreAffichage");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // Example: two rarities and two etats give 1 + 2 + 2 = 5 slots, with idSerie in slot 1,
    // rarities in 2 to 3 and etats in 4 to 5.
    final int _argCount = 1 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idSerie);
    _argIndex = 2;
    for (Integer _item : rarety) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize;
    // An empty etats list writes IN (). The NOT EXISTS is then always true, so every card of the
    // series and rarities is kept.
    for (Integer _item_1 : etats) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // versions_of_card is not listed because this query never reads it.
    return RxRoom.createObservable(__db, false, new String[]{"cartes","series","ajouts"}, new Callable<List<CarteExtended>>() {
      @Override
      public List<CarteExtended> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
          final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
          final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
          final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
          final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
          final int _cursorIndexOfNormale = CursorUtil.getColumnIndexOrThrow(_cursor, "normale");
          final int _cursorIndexOfReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "reverse");
          final int _cursorIndexOfSpeciale = CursorUtil.getColumnIndexOrThrow(_cursor, "speciale");
          final int _cursorIndexOfGradee = CursorUtil.getColumnIndexOrThrow(_cursor, "gradee");
          final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
          final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
          final int _cursorIndexOfIdSerie_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final List<CarteExtended> _result = new ArrayList<CarteExtended>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CarteExtended _item_2;
            final int _tmpIdCarte;
            _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final String _tmpNomCarteFR;
            if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
              _tmpNomCarteFR = null;
            } else {
              _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
            }
            final String _tmpNomCarteFRWithoutAccents;
            if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
              _tmpNomCarteFRWithoutAccents = null;
            } else {
              _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
            }
            final String _tmpNomCarteUS;
            if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
              _tmpNomCarteUS = null;
            } else {
              _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
            }
            final String _tmpNumero;
            if (_cursor.isNull(_cursorIndexOfNumero)) {
              _tmpNumero = null;
            } else {
              _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
            }
            final int _tmpRarete;
            _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
            final boolean _tmpNormale;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNormale);
            _tmpNormale = _tmp != 0;
            final boolean _tmpReverse;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReverse);
            _tmpReverse = _tmp_1 != 0;
            final boolean _tmpSpeciale;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSpeciale);
            _tmpSpeciale = _tmp_2 != 0;
            final boolean _tmpGradee;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfGradee);
            _tmpGradee = _tmp_3 != 0;
            final boolean _tmpWished;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfWished);
            _tmpWished = _tmp_4 != 0;
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpIdIllustrateur;
            _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
            final int _tmpOrdreAffichage;
            _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
            final int _tmpIdSerie_1;
            _tmpIdSerie_1 = _cursor.getInt(_cursorIndexOfIdSerie_1);
            final String _tmpNomCourt;
            if (_cursor.isNull(_cursorIndexOfNomCourt)) {
              _tmpNomCourt = null;
            } else {
              _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
            }
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpIdBloc;
            _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
            _item_2 = new CarteExtended(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpNormale,_tmpReverse,_tmpSpeciale,_tmpGradee,_tmpWished,_tmpSort,_tmpNomCourt,_tmpIdBloc,_tmpTotal,_tmpIdIllustrateur,_tmpOrdreAffichage);
            _result.add(_item_2);
          }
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

  // Works like observeByFilters, but tests reverse and versionIds 2 and 6. It also requires the
  // card to have a versions_of_card row with idVersion 2 or 6, so a card lacking one is excluded
  // even when reverse is 0.
  @Override
  public Observable<List<CarteExtended>> observeByFiltersDesc(final int idSerie,
      final List<Integer> rarety, final List<Integer> etats) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM cartes ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        INNER JOIN series ON series.idSerie = cartes.idSerie");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE cartes.idSerie = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND rarete IN (");
    final int _inputSize = rarety.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND (");
    _stringBuilder.append("\n");
    _stringBuilder.append("            reverse = 0 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            OR ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            NOT EXISTS (SELECT * FROM ajouts a2 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        WHERE a2.cardId = cartes.idCarte");
    _stringBuilder.append("\n");
    // Both versionId 2 and versionId 6 count here, so an ajouts row of either version with a
    // listed etat excludes a card whose reverse is 1.
    _stringBuilder.append("                        AND a2.versionId IN (2,6) AND a2.etatId IN(");
    final int _inputSize_1 = etats.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("        )");
    _stringBuilder.append("\n");
    // This condition is joined by AND to the whole block above, so it applies to every returned
    // card.
    _stringBuilder.append("        AND EXISTS (SELECT idVersion FROM versions_of_card WHERE idCard = cartes.idCarte AND idVersion IN (2,6))");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY ordreAffichage");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // Example: one rarity and three etats give 1 + 1 + 3 = 5 slots.
    final int _argCount = 1 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idSerie);
    _argIndex = 2;
    for (Integer _item : rarety) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize;
    for (Integer _item_1 : etats) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // Watches versions_of_card as well, because the EXISTS clause depends on it.
    return RxRoom.createObservable(__db, false, new String[]{"cartes","series","ajouts","versions_of_card"}, new Callable<List<CarteExtended>>() {
      @Override
      public List<CarteExtended> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
          final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
          final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
          final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
          final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
          final int _cursorIndexOfNormale = CursorUtil.getColumnIndexOrThrow(_cursor, "normale");
          final int _cursorIndexOfReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "reverse");
          final int _cursorIndexOfSpeciale = CursorUtil.getColumnIndexOrThrow(_cursor, "speciale");
          final int _cursorIndexOfGradee = CursorUtil.getColumnIndexOrThrow(_cursor, "gradee");
          final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
          final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
          final int _cursorIndexOfIdSerie_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final List<CarteExtended> _result = new ArrayList<CarteExtended>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CarteExtended _item_2;
            final int _tmpIdCarte;
            _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final String _tmpNomCarteFR;
            if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
              _tmpNomCarteFR = null;
            } else {
              _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
            }
            final String _tmpNomCarteFRWithoutAccents;
            if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
              _tmpNomCarteFRWithoutAccents = null;
            } else {
              _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
            }
            final String _tmpNomCarteUS;
            if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
              _tmpNomCarteUS = null;
            } else {
              _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
            }
            final String _tmpNumero;
            if (_cursor.isNull(_cursorIndexOfNumero)) {
              _tmpNumero = null;
            } else {
              _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
            }
            final int _tmpRarete;
            _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
            final boolean _tmpNormale;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNormale);
            _tmpNormale = _tmp != 0;
            final boolean _tmpReverse;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReverse);
            _tmpReverse = _tmp_1 != 0;
            final boolean _tmpSpeciale;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSpeciale);
            _tmpSpeciale = _tmp_2 != 0;
            final boolean _tmpGradee;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfGradee);
            _tmpGradee = _tmp_3 != 0;
            final boolean _tmpWished;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfWished);
            _tmpWished = _tmp_4 != 0;
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpIdIllustrateur;
            _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
            final int _tmpOrdreAffichage;
            _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
            final int _tmpIdSerie_1;
            _tmpIdSerie_1 = _cursor.getInt(_cursorIndexOfIdSerie_1);
            final String _tmpNomCourt;
            if (_cursor.isNull(_cursorIndexOfNomCourt)) {
              _tmpNomCourt = null;
            } else {
              _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
            }
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpIdBloc;
            _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
            _item_2 = new CarteExtended(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpNormale,_tmpReverse,_tmpSpeciale,_tmpGradee,_tmpWished,_tmpSort,_tmpNomCourt,_tmpIdBloc,_tmpTotal,_tmpIdIllustrateur,_tmpOrdreAffichage);
            _result.add(_item_2);
          }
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

  // Returns the distinct French names when the flag is true, otherwise the distinct English names,
  // across all cartes. Values come in the order SQLite yields them.
  @Override
  public Single<List<String>> findByFirstEdition(final boolean isFirstEdition) {
    // The CASE chooses the column for each row from the one bound flag. SQLite has no boolean
    // type, so true binds as 1 and false as 0.
    final String _sql = "\n        SELECT DISTINCT(CASE WHEN ? THEN cartes.nomCarteFR ELSE cartes.nomCarteUS END)\n        FROM cartes \n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isFirstEdition ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each row holds a single string, so no entity is built.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // The one result column is an unnamed expression, so it is read by index 0. NULL names
            // become null entries, and DISTINCT keeps at most one of them.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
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

  // Despite its name, this filters only by series id and rarity, with no ownership or state test.
  // Subscribers get every card of that series in the listed rarities.
  @Override
  public Observable<List<CarteExtended>> observeByBloc(final int idSerie,
      final List<Integer> rarety) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM cartes ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        INNER JOIN series ON series.idSerie = cartes.idSerie");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE cartes.idSerie = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND rarete IN (");
    final int _inputSize = rarety.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY ordreAffichage");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // Example: four rarities give 1 + 4 = 5 slots. An empty rarety list gives IN () and an empty
    // result.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idSerie);
    _argIndex = 2;
    for (Integer _item : rarety) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only cartes and series are read, so only they are watched.
    return RxRoom.createObservable(__db, false, new String[]{"cartes","series"}, new Callable<List<CarteExtended>>() {
      @Override
      public List<CarteExtended> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
          final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
          final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
          final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
          final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
          final int _cursorIndexOfNormale = CursorUtil.getColumnIndexOrThrow(_cursor, "normale");
          final int _cursorIndexOfReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "reverse");
          final int _cursorIndexOfSpeciale = CursorUtil.getColumnIndexOrThrow(_cursor, "speciale");
          final int _cursorIndexOfGradee = CursorUtil.getColumnIndexOrThrow(_cursor, "gradee");
          final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
          final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
          final int _cursorIndexOfIdSerie_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final List<CarteExtended> _result = new ArrayList<CarteExtended>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CarteExtended _item_1;
            final int _tmpIdCarte;
            _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final String _tmpNomCarteFR;
            if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
              _tmpNomCarteFR = null;
            } else {
              _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
            }
            final String _tmpNomCarteFRWithoutAccents;
            if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
              _tmpNomCarteFRWithoutAccents = null;
            } else {
              _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
            }
            final String _tmpNomCarteUS;
            if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
              _tmpNomCarteUS = null;
            } else {
              _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
            }
            final String _tmpNumero;
            if (_cursor.isNull(_cursorIndexOfNumero)) {
              _tmpNumero = null;
            } else {
              _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
            }
            final int _tmpRarete;
            _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
            final boolean _tmpNormale;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNormale);
            _tmpNormale = _tmp != 0;
            final boolean _tmpReverse;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReverse);
            _tmpReverse = _tmp_1 != 0;
            final boolean _tmpSpeciale;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSpeciale);
            _tmpSpeciale = _tmp_2 != 0;
            final boolean _tmpGradee;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfGradee);
            _tmpGradee = _tmp_3 != 0;
            final boolean _tmpWished;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfWished);
            _tmpWished = _tmp_4 != 0;
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpIdIllustrateur;
            _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
            final int _tmpOrdreAffichage;
            _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
            final int _tmpIdSerie_1;
            _tmpIdSerie_1 = _cursor.getInt(_cursorIndexOfIdSerie_1);
            final String _tmpNomCourt;
            if (_cursor.isNull(_cursorIndexOfNomCourt)) {
              _tmpNomCourt = null;
            } else {
              _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
            }
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpIdBloc;
            _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
            _item_1 = new CarteExtended(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpNormale,_tmpReverse,_tmpSpeciale,_tmpGradee,_tmpWished,_tmpSort,_tmpNomCourt,_tmpIdBloc,_tmpTotal,_tmpIdIllustrateur,_tmpOrdreAffichage);
            _result.add(_item_1);
          }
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

  // Every card, across all series, that has at least one ajouts_grades row with isSynchronized in
  // the listed values. Each card appears once, in the series ordering used by observeByName.
  @Override
  public Observable<List<CarteExtended>> observeAll() {
    final String _sql = "\n        SELECT * FROM cartes \n        INNER JOIN series ON series.idSerie = cartes.idSerie\n        INNER JOIN ajouts_grades ON ajouts_grades.cardId = cartes.idCarte AND ajouts_grades.isSynchronized IN (-1,1)\n        GROUP BY cartes.idCarte\n        ORDER BY series.sortInBloc ASC, series.idSerie DESC, cartes.ordreAffichage ASC\n        ";
    // Acquired with zero slots because nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // No filter argument exists, so the same SQL serves every subscriber and is re-run whenever
    // any of the three tables changes.
    return RxRoom.createObservable(__db, false, new String[]{"cartes","series","ajouts_grades"}, new Callable<List<CarteExtended>>() {
      @Override
      public List<CarteExtended> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
          final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
          final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
          final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
          final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
          final int _cursorIndexOfNormale = CursorUtil.getColumnIndexOrThrow(_cursor, "normale");
          final int _cursorIndexOfReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "reverse");
          final int _cursorIndexOfSpeciale = CursorUtil.getColumnIndexOrThrow(_cursor, "speciale");
          final int _cursorIndexOfGradee = CursorUtil.getColumnIndexOrThrow(_cursor, "gradee");
          final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
          final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
          final int _cursorIndexOfIdSerie_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final List<CarteExtended> _result = new ArrayList<CarteExtended>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CarteExtended _item;
            final int _tmpIdCarte;
            _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final String _tmpNomCarteFR;
            if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
              _tmpNomCarteFR = null;
            } else {
              _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
            }
            final String _tmpNomCarteFRWithoutAccents;
            if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
              _tmpNomCarteFRWithoutAccents = null;
            } else {
              _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
            }
            final String _tmpNomCarteUS;
            if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
              _tmpNomCarteUS = null;
            } else {
              _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
            }
            final String _tmpNumero;
            if (_cursor.isNull(_cursorIndexOfNumero)) {
              _tmpNumero = null;
            } else {
              _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
            }
            final int _tmpRarete;
            _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
            final boolean _tmpNormale;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNormale);
            _tmpNormale = _tmp != 0;
            final boolean _tmpReverse;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReverse);
            _tmpReverse = _tmp_1 != 0;
            final boolean _tmpSpeciale;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSpeciale);
            _tmpSpeciale = _tmp_2 != 0;
            final boolean _tmpGradee;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfGradee);
            _tmpGradee = _tmp_3 != 0;
            final boolean _tmpWished;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfWished);
            _tmpWished = _tmp_4 != 0;
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpIdIllustrateur;
            _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
            final int _tmpOrdreAffichage;
            _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
            final int _tmpIdSerie_1;
            _tmpIdSerie_1 = _cursor.getInt(_cursorIndexOfIdSerie_1);
            final String _tmpNomCourt;
            if (_cursor.isNull(_cursorIndexOfNomCourt)) {
              _tmpNomCourt = null;
            } else {
              _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
            }
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpIdBloc;
            _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
            _item = new CarteExtended(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpNormale,_tmpReverse,_tmpSpeciale,_tmpGradee,_tmpWished,_tmpSort,_tmpNomCourt,_tmpIdBloc,_tmpTotal,_tmpIdIllustrateur,_tmpOrdreAffichage);
            _result.add(_item);
          }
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

  // The same pairs as findByTimestamp without the series filter: one entry per card and version,
  // limited to rarities present in selection_raretes.
  @Override
  public Single<List<CardWithVersionSmall>> getAll() {
    final String _sql = "\n        SELECT idCarte, idVersion, idSerie, idRarete\n        FROM cartes\n        INNER JOIN selection_raretes ON selection_raretes.idRarete = cartes.rarete\n        INNER JOIN versions_of_card v ON v.idCard = cartes.idCarte\n        ";
    // No placeholders appear in the SQL, so the query has zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<CardWithVersionSmall>>() {
      @Override
      public List<CardWithVersionSmall> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
          final int _cursorIndexOfIdVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idVersion");
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfIdRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "idRarete");
          final List<CardWithVersionSmall> _result = new ArrayList<CardWithVersionSmall>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CardWithVersionSmall _item;
            final long _tmpIdCarte;
            _tmpIdCarte = _cursor.getLong(_cursorIndexOfIdCarte);
            final long _tmpIdVersion;
            _tmpIdVersion = _cursor.getLong(_cursorIndexOfIdVersion);
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final int _tmpIdRarete;
            _tmpIdRarete = _cursor.getInt(_cursorIndexOfIdRarete);
            // The CardWithVersionSmall arguments follow the SELECT order: card, version, series,
            // rarity.
            _item = new CardWithVersionSmall(_tmpIdCarte,_tmpIdVersion,_tmpIdSerie,_tmpIdRarete);
            _result.add(_item);
          }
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

  // The LEFT JOIN keeps cards that have no ajouts row, and GROUP BY folds the join's one row per
  // ajouts record back into one row per card. A card passes when normale and reverse are both 0,
  // or when no ajouts row has versionId 1, 2 or 6 with an etat in etats.
  @Override
  public Observable<List<CarteExtended>> observeByFiltersSorted(final int idSerie,
      final List<Integer> rarety, final List<Integer> etats) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM cartes ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        INNER JOIN series ON series.idSerie = cartes.idSerie");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LEFT JOIN ajouts ON ajouts.cardId = cartes.idCarte");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE cartes.idSerie = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND rarete IN (");
    final int _inputSize = rarety.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND (");
    _stringBuilder.append("\n");
    // Both flags must be 0 for this branch; a card with only one of them set must pass through the
    // NOT EXISTS branch instead.
    _stringBuilder.append("            (normale = 0 AND reverse = 0)");
    _stringBuilder.append("\n");
    _stringBuilder.append("            OR");
    _stringBuilder.append("\n");
    _stringBuilder.append("            NOT EXISTS (SELECT * FROM ajouts a2 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        WHERE a2.cardId = cartes.idCarte");
    _stringBuilder.append("\n");
    // Example: normale is 1 and there is an ajouts row with versionId 2 and etatId 5. With etats
    // [5] the card is dropped; with etats [1] it stays.
    _stringBuilder.append("                        AND a2.versionId IN (1,2,6) AND a2.etatId IN(");
    final int _inputSize_1 = etats.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("        )");
    _stringBuilder.append("\n");
    // The WHERE filter runs before grouping, so the joined ajouts row has no effect on which cards
    // pass. It only multiplies rows, which GROUP BY collapses.
    _stringBuilder.append("        GROUP BY cartes.idCarte");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY ordreAffichage");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // Example: two rarities and one etat give 1 + 2 + 1 = 4 slots.
    final int _argCount = 1 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idSerie);
    _argIndex = 2;
    for (Integer _item : rarety) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize;
    for (Integer _item_1 : etats) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // ajouts is watched because of both the LEFT JOIN and the NOT EXISTS test.
    return RxRoom.createObservable(__db, false, new String[]{"cartes","series","ajouts"}, new Callable<List<CarteExtended>>() {
      @Override
      public List<CarteExtended> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
          final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
          final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
          final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
          final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
          final int _cursorIndexOfNormale = CursorUtil.getColumnIndexOrThrow(_cursor, "normale");
          final int _cursorIndexOfReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "reverse");
          final int _cursorIndexOfSpeciale = CursorUtil.getColumnIndexOrThrow(_cursor, "speciale");
          final int _cursorIndexOfGradee = CursorUtil.getColumnIndexOrThrow(_cursor, "gradee");
          final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
          final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
          final int _cursorIndexOfIdSerie_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final List<CarteExtended> _result = new ArrayList<CarteExtended>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CarteExtended _item_2;
            final int _tmpIdCarte;
            _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final String _tmpNomCarteFR;
            if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
              _tmpNomCarteFR = null;
            } else {
              _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
            }
            final String _tmpNomCarteFRWithoutAccents;
            if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
              _tmpNomCarteFRWithoutAccents = null;
            } else {
              _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
            }
            final String _tmpNomCarteUS;
            if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
              _tmpNomCarteUS = null;
            } else {
              _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
            }
            final String _tmpNumero;
            if (_cursor.isNull(_cursorIndexOfNumero)) {
              _tmpNumero = null;
            } else {
              _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
            }
            final int _tmpRarete;
            _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
            final boolean _tmpNormale;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNormale);
            _tmpNormale = _tmp != 0;
            final boolean _tmpReverse;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReverse);
            _tmpReverse = _tmp_1 != 0;
            final boolean _tmpSpeciale;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSpeciale);
            _tmpSpeciale = _tmp_2 != 0;
            final boolean _tmpGradee;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfGradee);
            _tmpGradee = _tmp_3 != 0;
            final boolean _tmpWished;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfWished);
            _tmpWished = _tmp_4 != 0;
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpIdIllustrateur;
            _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
            final int _tmpOrdreAffichage;
            _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
            final int _tmpIdSerie_1;
            _tmpIdSerie_1 = _cursor.getInt(_cursorIndexOfIdSerie_1);
            final String _tmpNomCourt;
            if (_cursor.isNull(_cursorIndexOfNomCourt)) {
              _tmpNomCourt = null;
            } else {
              _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
            }
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpIdBloc;
            _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
            _item_2 = new CarteExtended(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpNormale,_tmpReverse,_tmpSpeciale,_tmpGradee,_tmpWished,_tmpSort,_tmpNomCourt,_tmpIdBloc,_tmpTotal,_tmpIdIllustrateur,_tmpOrdreAffichage);
            _result.add(_item_2);
          }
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

  // Writes 1 to the reverse column of the given card through the shared statement. No other column
  // changes, and an unknown id updates no row.
  @Override
  public void resetByCollection(final int id) {
    __db.assertNotSuspendingTransaction();
    // Takes the reverse statement. Its release in finally runs after the transaction ends, as in
    // the other flag writers.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetReverse.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetReverse.release(_stmt);
    }
  }

  // Returns the bare CarteEntity for an idCarte, without series data or versions. It fails with
  // EmptyResultSetException when no row exists.
  @Override
  public Single<CarteEntity> getCountByCollection(final int idCarte) {
    final String _sql = "\n        SELECT * FROM cartes \n        WHERE cartes.idCarte = ?\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idCarte);
    return RxRoom.createSingle(new Callable<CarteEntity>() {
      @Override
      public CarteEntity call() throws Exception {
        // Single-pass read with the third argument false, like findById but without the join.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
          final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
          final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
          final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
          final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
          final int _cursorIndexOfNormale = CursorUtil.getColumnIndexOrThrow(_cursor, "normale");
          final int _cursorIndexOfReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "reverse");
          final int _cursorIndexOfSpeciale = CursorUtil.getColumnIndexOrThrow(_cursor, "speciale");
          final int _cursorIndexOfGradee = CursorUtil.getColumnIndexOrThrow(_cursor, "gradee");
          final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
          final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
          final CarteEntity _result;
          // Only the first row is mapped; its absence leaves the result null and triggers the
          // exception below.
          if(_cursor.moveToFirst()) {
            final int _tmpIdCarte;
            _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final String _tmpNomCarteFR;
            if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
              _tmpNomCarteFR = null;
            } else {
              _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
            }
            final String _tmpNomCarteFRWithoutAccents;
            if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
              _tmpNomCarteFRWithoutAccents = null;
            } else {
              _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
            }
            final String _tmpNomCarteUS;
            if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
              _tmpNomCarteUS = null;
            } else {
              _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
            }
            final String _tmpNumero;
            if (_cursor.isNull(_cursorIndexOfNumero)) {
              _tmpNumero = null;
            } else {
              _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
            }
            final int _tmpRarete;
            _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
            final boolean _tmpNormale;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNormale);
            _tmpNormale = _tmp != 0;
            final boolean _tmpReverse;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReverse);
            _tmpReverse = _tmp_1 != 0;
            final boolean _tmpSpeciale;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSpeciale);
            _tmpSpeciale = _tmp_2 != 0;
            final boolean _tmpGradee;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfGradee);
            _tmpGradee = _tmp_3 != 0;
            final boolean _tmpWished;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfWished);
            _tmpWished = _tmp_4 != 0;
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpIdIllustrateur;
            _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
            final int _tmpOrdreAffichage;
            _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
            // The same sixteen-argument CarteEntity order used in findByIds and countBySerie.
            _result = new CarteEntity(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpNormale,_tmpReverse,_tmpSpeciale,_tmpGradee,_tmpWished,_tmpSort,_tmpIdIllustrateur,_tmpOrdreAffichage);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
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

  // Wraps the idCarte-keyed update in a Completable that runs only on subscription, and each
  // subscription repeats the update. An entity whose idCarte has no row changes nothing and still
  // completes. An ABORT conflict rolls back and reaches the subscriber as onError.
  @Override
  public Completable insert(final CarteEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the count of updated rows, which is discarded here. Zero and one both
          // end in a commit.
          __updateAdapterOfCarteEntity.handle(entity);
          __db.setTransactionSuccessful();
          // Callable<Void> must return null. fromCallable then signals completion.
          return null;
        } finally {
          // In finally, so a failed update is rolled back before the error propagates.
          __db.endTransaction();
        }
      }
    });
  }

  // Fills, in place, the lists held in the map with the versions_of_card rows whose idCard is a
  // key. Maps of more than 999 keys are split into batches of at most 999 and processed
  // recursively, so each query binds at most 999 placeholders. Example: 2500 keys run three
  // queries, of 999, 999 and 502 keys.
  public final void fillVersions(final LongSparseArray<ArrayList<VersionOfCardEntity>> _collectionVersions) {
    // check if the size is too big, except if empty
    if(_collectionVersions.isEmpty()) {
      // With no keys there is nothing to fill, and returning early avoids a query with IN ().
      return;
    }
    if (_collectionVersions.size() > 999) {
      // The batch map is presized to 999 entries, the batch limit.
      LongSparseArray<ArrayList<VersionOfCardEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<VersionOfCardEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      int _limit = _collectionVersions.size();
      while (_tmpIndex < _limit) {
        // Keys and values are copied in index order. The lists themselves are shared, not copied,
        // so filling a batch fills the caller's lists.
        _tmpInnerMap.put(_collectionVersions.keyAt(_tmpIndex), _collectionVersions.valueAt(_tmpIndex));
        _tmpIndex++;
        _mapIndex++;
        // A full batch is processed at once and replaced with a fresh map. The recursive call sees
        // exactly 999 keys, which does not trigger another split.
        if (_mapIndex == 999) {
          fillVersions(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<VersionOfCardEntity>>(999);
          _mapIndex = 0;
        }
      }
      // Processes the remainder, 502 keys in the 2500 example. This is skipped when the total is
      // an exact multiple of 999.
      if (_mapIndex > 0) {
        fillVersions(_tmpInnerMap);
      }
      // Returning here means the oversized map is never queried as a whole.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the four columns VersionOfCardEntity needs are selected, filtered by the map's keys.
    _stringBuilder.append("SELECT `idCard`,`idVersion`,`onlyEnglish`,`comment` FROM `versions_of_card` WHERE `idCard` IN (");
    final int _inputSize = _collectionVersions.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds every key in index order, so slots 1 to size match the placeholders just written.
    for (int i = 0; i < _collectionVersions.size(); i++) {
      long _item = _collectionVersions.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The third argument is false; this cursor is read once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idCard");
      // If the result has no idCard column, rows cannot be routed to lists, so every list stays as
      // it was.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "idCard");
      final int _cursorIndexOfIdVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idVersion");
      final int _cursorIndexOfOnlyEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyEnglish");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose idCard is not a key are skipped. Several rows with the same idCard all go
        // into that card's list, in cursor order.
        final ArrayList<VersionOfCardEntity> _tmpVersions = _collectionVersions.get(_tmpKey);
        if (_tmpVersions != null) {
          final int _tmpIdCard;
          _tmpIdCard = _cursor.getInt(_cursorIndexOfIdCard);
          final int _tmpIdVersion;
          _tmpIdVersion = _cursor.getInt(_cursorIndexOfIdVersion);
          final boolean _tmpOnlyEnglish;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfOnlyEnglish);
          // onlyEnglish is stored as an integer, and any non-zero value reads as true.
          _tmpOnlyEnglish = _tmp != 0;
          final String _tmpComment;
          if (_cursor.isNull(_cursorIndexOfComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
          }
          final VersionOfCardEntity _item;
          // Built in the order idCard, idVersion, onlyEnglish, comment, then appended to the list
          // shared with the caller.
          _item = new VersionOfCardEntity(_tmpIdCard,_tmpIdVersion,_tmpOnlyEnglish,_tmpComment);
          _tmpVersions.add(_item);
        }
      }
    } finally {
      // The cursor is closed in finally, even if a read throws partway through and leaves some
      // lists partly filled.
      _cursor.close();
    }
  }

  // Returns the shared immutable empty list, so adding to it throws UnsupportedOperationException.
  // The raw List type gives callers no element type checking.
  public static List getEmptyList() {
    return Collections.emptyList();
  }
}

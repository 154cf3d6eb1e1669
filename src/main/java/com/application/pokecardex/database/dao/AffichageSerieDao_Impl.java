/*
 * Writes per-series visibility rows to the affichage table through Room, using two statement
 * adapters built on the shared database. insertAll writes a list with INSERT OR IGNORE in one
 * blocking transaction. insert returns a Completable that, once subscribed, runs the update
 * statement keyed on idSerie in its own transaction.
 */
package com.application.pokecardex.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.application.pokecardex.database.entity.AffichageSerieEntity;

import io.reactivex.Completable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AffichageSerieDao_Impl implements AffichageSerieDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AffichageSerieEntity> __insertionAdapterOfAffichageSerieEntity;

  public final EntityDeletionOrUpdateAdapter<AffichageSerieEntity> __updateAdapterOfAffichageSerieEntity;

  public AffichageSerieDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAffichageSerieEntity = new EntityInsertionAdapter<AffichageSerieEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that breaks a table constraint instead of aborting the whole
        // batch.
        return "INSERT OR IGNORE INTO `affichage` (`idSerie`,`visible`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AffichageSerieEntity value) {
        stmt.bindLong(1, value.getIdSerie());
        final int _tmp;
        // The boolean is stored as an integer, with true as 1 and false as 0.
        _tmp = value.getVisible() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__updateAdapterOfAffichageSerieEntity = new EntityDeletionOrUpdateAdapter<AffichageSerieEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `affichage` SET `idSerie` = ?,`visible` = ? WHERE `idSerie` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AffichageSerieEntity value) {
        stmt.bindLong(1, value.getIdSerie());
        final int _tmp;
        _tmp = value.getVisible() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // The third placeholder is the WHERE key, so a row is matched by its own idSerie, and an
        // entity with no matching row changes nothing.
        stmt.bindLong(3, value.getIdSerie());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable insert(final AffichageSerieEntity affichageSerieEntity) {
    // fromCallable defers the write until subscription. Nothing is written if the Completable is
    // never subscribed, and each subscription runs the write again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        __db.beginTransaction();
        try {
          __updateAdapterOfAffichageSerieEntity.handle(affichageSerieEntity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void insertAll(final List<AffichageSerieEntity> affichages) {
    // Rejects a call made inside a suspending transaction, because this write blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAffichageSerieEntity.insert(affichages);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally commits only if setTransactionSuccessful was reached. An
      // exception during insert rolls back the whole list.
      __db.endTransaction();
    }
  }
}

/*
 * Manages a local SQLite database named pokecardex.db that holds cards, series, blocks, types,
 * per-series display flags and user additions. onCreate builds all six tables on first open.
 * clearAll empties five of them in one transaction, then closes the connection. getAjouts maps
 * every additions row through fromCursor, and getSerieDisplays turns the display table into pairs
 * of series id and a boolean flag.
 */
package com.application.pokecardex.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;

import androidx.core.util.Pair;

import com.application.pokecardex.objets.Ajout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME  = "pokecardex.db";
    /**
     * onCreate runs only when no database file exists yet. Raising this number makes existing
     * installs go through onUpgrade instead.
     */
    public static final int DATABASE_VERSION = 6;
    public SharedPreferences preferences;
    public Context context;

    /**
     * Passing null as the cursor factory makes SQLite use its default cursors. The default
     * SharedPreferences for the given context are loaded at construction.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table cartes( " +
                "id_carte integer primary key autoincrement, " +
                "id_serie integer , id_type integer, sort integer, " +
                "normale integer, " +
                "reverse integer, " +
                "special integer default 0, " +
                "nom_carte text, " +
                "num_carte text, " +
                "rarete integer);");

        db.execSQL("create table series( " +
                "id_serie integer primary key autoincrement, " +
                "nom_serie text, " +
                "nom_court text, " +
                "nb_cartes integer, " +
                "sort_bloc integer," +
                "total integer, " +
                "id_bloc integer," +
                "count integer); ");

        db.execSQL("create table types( id_type integer primary key autoincrement, nom_type text);");

        // A row inserted with only id_carte gets quantite 1, info 0, id_langue 1, etat "Neuve",
        // synchronized -1 and merged 0.
        db.execSQL("create table ajouts( id_ajout integer primary key autoincrement, " +
                "id_carte integer, " +
                "quantite integer DEFAULT 1, " +
                "info integer DEFAULT 0 , " +
                "id_langue integer DEFAULT 1, " +
                "etat text DEFAULT \"Neuve\"," +
                "synchronized integer DEFAULT -1, " +
                "merged integer DEFAULT 0);");

        // id_serie has no autoincrement here and is the primary key, so there is at most one
        // display row per series; affiche defaults to 1.
        db.execSQL("create table affichage( id_serie integer primary key, affiche integer DEFAULT 1);");

        db.execSQL("create table blocs( id_bloc integer primary key autoincrement, nom_bloc text, sort_bloc integer); ");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    //Cleaning database
    public void clearAll() {
        // The types table is not in the delete list below, so its rows survive a clear.
        SQLiteDatabase db = this.getWritableDatabase();
        // try to empty our tables
        db.beginTransaction();
        try {
            // delete all rows in each table
            db.execSQL("DELETE FROM cartes");
            db.execSQL("DELETE FROM series");
            db.execSQL("DELETE FROM blocs");
            db.execSQL("DELETE FROM ajouts");
            db.execSQL("DELETE FROM affichage");

            // mark the transaction as successful so it gets committed
            db.setTransactionSuccessful();
        } catch (Exception ignored) {
        } finally {
            // commit on success, roll back on failure
            db.endTransaction();
        }
        // close the database
        close();
    }

    /**
     * Returns an empty list when the table has no rows, because moveToFirst is then false. Unlike
     * getSerieDisplays, this method leaves the helper open afterwards.
     */
    public ArrayList<Ajout> getAjouts() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Ajout> ajouts = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM ajouts",null);
        if ( cursor != null ) {
            if  (cursor.moveToFirst()) {
                do {
                    ajouts.add(fromCursor(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return ajouts;
    }

    /**
     * Reads the row under the cursor's current position by column name, so column order in the
     * query does not matter, but all eight columns must be present. The constructor receives info
     * before quantite, the reverse of their order in the table.
     */
    public static Ajout fromCursor(Cursor cursor) {
        return new Ajout(cursor.getInt(cursor.getColumnIndex("id_ajout")),
                cursor.getInt(cursor.getColumnIndex("id_carte")),
                cursor.getInt(cursor.getColumnIndex("info")),
                cursor.getInt(cursor.getColumnIndex("quantite")),
                cursor.getInt(cursor.getColumnIndex("id_langue")),
                cursor.getString(cursor.getColumnIndex("etat")),
                cursor.getInt(cursor.getColumnIndex("synchronized")),
                cursor.getInt(cursor.getColumnIndex("merged")));

    }

    /**
     * Each pair holds a series id and whether affiche equals exactly 1. For example, a row (12, 1)
     * becomes (12, true), while 0 or any other number becomes false.
     */
    public List<Pair<Integer, Boolean>> getSerieDisplays() {
        SQLiteDatabase db = this.getReadableDatabase();
        List<Pair<Integer, Boolean>> result = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM affichage",null);
        if ( cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    result.add(new Pair<>(cursor.getInt(cursor.getColumnIndex("id_serie"))
                            , cursor.getInt(cursor.getColumnIndex("affiche")) == 1));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        // The helper is closed after reading, so the next call reopens the database.
        this.close();
        return result;
    }

}

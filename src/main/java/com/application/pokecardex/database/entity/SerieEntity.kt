/*
 * Maps one row of table serie to properties whose names differ from the columns. It adds two
 * in-memory counters that callers fill after loading. Many getter aliases sit on top: several read
 * the same column or the same counter. None of the aliases is stored, because they have no backing
 * field.
 */
package com.application.pokecardex.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.util.Locale

/**
 * One serie (extension), table serie. nbCardsActivated and nbCardsOwned are not stored: StatsManager
 * fills them.
 */
@Entity(tableName = "serie")
data class SerieEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val idSerie: Int,
    @ColumnInfo(name = "nomSerieFR")
    val nomSerieFr: String,
    @ColumnInfo(name = "nomSerieUS")
    val nomSerieEn: String,
    @ColumnInfo(name = "nomCourt")
    val symbole: String,
    @ColumnInfo(name = "nbcartes")
    val nombreCarte: Int,
    @ColumnInfo(name = "total")
    val nombreCarteTotal: Int,
    @ColumnInfo(name = "idBloc")
    val bloc: Int,
    @ColumnInfo(name = "sortInBloc")
    val blocOrder: Int,
    @ColumnInfo(name = "collected")
    val collected: Int,
    @ColumnInfo(name = "isJap")
    val hiddenCollected: Boolean,
    @ColumnInfo(name = "category")
    val category: SerieCategory,
    @ColumnInfo(name = "releasedDate")
    val releasedDate: Long,
    @ColumnInfo(name = "visible")
    val visible: Boolean = true
) {
    @Ignore
    var nbCardsActivated: Int = 0

    /**
     * nbCardsOwned is also ignored by Room and is not a constructor parameter. It is therefore
     * excluded from equals(), hashCode() and copy() of this data class.
     */
    @Ignore
    var nbCardsOwned: Int = 0

    /**
     * From here down, every val reads a constructor property. For example, idBloc and blocId both
     * return the idBloc column through bloc.
     */
    val id: Int get() = idSerie
    val idBloc: Int get() = bloc
    val blocId: Int get() = bloc
    val code: String get() = symbole
    val imagePathSerie: String get() = symbole
    val name: String get() = nomSerieEn
    val nameFr: String get() = nomSerieFr
    val nameEn: String get() = nomSerieEn
    val nomFR: String get() = nomSerieFr
    val nomUS: String get() = nomSerieEn
    /**
     * isJapan and isSpecial both read the isJap column through hiddenCollected, so the two always
     * hold the same value.
     */
    val isJapan: Boolean get() = hiddenCollected
    val isSpecial: Boolean get() = hiddenCollected
    val releaseDate: Long get() = releasedDate
    val nbCartes: Int get() = nombreCarte
    /**
     * nbBooster returns the collected column, not a number of cards.
     */
    val nbBooster: Int get() = collected

    /**
     * Folder of the serie's scans, e.g. nomCourt "base_set" gives "BASE-SET", as in
     * CarteExtended.nomFormatted.
     */
    val folderName: String get() = symbole.uppercase(Locale.getDefault()).replace('_', '-')
    /**
     * folder is an alias of folderName. It rebuilds the string from symbole with the device's
     * default locale on each read.
     */
    val folder: String get() = folderName

    /**
     * possessedCount, ownedCards, ownedCount and nbPossessions all return nbCardsOwned. They read
     * 0 until that counter is set.
     */
    val possessedCount: Int get() = nbCardsOwned
    val ownedCards: Int get() = nbCardsOwned
    val ownedCount: Int get() = nbCardsOwned
    val nbPossessions: Int get() = nbCardsOwned
    /**
     * totalCount, totalCards and cardCount return nbCardsActivated. They do not read the stored
     * nbcartes or total columns, which are exposed through nbCartes and nombreCarteTotal.
     */
    val totalCount: Int get() = nbCardsActivated
    val totalCards: Int get() = nbCardsActivated
    val cardCount: Int get() = nbCardsActivated
}

/**
 * Former plural name of SerieEntity.
 */
typealias SeriesEntity = SerieEntity

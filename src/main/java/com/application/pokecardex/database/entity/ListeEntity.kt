/*
 * Maps one row of table liste, keyed by id_liste. Getter aliases let callers read the same values
 * under other names.
 */
package com.application.pokecardex.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A predefined card list, table liste.
 */
@Entity(tableName = "liste")
data class ListeEntity(
    @PrimaryKey
    @ColumnInfo(name = "id_liste")
    val id: Long,
    val nom: String,
    val nomEn: String,
    val description: String?,
    val visible: Boolean,
    val orderListe: Int,
    val idBloc: Int
) {
    /**
     * idListe returns id, and both nomFr and nameFr return nom. name returns nomEn, the English
     * name, not nom.
     */
    val idListe: Long get() = id
    val nomFr: String get() = nom
    val nameFr: String get() = nom
    val name: String get() = nomEn
}

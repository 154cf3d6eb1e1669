/*
 * Maps one row of table bloc, where the Kotlin property names differ from the column names. Short
 * read-only aliases are added for code that uses the shorter names.
 */
package com.application.pokecardex.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One bloc (era) of series, table bloc.
 */
@Entity(tableName = "bloc")
data class BlocEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val idBloc: Int,
    @ColumnInfo(name = "nomFR")
    val nomBlocFr: String,
    @ColumnInfo(name = "nomUS")
    val nomBlocEn: String,
    @ColumnInfo(name = "sort")
    val sortBloc: Int
) {
    /**
     * id, nameFr and nameEn have no backing field, so Room does not treat them as columns. Each
     * one recomputes nothing and simply returns idBloc, nomBlocFr or nomBlocEn.
     */
    val id: Int get() = idBloc
    val nameFr: String get() = nomBlocFr
    val nameEn: String get() = nomBlocEn
}

/**
 * Former plural name of BlocEntity.
 */
typealias BlocsEntity = BlocEntity

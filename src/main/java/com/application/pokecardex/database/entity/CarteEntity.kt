package com.application.pokecardex.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One card, table carte. The last columns have defaults: the synchronisation does not send them.
 */
@Entity(tableName = "carte")
data class CarteEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val idCarte: Int,
    @ColumnInfo(name = "idSerie")
    val idSerie: Int,
    @ColumnInfo(name = "idType")
    val idType: Int,
    @ColumnInfo(name = "nomFR")
    val nomCarteFr: String,
    @ColumnInfo(name = "nomFRWithoutAccents")
    val nomCarteFrSansAccent: String,
    @ColumnInfo(name = "nomUS")
    val nomCarteEn: String,
    @ColumnInfo(name = "numero")
    val numCarte: String,
    @ColumnInfo(name = "rarete")
    val rarete: Int,
    @ColumnInfo(name = "normale")
    val normal: Boolean,
    @ColumnInfo(name = "reverse")
    val reverse: Boolean,
    @ColumnInfo(name = "isSpecial")
    val holo: Boolean,
    @ColumnInfo(name = "gradee")
    val graded: Boolean,
    @ColumnInfo(name = "isPossedee")
    val owned: Boolean,
    @ColumnInfo(name = "sort")
    val sort: Int,
    @ColumnInfo(name = "idIllustrateur")
    val idIllustrateur: Int,
    @ColumnInfo(name = "ordreAffichage")
    val ordreAffichage: Int,
    @ColumnInfo(name = "idSerieCarte")
    val idSerieCarte: Int = idSerie,
    @ColumnInfo(name = "idBloc")
    val idBloc: Int = 0,
    @ColumnInfo(name = "idCollection")
    val idCollection: Int = 0,
    @ColumnInfo(name = "isFirstEdition")
    val isFirstEdition: Boolean = false,
    @ColumnInfo(name = "openFR_timeStamp")
    val openFrTimeStamp: Long = 0L,
    @ColumnInfo(name = "openUS_timeStamp")
    val openUsTimeStamp: Long = 0L,
    @ColumnInfo(name = "simpleFR_timeStamp")
    val simpleFrTimeStamp: Long = 0L,
    @ColumnInfo(name = "simpleUS_timeStamp")
    val simpleUsTimeStamp: Long = 0L
)

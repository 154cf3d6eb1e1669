/*
 * Row shape shared by SeriesDao.getAllWithCount and getAllForSelection; count holds the number of
 * carte rows of the serie, while nbcartes is the stored figure.
 */
package com.application.pokecardex.database.dao

import androidx.room.ColumnInfo
import androidx.room.Ignore
import com.application.pokecardex.database.entity.SerieCategory

data class SerieEntityAffichage (
    val idSerie :Int,
    val nomSerieFR : String,
    val nomSerieUS : String,
    val nomCourt : String,
    @ColumnInfo(name = "nbcartes")
    val nbCartes : Int,
    val total : Int,
    val idBloc : Int,
    val sortInBloc : Int,
    val count : Int,
    val visible: Boolean,
    val isJap: Boolean,
    val category: SerieCategory,
    val releasedDate: Long
){
    @get:Ignore
    val isVisible: Boolean get() = visible
}

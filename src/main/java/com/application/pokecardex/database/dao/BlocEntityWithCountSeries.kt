/*
 * A bloc row plus nbSeries, the number of its series, as BlocsDao.getAllWithCount fills it.
 */
package com.application.pokecardex.database.dao

data class BlocEntityWithCountSeries(
    val id: Int,
    val nomFR: String,
    val nomUS: String,
    val sort: Int,
    val nbSeries: Int
)

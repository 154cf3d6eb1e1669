package com.application.pokecardex.database.entity

/**
 * A bloc and its series, in display order.
 */
data class BlocWithSeries(
    val bloc: BlocEntity,
    val series: MutableList<SerieEntity>
)

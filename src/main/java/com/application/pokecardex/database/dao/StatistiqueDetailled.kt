/*
 * Holds four Statistique values, normales, reverses, firstEdition and alternates, for one
 * idRarete.
 */
package com.application.pokecardex.database.dao

data class StatistiqueDetailled(
    val idRarete: Int,
    val normales: Statistique,
    val reverses: Statistique,
    val firstEdition : Statistique,
    val alternates: Statistique
)

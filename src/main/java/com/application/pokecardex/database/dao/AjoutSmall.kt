package com.application.pokecardex.database.dao

/**
 * A card id and one version of it owned, for the statistics.
 */
data class AjoutSmall(
    val idCarte: Long?,
    val idVersion: Long
)

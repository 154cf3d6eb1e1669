package com.application.pokecardex.database.dao

/**
 * One version of a card, with the card's serie and rarity, for the statistics.
 */
data class CardWithVersionSmall(
    val idCarte: Long?,
    val idVersion: Long,
    val idSerie: Int,
    val idRarete: Int
)

package com.application.pokecardex.database.entity

import androidx.room.Entity

/**
 * A card in a predefined list, table cards_in_lists.
 */
@Entity(tableName = "cards_in_lists", primaryKeys = ["idCard", "idListe"])
data class CardsInListesEntity(
    val idCard: Int,
    val idListe: Long,
    val orderInList: Int
)

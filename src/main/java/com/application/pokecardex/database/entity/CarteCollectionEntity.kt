package com.application.pokecardex.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Per-collection data of a card, table carte_collection, read by the collection filters of
 * CartesDao.
 */
@Entity(tableName = "carte_collection", primaryKeys = ["id_carte", "idCollection"])
data class CarteCollectionEntity(
    @ColumnInfo(name = "id_carte")
    val idCarte: Int,
    val idCollection: Int,
    val r1: String = "",
    val r2: String = "",
    val r3: String = "",
    val r4: String = "",
    val r5: String = "",
    val r6: String = ""
)

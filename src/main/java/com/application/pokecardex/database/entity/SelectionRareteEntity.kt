package com.application.pokecardex.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A rarity counted in the statistics, table rarete_selection.
 */
@Entity(tableName = "rarete_selection")
data class SelectionRareteEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val idRarete: Int
)

package com.application.pokecardex.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One illustrator, table illustrateur; cards point to it through idIllustrateur (0 for none).
 */
@Entity(tableName = "illustrateur")
data class IllustrateurEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val idIllustrateur: Int,
    val nom: String
)

/**
 * Former plural name of IllustrateurEntity.
 */
typealias IllustrateursEntity = IllustrateurEntity

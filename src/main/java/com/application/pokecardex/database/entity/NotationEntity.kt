package com.application.pokecardex.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A grade given by a grading company, table notation.
 */
@Entity(tableName = "notation")
data class NotationEntity(
    @PrimaryKey
    val id: Int,
    val idSociete: Int,
    val nomNotation: String,
    val ordreNotation: Int
) {
    /**
     * Alias of nomNotation, with no column of its own.
     */
    val name: String get() = nomNotation
}

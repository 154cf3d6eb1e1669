/*
 * Maps a grading company row keyed by idSociete, the column NotationWithSociete uses to attach a
 * company to each grade.
 */
package com.application.pokecardex.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A grading company, table societe.
 */
@Entity(tableName = "societe")
data class SocieteEntity(
    @PrimaryKey
    val idSociete: Int,
    val nomSociete: String
) {
    /**
     * name returns nomSociete and is not a column.
     */
    val name: String get() = nomSociete
}

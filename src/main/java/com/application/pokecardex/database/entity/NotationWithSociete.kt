package com.application.pokecardex.database.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A grade with its grading company.
 */
data class NotationWithSociete(
    @Embedded
    val grade: NotationEntity,
    @Relation(
        parentColumn = "idSociete",
        entityColumn = "idSociete"
    )
    val society: SocieteEntity
)

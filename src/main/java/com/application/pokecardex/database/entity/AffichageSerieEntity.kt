package com.application.pokecardex.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Whether a serie is shown, table affichage; chosen in SelectionSeriesActivity and kept through
 * synchronisations.
 */
@Entity(tableName = "affichage")
data class AffichageSerieEntity(
    @PrimaryKey
    val idSerie: Int,
    val visible: Boolean
)

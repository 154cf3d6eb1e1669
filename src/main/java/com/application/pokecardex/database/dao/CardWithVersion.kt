package com.application.pokecardex.database.dao

import androidx.room.Embedded
import androidx.room.Relation
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity

/**
 * Room relation: the card row plus every versions_of_card row whose idCard equals the card's id,
 * loaded by Room in a second query.
 */
data class CardWithVersion(
    @Embedded
    val carte: CarteEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "idCard"
    )
    val versionsInformation: List<VersionOfCardEntity>
)

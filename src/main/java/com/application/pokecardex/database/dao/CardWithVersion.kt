package com.application.pokecardex.database.dao

import androidx.room.Embedded
import androidx.room.Relation
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.VersionEntity

/**
 * Room relation: the card row plus every version whose idCarte equals the card's id, loaded by
 * Room in a second query.
 */
data class CardWithVersion(
    @Embedded
    private val carte: CarteEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "idCarte"
    )
    private val versionsInformation: List<VersionEntity>
){
    /**
     * The fields stay private so callers read them only through these getters.
     */
    fun getCarte(): CarteEntity = carte

    fun getVersions(): List<VersionEntity> =versionsInformation
}

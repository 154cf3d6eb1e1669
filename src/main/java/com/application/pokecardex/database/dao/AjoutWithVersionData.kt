/*
 * Pairs an ajout row with its version (idVersion against version.id) and every versions_of_card
 * row of its card (idCarte against idCard), which Room loads in separate queries.
 */
package com.application.pokecardex.database.dao

import androidx.room.Embedded
import androidx.room.Relation
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity

data class AjoutWithVersionData(
    @Embedded
    val ajout: AjoutEntity,
    @Relation(parentColumn = "idVersion", entityColumn = "id")
    val versionInformation: VersionEntity?,
    @Relation(parentColumn = "idCarte", entityColumn = "idCard")
    val versionsAvailable: List<VersionOfCardEntity>
) {
    /**
     * Alias; null when no version row matches.
     */
    val version: VersionEntity? get() = versionInformation
}

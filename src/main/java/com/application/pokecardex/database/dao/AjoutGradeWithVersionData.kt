/*
 * Assembles a graded copy for display: Room reads the ajout_grade row, then in separate queries
 * its version, its grade joined to the grading company, and the versions offered for the card
 * whose id equals id_ajout.
 */
package com.application.pokecardex.database.dao

import androidx.room.Embedded
import androidx.room.Relation
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.database.entity.NotationEntity
import com.application.pokecardex.database.entity.NotationWithSociete
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity

data class AjoutGradeWithVersionData (
    @Embedded
    val ajout: AjoutGradeEntity,
    @Relation(parentColumn = "idVersion", entityColumn = "id")
    val versionInformation: VersionEntity?,
    @Relation(parentColumn = "idNotation", entityColumn = "id", entity = NotationEntity::class)
    val notation: NotationWithSociete,
    @Relation(parentColumn = "id_ajout", entityColumn = "idCard")
    val versionsAvailable: List<VersionOfCardEntity>
) {
    /**
     * Alias of versionInformation, null when idVersion matches no version row.
     */
    val version: VersionEntity? get() = versionInformation
}

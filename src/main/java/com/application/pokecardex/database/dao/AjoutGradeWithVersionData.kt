package com.application.pokecardex.database.dao

import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.database.entity.NotationWithSociete
import com.application.pokecardex.database.entity.VersionEntity

/**
 * Bundles one graded entry with its notation and company, the version it points to (null when none
 * matches) and the versions the card can offer.
 */
data class AjoutGradeWithVersionData (
    val ajout: AjoutGradeEntity,
    val versionInformation: VersionEntity?,
    val notation: NotationWithSociete,
    val versionsAvailable: List<VersionEntity>
)

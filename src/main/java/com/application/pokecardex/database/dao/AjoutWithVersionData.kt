package com.application.pokecardex.database.dao

import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.VersionEntity

/**
 * Pairs one entry with the version it points to (null when none matches) and the versions
 * available for its card.
 */
data class AjoutWithVersionData(
    val ajout: AjoutEntity,
    val versionInformation: VersionEntity?,
    val versionsAvailable: List<VersionEntity>
)

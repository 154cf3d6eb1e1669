package com.application.pokecardex.database.entity

import androidx.room.DatabaseView

/**
 * Every version of every card with its names, view version (the columns of VersionAvailable, plus
 * id, the version id, and the card's rarete).
 */
@DatabaseView(
    viewName = "version",
    value = """
        SELECT vc.idVersion AS id, vc.idVersion AS idVersion, vc.idCard AS idCard, c.rarete AS rarete,
            v.nom_version_fr AS nameVersionFr, v.nom_version_us AS nameVersionUs,
            vc.onlyEnglish AS onlyEnglish, vc.comment AS comment
        FROM versions_of_card vc
        INNER JOIN versions v ON v.id = vc.idVersion
        INNER JOIN carte c ON c.id = vc.idCard
    """
)
/**
 * id and idVersion both hold vc.idVersion, so id repeats across cards sharing a version. A
 * versions_of_card row with no matching versions or carte row is left out by the inner joins.
 */
data class VersionView(
    val id: Int,
    val idVersion: Int,
    val idCard: Int,
    val rarete: Int,
    val nameVersionFr: String,
    val nameVersionUs: String,
    val onlyEnglish: Boolean,
    val comment: String?
)

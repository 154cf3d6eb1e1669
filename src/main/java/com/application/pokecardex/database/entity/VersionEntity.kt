package com.application.pokecardex.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One version a card can be printed in (normal, reverse, first edition...), table versions.
 */
@Entity(tableName = "versions")
data class VersionEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val idVersion: Int,
    @ColumnInfo(name = "nom_version_fr")
    val nomVersionFr: String,
    @ColumnInfo(name = "nom_version_us")
    val nomVersionEn: String,
    @ColumnInfo(name = "id_carte")
    val idCarte: Int = 0,
    @ColumnInfo(name = "current_langue_id")
    val currentLangueId: Int = 0
) {
    /**
     * Getter-only aliases with no column; nameEn and nameUs both return nom_version_us. The
     * defaults put 0 in id_carte and current_langue_id when a version is built from its names
     * alone.
     */
    val id: Int get() = idVersion
    val nameFr: String get() = nomVersionFr
    val nameEn: String get() = nomVersionEn
    val nameUs: String get() = nomVersionEn
}

/**
 * Former plural name of VersionEntity.
 */
typealias VersionsEntity = VersionEntity

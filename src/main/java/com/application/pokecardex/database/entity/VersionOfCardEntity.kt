package com.application.pokecardex.database.entity

import androidx.room.Entity

/**
 * A version a card exists in, table versions_of_card; onlyEnglish marks versions printed only in
 * English.
 */
@Entity(tableName = "versions_of_card", primaryKeys = ["idCard", "idVersion"])
data class VersionOfCardEntity(
    val idCard: Int,
    val idVersion: Int,
    val onlyEnglish: Boolean,
    val comment: String?
)

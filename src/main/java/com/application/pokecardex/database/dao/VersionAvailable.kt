/*
 * Row of the version view: one card, one version with its French and US names, an English-only
 * flag and an optional comment.
 */
package com.application.pokecardex.database.dao

import androidx.room.Ignore

data class VersionAvailable (
    val idCard: Int,
    val idVersion: Int,
    val nameVersionFr: String,
    val nameVersionUs: String,
    val onlyEnglish: Boolean,
    val comment: String?
) {
    val idCardFormatted: Int get() = idCard

    @Ignore
    fun isOnlyEnglish(): Boolean = onlyEnglish
}

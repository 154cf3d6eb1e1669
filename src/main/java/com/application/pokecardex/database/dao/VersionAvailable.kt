package com.application.pokecardex.database.dao

/**
 * One version a card can exist in, with French and English names; comment may be null.
 */
data class VersionAvailable (
    val idCard: Int,
    val idVersion: Int,
    val nameVersionFr: String,
    val nameVersionUs: String,
    val onlyEnglish: Boolean,
    val comment: String?
) {
    val idCardFormatted: Int get() = idCard

    fun isOnlyEnglish(): Boolean = onlyEnglish
}

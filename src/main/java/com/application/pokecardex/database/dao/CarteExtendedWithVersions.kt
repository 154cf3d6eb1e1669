/*
 * A view card with its available versions and optional wish data, null by default.
 */
package com.application.pokecardex.database.dao

data class CarteExtendedWithVersions(
    val carte: CarteExtended,
    val versions: List<VersionAvailable>,
    val wishInfo: WishInfo? = null
)

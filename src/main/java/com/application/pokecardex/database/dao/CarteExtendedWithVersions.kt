package com.application.pokecardex.database.dao

import com.application.pokecardex.database.entity.VersionEntity

/**
 * A card with all its versions; wishInfo stays null unless the card is on a wish list.
 */
data class CarteExtendedWithVersions(
    val carte: CarteExtended,
    val version: List<VersionEntity>,
    val wishInfo: WishInfo? = null
)

/*
 * Holds a wish row, the VersionEntity whose id equals its current_version_id, and the
 * WishListEntity whose id equals its wishlist_id column; Room fills both relations with separate
 * queries after reading the wish rows.
 */
package com.application.pokecardex.database.dao

import androidx.room.Embedded
import androidx.room.Relation
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.WishListEntity
import com.application.pokecardex.database.entity.WishedCardEntity

data class WishedCardWithVersion(
    @Embedded val wish: WishedCardEntity,
    @Relation(
        parentColumn = "current_version_id",
        entityColumn = "id",
        entity = VersionEntity::class,
    )
    val versionInformation: VersionEntity,
    @Relation(
        parentColumn = "wishlist_id",
        entityColumn = "id",
        entity = WishListEntity::class,
    )
    val wishlist: WishListEntity
)

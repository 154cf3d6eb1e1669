package com.application.pokecardex.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Link between a wished card (card_id holds the wish id) and a wishlist, table cards_in_wishlist.
 */
@Entity(tableName = "cards_in_wishlist", primaryKeys = ["card_id", "wishlist_id"])
data class CardsInWishlistEntity(
    @ColumnInfo(name = "card_id")
    val idCarte: Long,
    @ColumnInfo(name = "wishlist_id")
    val idWishlist: Long,
    @ColumnInfo(name = "version_id")
    val versionId: Int = 0,
    @ColumnInfo(name = "langue_id")
    val langueId: Int = 0
)

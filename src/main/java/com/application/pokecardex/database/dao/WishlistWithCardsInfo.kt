package com.application.pokecardex.database.dao

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.application.pokecardex.database.entity.WishListEntity

/**
 * Row of WishListDao.observeWishlistCards: a wished card's keys with the wishlist holding it.
 */
data class WishlistWithCardsInfo(
    @ColumnInfo(name = "id_card")
    val idCard: Int,
    @ColumnInfo(name = "current_version_id")
    val idVersion: Int,
    @ColumnInfo(name = "auto_complete")
    val autoComplete: Boolean,
    @Embedded
    val wishlist: WishListEntity
)

package com.application.pokecardex.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A wishlist, table wishlist; an id of 0 on insert gets a new id.
 */
@Entity(tableName = "wishlist")
data class WishListEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val idWishlist: Long,
    val name: String,
    val icon: Int,
    @ColumnInfo(name = "current_langue_id")
    val currentLangueId: Int = 0
) {
    /**
     * Alias of idWishlist; it reads 0 on an entity not yet inserted.
     */
    val id: Long get() = idWishlist
}

/*
 * Exposes every row of table wished under the column names the wishlist queries use, renaming id
 * to id_wish.
 */
package com.application.pokecardex.database.entity

import androidx.room.ColumnInfo
import androidx.room.DatabaseView

/**
 * The wished cards as the wishlist queries join them, view wishlist_data.
 */
@DatabaseView(
    viewName = "wishlist_data",
    value = """
        SELECT id AS id_wish, id_card, current_version_id, current_langue_id, 0 AS auto_complete
        FROM wished
    """
)
/**
 * auto_complete comes from the literal 0 in the view, so autoComplete is false on every row.
 * idWish is the wished id, the value cards_in_wishlist.card_id refers to.
 */
data class WishlistData(
    @ColumnInfo(name = "id_wish")
    val idWish: Long,
    @ColumnInfo(name = "id_card")
    val idCard: Int,
    @ColumnInfo(name = "current_version_id")
    val idVersion: Int,
    @ColumnInfo(name = "current_langue_id")
    val idLangue: Int,
    @ColumnInfo(name = "auto_complete")
    val autoComplete: Boolean
)

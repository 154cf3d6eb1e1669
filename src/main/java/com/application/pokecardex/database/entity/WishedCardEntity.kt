package com.application.pokecardex.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A wished card in one version and language, table wished; an id of 0 on insert gets a new id.
 * The wishlists holding it are the cards_in_wishlist rows whose card_id is this id.
 */
@Entity(tableName = "wished")
data class WishedCardEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    @ColumnInfo(name = "id_card")
    val idCard: Int,
    @ColumnInfo(name = "current_langue_id")
    val idLangue: Int,
    @ColumnInfo(name = "current_version_id")
    val idVersion: Int,
    @ColumnInfo(name = "wishlist_id")
    val wishlistId: Long = 0L
) {
    /**
     * langue reads idLangue (column current_langue_id), the same name AjoutEntity and
     * AjoutGradeEntity give their language.
     */
    val langue: Int get() = idLangue
}

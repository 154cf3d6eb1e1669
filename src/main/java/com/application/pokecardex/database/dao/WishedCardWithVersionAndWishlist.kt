/*
 * Holds one wish with its version and the wishlists that hold it, for observeWishlists and
 * observeWishesOfCard.
 */
package com.application.pokecardex.database.dao

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.application.pokecardex.database.entity.CardsInWishlistEntity
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.WishListEntity
import com.application.pokecardex.database.entity.WishedCardEntity

/**
 * The version is the row whose id equals current_version_id; the wishlists are found through
 * cards_in_wishlist, taking links whose card_id equals the wish's id and reading the wishlist with
 * the id in each link's wishlist_id, with one extra Room query per relation.
 */
data class WishedCardWithVersionAndWishlist(
    @Embedded val wish: WishedCardEntity,
    @Relation(
        parentColumn = "current_version_id",
        entityColumn = "id",
        entity = VersionEntity::class,
    )
    val versionInformation: VersionEntity,
    @Relation(
        parentColumn = "id",
        entity = WishListEntity::class,
        entityColumn = "id",
        associateBy = Junction(
            value = CardsInWishlistEntity::class,
            parentColumn = "card_id",
            entityColumn = "wishlist_id"
        )
    )
    val wishlists: List<WishListEntity>
)

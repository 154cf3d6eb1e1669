/*
 * Result of findWishedCard: one wish row plus every cards_in_wishlist link whose card_id equals
 * that wish's id_card.
 */
package com.application.pokecardex.database.dao

import androidx.room.Embedded
import androidx.room.Relation
import com.application.pokecardex.database.entity.CardsInWishlistEntity
import com.application.pokecardex.database.entity.WishedCardEntity

data class WishedCardAndWishlists(
    @Embedded
    val wish: WishedCardEntity,

    @Relation(
        parentColumn = "id_card",
        entityColumn = "card_id",
        entity = CardsInWishlistEntity::class
    )
    val inWishlist: List<CardsInWishlistEntity>
) {
    /**
     * A single shared instance whose wish is built from four zeros and whose link list is empty.
     */
    companion object {
        val EMPTY = WishedCardAndWishlists(WishedCardEntity(0, 0, 0,0), emptyList())
    }
}

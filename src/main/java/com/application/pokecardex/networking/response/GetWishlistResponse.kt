package com.application.pokecardex.networking.response

import com.application.pokecardex.networking.request.BodyCardsInWishlistEntity
import com.application.pokecardex.networking.request.BodyWishedCard
import com.application.pokecardex.networking.request.BodyWishlist
import com.google.gson.annotations.SerializedName

/**
 * Saved wishlists, in the same shape as the save request: wishlists, links, wished cards.
 */
class GetWishlistResponse(
        @SerializedName("wishlists")
        val wishLists: List<BodyWishlist> = listOf(),
        @SerializedName("wished_cards_in_wishlists")
        val wishedCardsInWishlist: List<BodyCardsInWishlistEntity> = listOf(),
        @SerializedName("wished_cards")
        val wishedCards: List<BodyWishedCard> = listOf()
)

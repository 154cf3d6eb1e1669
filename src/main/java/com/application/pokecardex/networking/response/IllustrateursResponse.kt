package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

/**
 * One illustrator with the ids of the cards drawn, sent as strings.
 */
class IllustrateursResponse(
        @SerializedName("id_illustrateur")
        val idIllustrateur: Int = 0,
        @SerializedName("nom")
        val nom: String = "",
        @SerializedName("cards")
        val cards: List<String> = listOf()
)

package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

/**
 * Predefined card lists of both zones (lang "FR" for World, "JP" for Japan) and their cards.
 */
class ListsResponse(
        @SerializedName("listes")
        val listes: List<Liste> = listOf(),
        @SerializedName("cartes")
        val cartes: List<CarteInListe> = listOf()
) {

    /**
     * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson then
     * keeps these defaults for missing keys; for example, visible stays true.
     */
    class Liste(
            @SerializedName("id_liste")
            val id: Long = 0,
            @SerializedName("nom")
            val nom: String = "",
            @SerializedName("nom_en")
            val nomEn: String = "",
            @SerializedName("description")
            val description: String? = null,
            @SerializedName("visible")
            val visible: Boolean = true,
            @SerializedName("order_liste")
            val orderListe: Int = 0,
            @SerializedName("id_bloc")
            val idBloc: Int = 0,
            @SerializedName("lang")
            val lang: String = ""
    )

    /**
     * idListe matches Liste.id and has the same Long type. orderInList gives the card's position
     * within that list.
     */
    class CarteInListe(
            @SerializedName("id_card")
            val idCard: Int = 0,
            @SerializedName("id_liste")
            val idListe: Long = 0,
            @SerializedName("order_in_list")
            val orderInList: Int = 0
    )
}

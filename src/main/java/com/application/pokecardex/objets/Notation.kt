package com.application.pokecardex.objets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Objet représentatif d'une notation de la carte
 */
data class Notation (
    @Expose
    @SerializedName("idNotation")
    val idNotation: Int,

    @Expose
    @SerializedName("idSociete")
    val idSociete: Int,

    @Expose
    @SerializedName("nomNotation")
    val nomNotation : String,

    @Expose
    @SerializedName("ordreNotation")
    val ordreNotation: Int
)

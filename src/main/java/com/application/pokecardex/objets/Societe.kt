package com.application.pokecardex.objets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Objet représentatif d'une societe de gradage de la carte
 */
data class Societe(
    @Expose
    @SerializedName("idSociete")
    val idSociete : Int,

    @Expose
    @SerializedName("nomSociete")
    val nomSociete: String
)

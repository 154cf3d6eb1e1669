package com.application.pokecardex.objets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Objet représentatif d'une version de la carte
 */
data class Version (
    @Expose
    @SerializedName("id_version")
    val idVersion: Int,

    @Expose
    @SerializedName("name_fr")
    val nameVersionFr: String,

    @Expose
    @SerializedName("name_us")
    val nameVersionUs: String
)

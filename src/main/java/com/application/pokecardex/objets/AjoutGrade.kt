package com.application.pokecardex.objets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Objet représentatif de l'ajout d'une carte gradée. A envoyer au serveur
 */
data class AjoutGrade (
    @Expose
    @SerializedName("id_server")
    val idServer : Int,

    @Expose
    @SerializedName("id_card")
    val idCard : Int,

    @Expose
    @SerializedName("version")
    val idVersion : Int,

    @Expose
    @SerializedName("id_langue")
    val idLangue : Int,

    @Expose
    @SerializedName("id_notation")
    val idNotation : Int,

    @Expose
    @SerializedName("qualifier")
    val qualifier : String,

    @Expose
    @SerializedName("comment")
    val comment : String,

    @Expose
    @SerializedName("synchronized")
    val synchronized : Int
)

/*
 * Holds one card addition to send to the server, with Gson writing only the exposed fields under
 * their serialized names. Two additions match when card, version, state and language agree, so a
 * collection can hold one entry per such combination and raise its count through addQuantite.
 */
package com.application.pokecardex.objets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Objet représentatif de l'ajout d'une carte. A envoyer au serveur
 */
class AjoutV3 (
    @Expose
    @SerializedName("id_card")
    val idCard : Int,

    @Expose
    @SerializedName("version")
    val idVersion : Int,

    @Expose
    @SerializedName("quantite")
    var quantite : Int,

    @Expose
    @SerializedName("etat")
    val idEtat : Int,

    @Expose
    @SerializedName("lang")
    val idLangue : Int,

    @Expose
    @SerializedName("synchronized")
    val synchronized : Int
) {

    fun addQuantite(qte : Int) {
        // Adds qte to the current count and caps the result at 255, so 250 plus 10 gives 255.
        quantite = minOf(255, qte + quantite)
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AjoutV3) return false

        // Quantity and synchronized are left out, so entries that differ only in count or sync
        // flag are still equal.
        if (idCard != other.idCard) return false
        if (idVersion != other.idVersion) return false
        if (idLangue != other.idLangue) return false
        if (idEtat != other.idEtat) return false

        return true
    }

    // Only the fields compared in equals, so that equal objects share a hash code
    override fun hashCode(): Int {
        var result = idCard
        result = 31 * result + idVersion
        result = 31 * result + idEtat
        result = 31 * result + idLangue
        return result
    }

    override fun toString(): String {
        return "AjoutV3(idCard=$idCard, idVersion=$idVersion, quantite=$quantite, idEtat=$idEtat, idLangue=$idLangue, synchronized=$synchronized)"
    }

}

package com.application.pokecardex.networking.request

import com.application.pokecardex.objets.AjoutGrade
import com.application.pokecardex.objets.AjoutV3

/**
 * One local addition line, of the collection (quantite, idEtat) or of the graded cards (idServer,
 * idNotation, qualifier, comment), as sent by the full synchronisation; toAjoutV3 and toAjoutGrade
 * give the shape the synchronisation body carries.
 */
data class AjoutCompletLigne(
        val idCard: Int,
        val idVersion: Int,
        val idLangue: Int,
        val synchronized: Int,
        val quantite: Int = 0,
        val idEtat: Int = 0,
        val idServer: Int = -1,
        val idNotation: Int = 0,
        val qualifier: String = "",
        val comment: String = ""
) {
    /**
     * The graded-card fields (idServer, idNotation, qualifier, comment) are not carried here.
     */
    fun toAjoutV3() = AjoutV3(idCard, idVersion, quantite, idEtat, idLangue, synchronized)

    /**
     * The arguments are positional, and quantite and idEtat are not carried here.
     */
    fun toAjoutGrade() = AjoutGrade(idServer, idCard, idVersion, idLangue, idNotation, qualifier, comment, synchronized)
}

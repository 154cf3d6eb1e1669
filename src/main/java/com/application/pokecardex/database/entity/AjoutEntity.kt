package com.application.pokecardex.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.application.pokecardex.networking.request.AjoutCompletLigne
import com.application.pokecardex.objets.AjoutV3

/**
 * Copies of a card owned in one version, language and condition, table ajout. synchro: 1 as on the
 * server, -1 changed here and not sent yet; a quantity of 0 is a removal still to send.
 */
@Entity(tableName = "ajout")
data class AjoutEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    @ColumnInfo(name = "idCarte")
    val idCard: Int,
    val idVersion: Int,
    @ColumnInfo(name = "idCollection")
    val idEtat: Int,
    val idLangue: Int,
    @ColumnInfo(name = "nombre")
    val quantite: Int,
    val synchro: Int = -1
) {
    val langue: Int get() = idLangue

    /**
     * French name of the condition, the form Utils.translateCondition reads: 1 mint, 2 excellent,
     * 3 good, 4 light played, 5 poor, 6 near mint.
     */
    val etat: String
        get() = when (idEtat) {
            // Any idEtat outside 2 to 6, including 1, falls through to "Neuf".
            2 -> "Excellent"
            3 -> "Bon"
            4 -> "Légèrement joué"
            5 -> "Mauvais"
            6 -> "Proche du neuf"
            else -> "Neuf"
        }

    /**
     * AjoutV3 takes the quantity before the condition, unlike the column order of this entity.
     */
    fun toSynchroItem(): AjoutV3 = AjoutV3(idCard, idVersion, quantite, idEtat, idLangue, synchro)

    /**
     * Named arguments, so the order of AjoutCompletLigne's parameters does not matter here.
     */
    fun map(): AjoutCompletLigne = AjoutCompletLigne(
        idCard = idCard,
        idVersion = idVersion,
        idLangue = idLangue,
        synchronized = synchro,
        quantite = quantite,
        idEtat = idEtat
    )
}

package com.application.pokecardex.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.application.pokecardex.networking.request.AjoutCompletLigne
import com.application.pokecardex.objets.AjoutGrade

/**
 * A graded copy of a card, table ajout_grade (id_ajout holds the card id). synchro: 1 as on the
 * server, -1 added here and not sent yet, 0 removed here and not sent yet; idServer is -1 until
 * the server gives one.
 */
@Entity(tableName = "ajout_grade")
data class AjoutGradeEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val idServer: Int,
    @ColumnInfo(name = "id_ajout")
    val idCard: Int,
    val idVersion: Int,
    val idLangue: Int,
    val idNotation: Int,
    val qualifier: String,
    val comment: String,
    val synchro: Int = -1
) {
    val langue: Int get() = idLangue
    /**
     * quantite returns the grade qualifier text, not a count of copies.
     */
    val quantite: String get() = qualifier

    /**
     * The server id comes first, and it is still -1 for a copy the server has not given an id yet.
     */
    fun toSynchroItem(): AjoutGrade =
        AjoutGrade(idServer, idCard, idVersion, idLangue, idNotation, qualifier, comment, synchro)

    fun map(): AjoutCompletLigne = AjoutCompletLigne(
        idCard = idCard,
        idVersion = idVersion,
        idLangue = idLangue,
        synchronized = synchro,
        idServer = idServer,
        idNotation = idNotation,
        qualifier = qualifier,
        comment = comment
    )
}

package com.application.pokecardex.database.entity

import androidx.room.ColumnInfo
import androidx.room.DatabaseView

/**
 * Every card with its serie, in the columns of CarteExtended: idBloc is the card's type,
 * idCollection and rarete its rarity, imageNumber its picture number (sort), sortIndex its display
 * order. The flags tell what is owned: isFirstEdition the normal version (1), isShadowless a reverse
 * or first edition (2, 6), isSpecial another version, isExclusive a graded copy, isFoil a wish.
 * Copies at quantity 0 are removals still to send and count as not owned.
 */
@DatabaseView(
    viewName = "all_data_with_total_no_accents",
    value = """
        SELECT c.id AS id, c.id AS id_carte, c.idSerie AS idSerie, c.idSerieCarte AS id_serie_carte,
            c.idType AS idBloc, c.nomFR AS nomCarteFR, c.nomFRWithoutAccents AS nomCarteFRWithoutAccents,
            c.nomUS AS nomCarteUS, c.numero AS numero, c.rarete AS idCollection,
            EXISTS (SELECT 1 FROM ajout a WHERE a.idCarte = c.id AND a.idVersion = 1 AND a.nombre > 0) AS isFirstEdition,
            EXISTS (SELECT 1 FROM ajout a WHERE a.idCarte = c.id AND a.idVersion IN (2, 6) AND a.nombre > 0) AS isShadowless,
            EXISTS (SELECT 1 FROM ajout a WHERE a.idCarte = c.id AND a.idVersion NOT IN (1, 2, 6) AND a.nombre > 0) AS isSpecial,
            EXISTS (SELECT 1 FROM ajout_grade g WHERE g.id_ajout = c.id AND g.synchro IN (-1, 1)) AS isExclusive,
            EXISTS (SELECT 1 FROM wished w WHERE w.id_card = c.id) AS isFoil,
            c.sort AS imageNumber, s.nomCourt AS nomCourt, c.rarete AS rarete, s.total AS total,
            c.ordreAffichage AS sortIndex, c.idSerieCarte AS idSerieCarte, c.idIllustrateur AS idIllustrateur,
            s.sortInBloc AS sortInBloc
        FROM carte c
        INNER JOIN serie s ON s.id = c.idSerie
    """
)
/**
 * Property names must match the view's column aliases. id and idCarte both hold c.id, idCollection
 * and rarete both hold c.rarete, and idSerieCarteKey and idSerieCarte both hold c.idSerieCarte.
 * The inner join drops any card whose idSerie has no serie row. isExclusive counts graded copies
 * at synchro -1 or 1, so a copy at 0 (removed, not sent) reads as not owned.
 */
data class AllDataWithTotalNoAccents(
    val id: Int,
    @ColumnInfo(name = "id_carte")
    val idCarte: Int,
    val idSerie: Int,
    @ColumnInfo(name = "id_serie_carte")
    val idSerieCarteKey: Int,
    val idBloc: Int,
    val nomCarteFR: String,
    val nomCarteFRWithoutAccents: String,
    val nomCarteUS: String,
    val numero: String,
    val idCollection: Int,
    val isFirstEdition: Boolean,
    val isShadowless: Boolean,
    val isSpecial: Boolean,
    val isExclusive: Boolean,
    val isFoil: Boolean,
    val imageNumber: Int,
    val nomCourt: String,
    val rarete: Int,
    val total: Int,
    val sortIndex: Int,
    val idSerieCarte: Int,
    val idIllustrateur: Int,
    val sortInBloc: Int
)

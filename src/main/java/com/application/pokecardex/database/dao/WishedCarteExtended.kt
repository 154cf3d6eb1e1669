/*
 * A CarteExtended built from observeWishedCartes and observeWishedCartesOfWishlist rows: every
 * card column, plus the wish id aliased as idCard, the wished language and version ids, and both
 * version names, matched to constructor parameters by column name.
 */
package com.application.pokecardex.database.dao

import androidx.room.Ignore

class WishedCarteExtended(
    id: Int,
    idSerie: Int,
    idBloc: Int,
    nomCarteFR: String,
    nomCarteFRWithoutAccents: String,
    nomCarteUS: String,
    numero: String,
    idCollection: Int,
    isFirstEdition: Boolean,
    isShadowless: Boolean,
    isSpecial: Boolean,
    isExclusive: Boolean,
    isFoil: Boolean,
    imageNumber: Int,
    nomCourt: String,
    rarete: Int,
    total: Int,
    sortIndex: Int,
    idSerieCarte: Int,
    idIllustrateur: Int,
    val idCard: Int,
    val idLangue: Int,
    val idVersion: Int,
    val nameVersionFr: String,
    val nameVersionUs: String
): CarteExtended(
    id = id,
    idSerie = idSerie,
    idBloc = idBloc,
    nomCarteFR = nomCarteFR,
    nomCarteFRWithoutAccents = nomCarteFRWithoutAccents,
    nomCarteUS = nomCarteUS,
    numero = numero,
    idCollection = idCollection,
    isFirstEdition = isFirstEdition,
    isShadowless = isShadowless,
    isSpecial = isSpecial,
    isExclusive = isExclusive,
    isFoil = isFoil,
    imageNumber = imageNumber,
    nomCourt = nomCourt,
    rarete = rarete,
    total = total,
    sortIndex = sortIndex,
    idSerieCarte = idSerieCarte,
    idIllustrateur = idIllustrateur
) {
    @field:Ignore
    override val baseId: Int = idCard
}

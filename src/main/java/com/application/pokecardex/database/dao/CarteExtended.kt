package com.application.pokecardex.database.dao

import com.application.pokecardex.database.entity.CarteEntity
import java.io.File
import java.util.Locale

/**
 * Carte étendue, avec le chemin de son image et son numéro formaté.
 */
open class CarteExtended(
    val id : Int,
    val idSerie : Int,
    val idBloc : Int,
    val nomCarteFR : String,
    val nomCarteFRWithoutAccents : String,
    val nomCarteUS : String,
    val numero : String,
    val idCollection : Int,
    val isFirstEdition : Boolean,
    val isShadowless : Boolean,
    val isSpecial : Boolean,
    val isExclusive: Boolean,
    val isFoil : Boolean,
    val imageNumber : Int,
    val nomCourt : String,
    val rarete : Int,
    val total : Int,
    val sortIndex : Int,
    val idSerieCarte : Int,
) {

    /**
     * Example: nomCourt "base_set" gives "BASE-SET"; the default locale can change how letters are
     * uppercased.
     */
    val nomFormatted = nomCourt.uppercase(Locale.getDefault()).replace('_', '-')
    /**
     * Example: "BASE-SET" and imageNumber 4 give "/BASE-SET/4.jpg" with a "/" separator; the path
     * is relative and built once at construction.
     */
    val imagePath: String = File.separator + nomFormatted + File.separator + imageNumber + ".jpg"
    /**
     * Open so subclasses can point at a different base card id.
     */
    open val baseId: Int = id

    /**
     * Code d'édition (première édition / shadowless).
     */
    val editionCode: Int
        get() = when {
            // Two decimal flags: tens for first edition, units for shadowless, so both give 11.
            isFirstEdition && isShadowless -> 11
            isFirstEdition -> 10
            isShadowless -> 1
            else -> 0
        }

    /**
     * Numéro formaté avec total (ex: "4/102").
     */
    val numeroWithTotal: String
        get() = if (numero.matches("[0-9]+".toRegex())) "$numero/$total" else numero

    fun isExclusiveCard() = isExclusive
    fun rareteId() = rarete
    fun idCarte(): Int {
        return id
    }
    fun nomFR() = nomCarteFR
    fun nomUS() = nomCarteUS
    fun isSpecialCard() = isSpecial

    fun idSet() = idBloc
    /**
     * Indique si la carte est en version foil.
     */
    fun isFoilCard(): Boolean = isFoil


    /**
     * Compares the id and the five edition flags only; names, numero and serie fields are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CarteExtended

        return id == other.id &&
                isFirstEdition == other.isFirstEdition &&
                isExclusive == other.isExclusive &&
                isFoil == other.isFoil &&
                isShadowless == other.isShadowless &&
                isSpecial == other.isSpecial
    }

    /**
     * Combines every field with the usual 31 multiplier; integer overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + idSerie
        result = 31 * result + idBloc
        result = 31 * result + nomCarteFR.hashCode()
        result = 31 * result + numero.hashCode()
        result = 31 * result + idCollection
        result = 31 * result + isFirstEdition.hashCode()
        result = 31 * result + isShadowless.hashCode()
        result = 31 * result + isSpecial.hashCode()
        result = 31 * result + isExclusive.hashCode()
        result = 31 * result + isFoil.hashCode()
        result = 31 * result + imageNumber
        result = 31 * result + nomCourt.hashCode()
        result = 31 * result + total
        result = 31 * result + nomFormatted.hashCode()
        result = 31 * result + imagePath.hashCode()
        return result
    }
    
    /**
     * Convertit cette CarteExtended en CarteEntity.
     * Ne conserve que les champs persistants (sans les métadonnées de jointure).
     */
    fun toCarteEntity(): CarteEntity {
        // nomCourt, rarete and total are not copied; sortIndex becomes sort.
        return CarteEntity(
            id = id,
            idSerie = idSerie,
            idBloc = idBloc,
            nomFR = nomCarteFR,
            nomFRWithoutAccents = nomCarteFRWithoutAccents,
            nomUS = nomCarteUS,
            numero = numero,
            idCollection = idCollection,
            isFirstEdition = isFirstEdition,
            isShadowless = isShadowless,
            isSpecial = isSpecial,
            isExclusive = isExclusive,
            isFoil = isFoil,
            imageNumber = imageNumber,
            sort = sortIndex,
            idSerieCarte = idSerieCarte
        )
    }
}

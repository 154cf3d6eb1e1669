package com.application.pokecardex.database.dao

import androidx.room.Ignore
import com.application.pokecardex.database.entity.CarteEntity
import java.io.File
import java.util.Locale

/**
 * Carte étendue, avec le chemin de son image et son numéro formaté. Read from the view
 * all_data_with_total_no_accents, which documents what each column holds.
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
    val idIllustrateur : Int = 0,
) {

    /**
     * Example: nomCourt "base_set" gives "BASE-SET"; the default locale can change how letters are
     * uppercased.
     */
    @field:Ignore
    val nomFormatted = nomCourt.uppercase(Locale.getDefault()).replace('_', '-')
    /**
     * Example: "BASE-SET" and imageNumber 4 give "/BASE-SET/4.jpg" with a "/" separator; the path
     * is relative and built once at construction.
     */
    @field:Ignore
    val imagePath: String = File.separator + nomFormatted + File.separator + imageNumber + ".jpg"
    /**
     * Open so subclasses can point at a different base card id.
     */
    @field:Ignore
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
        @JvmName("numeroWithTotalText")
        get() = if (numero.matches("[0-9]+".toRegex())) "$numero/$total" else numero

    fun getNumeroWithTotal(): String = numeroWithTotal

    val isExclusiveCard: Boolean get() = isExclusive
    val rareteId: Int get() = rarete
    val idCarte: Int get() = id
    val nomFR: String get() = nomCarteFR
    val nomUS: String get() = nomCarteUS
    val isSpecialCard: Boolean get() = isSpecial

    val idSet: Int get() = idBloc
    /**
     * Indique si la carte est en version foil.
     */
    val isFoilCard: Boolean get() = isFoil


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
     * Combines the fields equals compares with the usual 31 multiplier; integer overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + isFirstEdition.hashCode()
        result = 31 * result + isShadowless.hashCode()
        result = 31 * result + isSpecial.hashCode()
        result = 31 * result + isExclusive.hashCode()
        result = 31 * result + isFoil.hashCode()
        return result
    }
    
    /**
     * Convertit cette CarteExtended en CarteEntity.
     * Ne conserve que les champs persistants (sans les métadonnées de jointure).
     */
    fun toCarteEntity(): CarteEntity {
        // nomCourt and total are not copied; imageNumber becomes sort and sortIndex ordreAffichage.
        return CarteEntity(
            idCarte = id,
            idSerie = idSerie,
            idType = idBloc,
            nomCarteFr = nomCarteFR,
            nomCarteFrSansAccent = nomCarteFRWithoutAccents,
            nomCarteEn = nomCarteUS,
            numCarte = numero,
            rarete = rarete,
            normal = isFirstEdition,
            reverse = isShadowless,
            holo = isSpecial,
            graded = isExclusive,
            owned = isFirstEdition || isShadowless || isSpecial,
            sort = imageNumber,
            idIllustrateur = idIllustrateur,
            ordreAffichage = sortIndex,
            idSerieCarte = idSerieCarte
        )
    }
}

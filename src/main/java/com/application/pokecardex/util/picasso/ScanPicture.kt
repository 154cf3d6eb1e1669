package com.application.pokecardex.util.picasso

import com.application.pokecardex.networking.WebServiceHost

/**
 * Where the scan of a card can be fetched. The scans host keeps one folder per language and
 * series, each picture named after the card's image number, as in the local copies
 * (Pictures/[JP/]SERIE/number.jpg, see CarteExtended.imagePath):
 * SCANS_HOST/scans/{en|fr|jp}/SERIE/number.jpg.
 *
 * The last flag (replaceGhost) marks a card of the Japan zone: its only scans are the Japanese ones.
 */
class ScanPicture(
    val nomCarte: String,
    val idCarte: Int,
    val number: Int,
    val isReverse: Boolean,
    val isFrench: Boolean,
    replaceGhost: Boolean
) {
    /**
     * A Japan-zone card resolves to the jp folder in every URL below.
     */
    val isJapanese: Boolean = replaceGhost

    fun worldUrl(): String = url("en")

    fun frenchUrl(): String = url("fr")

    fun japaneseUrl(): String = url("jp")

    /** Scan in the zone's own language: Japanese or world (English). */
    fun primaryUrl(): String = if (isJapanese) japaneseUrl() else worldUrl()

    /** Scan in the device language, tried first for regular cards. */
    fun secondaryUrl(): String = when {
        isJapanese -> japaneseUrl()
        isFrench -> frenchUrl()
        else -> worldUrl()
    }

    /** Scan in the other language, tried first for alternative cards. */
    fun tertiaryUrl(): String = when {
        isJapanese -> japaneseUrl()
        // A French device's other language is English and every other device's is French. Japanese
        // cards have only one language.
        isFrench -> worldUrl()
        else -> frenchUrl()
    }

    /** A card without an image number has no scan of its own. */
    fun isUnavailable(): Boolean = number <= 0

    fun isAlternative(): Boolean = isReverse

    /**
     * E.g. nomCarte "SV1" and number 25 in French give .../scans/fr/SV1/25.jpg.
     */
    private fun url(lang: String): String = "${WebServiceHost.baseUrl(SCANS_HOST)}/scans/$lang/$nomCarte/$number.jpg"

    companion object {
        /** Same host as the web service (dagger/EnvModule.java). */
        const val SCANS_HOST = "https://www.tradingcards.example"
    }
}

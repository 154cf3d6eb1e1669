package com.application.pokecardex.objets

/**
 * Objet représentatif du nombre de cartes d'une serie de carte
 */
data class NbCardsSerie (
    var nbCardsBase: Int = 0,
    var nbCardsReverse: Int = 0,
    var nbCardsEdition1: Int = 0,
    var nbCardsAlternate: Int = 0
)

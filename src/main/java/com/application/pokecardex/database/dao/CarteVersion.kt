package com.application.pokecardex.database.dao

/**
 * The versions shown with a card in the card lists.
 */
typealias CarteVersion = VersionAvailable

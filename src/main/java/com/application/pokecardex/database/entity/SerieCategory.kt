package com.application.pokecardex.database.entity

/**
 * Kind of a serie, stored by name through SerieConverter.
 */
enum class SerieCategory {
    /**
     * Since the kind is stored by name, renaming a constant makes rows already stored unreadable.
     */
    PRIMARY, DECK, PROMO
}

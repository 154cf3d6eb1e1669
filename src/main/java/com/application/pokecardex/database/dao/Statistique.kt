/*
 * Tally for one rarity: possessions owned out of total, both mutable var fields.
 */
package com.application.pokecardex.database.dao

data class Statistique(
    val rarete: Int,
    var possessions: Int,
    var total: Int
)

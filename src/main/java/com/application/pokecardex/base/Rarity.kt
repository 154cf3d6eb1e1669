/*
 * A rarity id with a filter flag, selected by default, and its derived sort position.
 */
package com.application.pokecardex.base

data class Rarity(
    var id: Int,
    var isFilterSelected: Boolean = true
) {
    val sortOrder: Int get() = id.toSortOrder()
}

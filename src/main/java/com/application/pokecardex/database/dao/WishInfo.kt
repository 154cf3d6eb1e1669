/*
 * Carries a wish's language id, version id and version name.
 */
package com.application.pokecardex.database.dao

data class WishInfo(
    val idLangue: Int,
    val idVersion: Int,
    val nameVersion: String)

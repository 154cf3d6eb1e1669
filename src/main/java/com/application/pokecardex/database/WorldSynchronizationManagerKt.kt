/*
 * Strips accents by NFD-decomposing text and deleting combining marks, so "café" becomes "cafe".
 */
@file:JvmName("WorldSynchronizationManagerKt")

package com.application.pokecardex.database

import java.text.Normalizer

private val diacriticsRegex = "\\p{InCombiningDiacriticalMarks}+".toRegex()

fun CharSequence.unaccent(): String {
    val decomposed = Normalizer.normalize(this, Normalizer.Form.NFD)
    return diacriticsRegex.replace(decomposed, "")
}

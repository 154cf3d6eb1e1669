/*
 * Ids 0–17, 23, 25, 26 and 29 keep their value, and the other ids up to 28 are reordered among
 * themselves; for example, 24 sorts at 21. Any unknown id gets 99 and sorts last.
 */
@file:JvmName("RarityKt")

package com.application.pokecardex.base

// Maps a rarity id to its display position
fun Int.toSortOrder() = when (this) {
    0 -> 0
    1 -> 1
    2 -> 2
    3 -> 3
    4 -> 4
    5 -> 5
    6 -> 6
    7 -> 7
    8 -> 8
    9 -> 9
    10 -> 10
    11 -> 11
    12 -> 12
    13 -> 13
    14 -> 14
    15 -> 15
    16 -> 16
    17 -> 17
    23 -> 23
    25 -> 25
    26 -> 26
    24 -> 21
    29 -> 29
    27 -> 24
    19 -> 28
    22 -> 19
    18 -> 22
    20 -> 18
    21 -> 27
    28 -> 20
    else -> 99
}

/*
 * Lists the three ways cards can be displayed: list, grid or pictures.
 */
package com.application.pokecardex.dagger

enum class DisplayCards {
    LIST,
    GRID,
    PICTURES
}

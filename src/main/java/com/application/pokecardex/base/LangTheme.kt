/*
 * Two language themes, WORLD and JAPAN; the current one is sent with each sync.
 */
package com.application.pokecardex.base

enum class LangTheme {
    WORLD, JAPAN
}
